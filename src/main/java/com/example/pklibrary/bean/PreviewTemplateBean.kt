/*
 * Holds a subject code with a list of child entries, and maps the code to a subject name.
 */
package com.example.pklibrary.bean

class PreviewTemplateBean (
    //科目代码
    var lawId:String? = "",
    var list:List<ChildBean> = emptyList()
){
    var isShowChild:Boolean = false

   fun getLawName(): String {
       // A null lawId or an unlisted code returns an empty string rather than a name.
       return when(lawId){
           "MF"->"民法"
           "MS"->"民诉"
           "XF"->"刑法"
           "XS"->"刑诉"
           "LLF"->"理论法"
           "SGF"->"三国法"
           "SJF"->"商经法"
           "XZF"->"行政法"
           else -> ""
       }
    }

    class ChildBean(
        //知识点
        var knowCount:Int = 0,
        var weight:Int = 0){
    }
}
