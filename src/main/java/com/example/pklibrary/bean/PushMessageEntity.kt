package com.example.pklibrary.bean

/**
 * JPush extra. type "2" is a forced logout (with loginDeviceId and content), type "3" starts an
 * avoid-mistakes test with the question ids in details; a messageId opens that message.
 */
class PushMessageEntity {
    var messageId: String? = null
    var type: String? = null
    var details: String? = null
    var loginDeviceId: String? = null
    var content: String? = null
}
