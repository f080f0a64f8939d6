/*
 * Test screen that sends or receives one TCP message. The startOwn button starts a thread that
 * listens on the port typed in minePort and reports what the first client sends. The linkOther
 * button starts a thread that connects to otherHost and otherPort and writes a fixed greeting.
 * Both threads report through showMessage, which appends to a shared StringBuilder under a lock
 * and posts the whole log to the message view on the UI thread. At creation, otherHost is
 * prefilled with the address from NetWorkUtils when its check passes.
 */
package com.example.pktest

import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Bundle
import android.text.Editable
import android.util.Log

import androidx.appcompat.app.AppCompatActivity

import com.example.pktest.databinding.ActivitySocketBinding

import java.io.InputStreamReader
import java.net.InetAddress
import java.net.NetworkInterface
import java.net.ServerSocket
import java.net.Socket
import java.net.SocketException
import java.nio.charset.Charset
import java.util.Enumeration

import kotlin.concurrent.thread

class SocketActivity : AppCompatActivity() {
    /**
     * Nullable so onDestroy can release it; the UI update in showMessage uses safe calls and does
     * nothing once it is null.
     */
    private var binding: ActivitySocketBinding? = null
    /**
     * Log shared by worker threads; every access locks on this same instance.
     */
    private var message = StringBuilder()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySocketBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        binding!!.startOwn.setOnClickListener {
            initServerSocket()
        }
        binding!!.linkOther.setOnClickListener {
            initSocket()
        }
        if(NetWorkUtils.checkEnable(this)) {
            var ip = NetWorkUtils.getLocalIpAddress(this)
            binding!!.otherHost.setText(Editable.Factory().newEditable(ip))
        }
    }

    private fun initSocket() {
            // Network I/O has to leave the main thread on Android; each click starts a fresh
            // thread.
            thread {
                try {
                val host = binding!!.otherHost.text.toString().trim()
                // Empty or non-numeric port text throws NumberFormatException, which the catch
                // reports.
                val port = binding!!.otherPort.text.toString().trim().toInt()
                showMessage("连接对方主机:${host}:${port}")
                // The constructor connects or throws, so an unreachable host ends in the catch.
                // use closes the socket after the write.
                Socket(host,port).use { socket ->
                showMessage("连接${if(socket.isConnected){"success"}else{"fail"}}")
                if (socket.isConnected) {
                    val outputStream = socket.outputStream
                    val msg = "hellow,i'm zhazhahui"
                    // Bytes are sent in the platform default charset with no length prefix or
                    // terminator; the peer sees end of stream when the socket closes.
                    outputStream.write(msg.toByteArray(Charset.defaultCharset()))
                    showMessage("send to Server:${msg}")
                }
                }
                } catch (e: Exception) {
                    showMessage("error:${e}")
                }
            }
    }

    private fun initServerSocket() {
        thread {
            try {
            // Empty or non-numeric port text throws NumberFormatException here, which the catch
            // below reports.
            val serverPort = binding!!.minePort.text.toString().trim().toInt()
            // Nested use closes both the accepted socket and the server socket when the block
            // exits, including on exceptions.
            ServerSocket(serverPort).use { mySevrSock ->
            println("等待设备的连接... ... ")
            showMessage("等待设备的连接... ... ")
            // accept blocks this worker until one client connects; each click serves a single
            // connection.
            mySevrSock.accept().use { socket ->
            println( "连接成功，连接的设备为：" + socket.getRemoteSocketAddress().toString())
            val instream = socket.getInputStream()
            val inReader = InputStreamReader(socket.getInputStream(), Charset.defaultCharset())
            var x = 0
            val b = ByteArray(1024)
            // read stores the byte count in x and returns -1 at end of stream; for example, a
            // 12-byte message gives x = 12, and only those 12 bytes are decoded.
            while ((instream.read(b).also { x = it }!= -1)) {
                val msg = String(b,0,x)
                println("收到的数据为：\n$msg")
                showMessage("收到的数据为：\n$msg")
                // After shutdownInput, further reads return end of stream, so the loop ends after
                // the first chunk of at most 1024 bytes.
                socket.shutdownInput()
            }
            }
            }
            } catch (e: Exception) {
                showMessage("error:${e}")
            }
        }
    }

    private fun showMessage(msg: String) {

        // Both threads may call this at once; a newline separates entries but is not put before
        // the first one.
        synchronized(message) {
        if(message.isNotEmpty()){
            message.append("\n")
        }
        message.append(msg)
        }
        runOnUiThread{
            // The snapshot is taken under the lock when the UI runnable executes, so it may
            // already include lines appended after this call.
            binding?.message?.setText(synchronized(message) { message.toString() })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    fun getAddressIp() {
        val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val mobileNetInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)
        val wifiNetInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
        // Mobile data is checked before Wi-Fi; when neither is connected, nothing is printed.
        if (mobileNetInfo!!.isConnected) { //GPRS网络已连接
            System.out.println("本地ip-----" + getLocalIpAddress())
        } else if (wifiNetInfo!!.isConnected) { //wifi网络已连接
            val wifiManager = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            val ip = wifiManager.connectionInfo.ipAddress
            System.out.println("wifi_ip地址为------" + intToIp(ip))
        }
    }



    /**
     * Returns the first non-loopback address in interface enumeration order, which may be IPv4 or
     * IPv6; returns null when there is none or when enumeration throws.
     */
    fun getLocalIpAddress(): String? {
        try {
            val en = NetworkInterface.getNetworkInterfaces()
            while (en.hasMoreElements()) {
                val intf = en.nextElement()
                val enumIpAddr: Enumeration<InetAddress> = intf.getInetAddresses()
                while (enumIpAddr.hasMoreElements()) {
                    val inetAddress = enumIpAddr.nextElement()
                    if (!inetAddress.isLoopbackAddress()) {
                        return inetAddress.hostAddress
                    }
                }
            }
        } catch (ex: SocketException) {
            Log.e("localip", ex.toString())
        }
        return null
    }

    fun intToIp(paramInt: Int): String {
        return ((paramInt and 0xFF).toString() + "." + (paramInt shr 8
                and 0xFF) + "." + (paramInt shr 16 and 0xFF) + "."
                + (paramInt shr 24 and 0xFF))
    }
}
