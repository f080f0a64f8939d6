package com.example.pklibrary.bean

/**
 * A study menu switch (userTemplate/learnList): value "show" shows the menu named by code.
 */
class LearnListBean {
    var code: String? = null
    var value: String? = null
}
