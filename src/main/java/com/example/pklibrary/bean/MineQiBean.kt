/*
 * Setters are private, so outside code can only read these nullable fields.
 */
package com.example.pklibrary.bean

class MineQiBean {
    var bucket: String? = null
        private set
    var fsize: Long? = null
        private set
    var hash: String? = null
        private set
    var key: String? = null
        private set
}
