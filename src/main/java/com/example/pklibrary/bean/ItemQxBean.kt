package com.example.pklibrary.bean

// 题库功能权限ItemBean
data class ItemQxBean(
    val createTime: String,
    val id: String,
    val name: String,  //权限名称
    val validTime: String  //权限有效期
)
