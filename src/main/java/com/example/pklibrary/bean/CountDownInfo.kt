package com.example.pklibrary.bean

/**
 * One entry of the home countdown strip: the label (tip) and the number of days (num).
 */
class CountDownInfo {
    var tip: String = ""
    var num: String = ""
}
