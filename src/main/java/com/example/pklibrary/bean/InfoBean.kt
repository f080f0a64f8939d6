package com.example.pklibrary.bean

/**
 * One entry of the study grid (video, handout, mentoring, ...). value "show" keeps it on screen.
 */
class InfoBean {
    var code: String = ""
    var value: String = ""
    var name: String = ""
}
