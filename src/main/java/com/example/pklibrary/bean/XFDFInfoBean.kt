package com.example.pklibrary.bean

/**
 * The user's saved annotations of a handout: the XFDF file's address, its version and the
 * bookmarks as a JSON string.
 */
class XFDFInfoBean {
    var cdnUrl: String = ""
    var bookMark: String = ""
    var version: Int = 0
}
