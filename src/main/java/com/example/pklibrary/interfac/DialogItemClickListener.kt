/*
 * Single-method listener that receives a String result when a dialog is confirmed.
 */
package com.example.pklibrary.interfac

interface DialogItemClickListener {
 fun   confirm(result:String)
}
