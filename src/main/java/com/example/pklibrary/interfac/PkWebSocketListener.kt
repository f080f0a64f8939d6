/*
 * Receives websocket text messages, open, close and error events, and a separate closeFinish
 * notification.
 */
package com.example.pklibrary.interfac

interface PkWebSocketListener {

    fun onMessage(message: String)
    fun onOpen(handshakedata:Any)
    fun onClose(code:Int,reason:String,remote:Boolean)
    fun onError(ex:Exception)
    fun closeFinish() //断开连接成功之后
}
