package com.example.pklibrary.bean

/**
 * A law in the notebook's law filter. An empty lawId stands for "全部".
 */
class LawBean {
    var lawId: String = ""
    var lawName: String = ""
}
