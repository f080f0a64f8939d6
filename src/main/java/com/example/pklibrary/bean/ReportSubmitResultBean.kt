/*
 * Wraps a submit result string, which may be null and is empty by default.
 */
package com.example.pklibrary.bean

class ReportSubmitResultBean(val retStr:String? = ""){
}
