package com.example.pklibrary.bean

/**
 * Every field defaults to an empty string but stays nullable, so a parsed null can still replace
 * the default.
 */
class TipsContentBean(
    var studyContent: String? = "",
    var templateContent: String? = "",
    var otherContent: String? = "",
    var jumpFlag: String? = "", // 1需要 直接跳转(试用用户) 2 不需要，自行跳转(vip用户)
    var auditFlag: String? = "",// 每日学习是否需要审核标识：1-是，2-否
    var roleId: String? = "",// 非指定用户的zrId
    var zgStudyContent: String? = "",//zg跳转的学习模块类型 表示跟下面studyContent，需要跳转的哪个课程对应。
    var zgRoleId: String? = ""//zg userRoleId(四个角色)
)
