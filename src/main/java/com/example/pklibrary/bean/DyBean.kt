package com.example.pklibrary.bean

/**
 * Every parameter has a default, so DyBean() can be built with no arguments.
 */
class DyBean(
    var type :String? = "",
    var detailsLink:String? = "",
    var roleId:String? = "",
    var roleType:String? = ""  ,
    var param :String?  = ""){
      /**
      * type ：类型（DYLX）
      * detailsLink：内容类型（NRLX）
      * roleId：发送对象（为空表示发送所有人）
      * roleType ：与roleId对应，角色类型
      * param: 跳转可能需要的附加字段 json字符串
      * **/



}
