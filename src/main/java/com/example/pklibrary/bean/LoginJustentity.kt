/*
 * Mutable holder for one nullable device id, null until assigned.
 */
package com.example.pklibrary.bean

class LoginJustentity {

    var deviceId: String? = null


}
