package com.example.pktest

import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import java.net.Inet4Address
import java.net.NetworkInterface
import java.net.SocketException

/**
 * Network state and the device's own address, for the LAN socket test (SocketActivity).
 */
object NetWorkUtils {

    /** true when the device has a connected network. */
    @Suppress("DEPRECATION")
    fun checkEnable(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val info = cm.activeNetworkInfo
        return info != null && info.isConnected
    }

    /**
     * The device's IPv4 address: the Wi-Fi address when Wi-Fi has one, otherwise the first
     * non-loopback IPv4 address of any interface, e.g. "192.168.1.23"; "" when there is none.
     */
    @Suppress("DEPRECATION")
    fun getLocalIpAddress(context: Context): String {
        val wifi = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager
        val ip = wifi?.connectionInfo?.ipAddress ?: 0
        if (ip != 0) {
            // ipAddress is little-endian: 0x1701A8C0 is 192.168.1.23.
            return "${ip and 0xff}.${ip shr 8 and 0xff}.${ip shr 16 and 0xff}.${ip shr 24 and 0xff}"
        }
        try {
            val interfaces = NetworkInterface.getNetworkInterfaces() ?: return ""
            for (ni in interfaces) {
                for (address in ni.inetAddresses) {
                    if (!address.isLoopbackAddress && address is Inet4Address) {
                        return address.hostAddress ?: continue
                    }
                }
            }
        } catch (e: SocketException) {
            e.printStackTrace()
        }
        return ""
    }
}
