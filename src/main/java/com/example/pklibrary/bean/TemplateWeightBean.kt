/*
 * Weight entry whose two scores are stored as decimal strings and stepped by one. Each step parses
 * the score, checks the result against the shared minValue..maxValue range, and writes it back
 * only if it fits, returning whether it changed.
 */
package com.example.pklibrary.bean

import java.io.Serializable

data class TemplateWeightBean(
    var weightName: String = "",
    var weightScore: String = "0",
    var eachScore: String = "0",
    var minValue: Int = 0,
    var maxValue: Int = 10
) : Serializable {

    /**
     * Locks on this and on the current string; e.g. weightScore "0" with minValue 0 gives -1, so
     * it stays "0" and false is returned.
     */
    @Synchronized
    fun sub(): Boolean {
        synchronized(weightScore) {
            val num = weightScore.toInt() - 1
            if (num >= minValue) {
                weightScore = num.toString()
                return true
            }

        }
        return false
    }

    @Synchronized
    fun add(): Boolean {
        synchronized(weightScore) {
            val num = weightScore.toInt() + 1
            if (num <= maxValue) {
                weightScore = num.toString()
                return true
            }

        }
        return false
    }

    @Synchronized
    fun subMc(): Boolean {
        synchronized(eachScore) {
            val num = eachScore.toInt() - 1
            if (num >= minValue) {
                eachScore = num.toString()
                return true
            }

        }
        return false
    }

    /**
     * Mirrors add for eachScore; a non-numeric string makes toInt throw out of the method instead
     * of returning false.
     */
    @Synchronized
    fun addMc(): Boolean {
        synchronized(eachScore) {
            val num = eachScore.toInt() + 1
            if (num <= maxValue) {
                eachScore = num.toString()
                return true
            }

        }
        return false
    }


}
