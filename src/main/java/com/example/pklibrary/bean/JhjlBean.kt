package com.example.pklibrary.bean

// 激活记录
data class JhjlBean(
    val createDate: String,  //激活日期
    val roleName : String   //激活码权限
)
