/*
 * Holds two sets of pass statistics and picks one set by the app-wide free-mode flag, read fresh
 * on each call.
 */
package com.example.pklibrary.bean

import com.example.pklibrary.PkApplication

data class ZsdPeopleCountBean(
    val myPassFreedomStat: Int,
    val myPassStat: Int,
    val passFreedomStat: List<PassStat>?,
    val passStat: List<PassStat>?
) {

    /**
     * Returns the freedom list in free mode, else the regular one; a null list yields an empty
     * list.
     */
    fun getList(): List<PassStat> {
        val list = if (PkApplication.isFreeMode()) {
            passFreedomStat
        } else {
            passStat
        }
        list?.let {
            return it
        }
        return emptyList()
    }

    /**
     * Free mode reads myPassFreedomStat, otherwise myPassStat.
     */
    fun getMyPassCount(): Int {
        val myPassCount = if (PkApplication.isFreeMode()) {
            myPassFreedomStat
        } else {
            myPassStat
        }
        return myPassCount
    }
}
