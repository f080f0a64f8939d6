package com.example.pklibrary.bean

/**
 * Body of api/sys/role/pkUserRole/savePermission: grant (flag "open") or revoke (flag "close") the
 * role roleId for the user with this phone.
 */
class QxglCOEntity {
    var roleId: String? = null
    var flag: String? = null
    var phone: String? = null
}
