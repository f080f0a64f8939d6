/*
 * Lists the two ways a user can sign in.
 */
package com.example.pklibrary.enum_

//登录
enum class LoginType {
    ACCOUNTS ,
    SMS_CODE
}
