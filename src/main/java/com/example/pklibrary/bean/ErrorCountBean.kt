/*
 * Mutable count keyed by pkName and pkType, starting at zero and empty.
 */
package com.example.pklibrary.bean

class ErrorCountBean {
    var count = 0
    var pkName = ""
    var pkType = ""
}
