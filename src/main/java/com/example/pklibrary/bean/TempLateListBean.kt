/*
 * Mutable holder for one template record, with every field given a default so it can be built
 * without arguments.
 */
package com.example.pklibrary.bean

class TempLateListBean(
    var aiUserTemplateDetails: Any = Any(),
    var createDate: Long?= 0L,
    var id: String = "",
    var level1: String = "",
    var level2: String = "",
    var level3: String = "",
    var level4: String = "",
    var name: String = "",
    var page: Any = Any(),
    var remark: Any = Any(),
    var state: String = "",
    var type: String = "",
    var updateDate: Long?= 0L,
    var userId: String = "",
    var veidoo: String = "",
    var templateId: String = ""
)
