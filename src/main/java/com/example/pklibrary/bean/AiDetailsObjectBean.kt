/*
 * Wraps a list of AiDetailsBean entries, which is empty by default.
 */
package com.example.pklibrary.bean

class AiDetailsObjectBean(
    var list: List<AiDetailsBean> = listOf()
)
