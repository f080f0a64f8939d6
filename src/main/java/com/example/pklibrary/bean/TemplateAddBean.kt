/*
 * Serializable request for adding a template, holding three level thresholds as strings, a name,
 * veidoo and a list of weight entries; checkLevelSize checks that the levels parse and strictly
 * descend.
 */
package com.example.pklibrary.bean

import java.io.Serializable

/**
 *
 * Filename :TemplateAddBean
 * Description 添加模板的类
 *
 */
class TemplateAddBean(
    var level1: String = "0",
    var level2: String = "0",
    var level3: String = "0",
    var name: String = "",
    var veidoo: Int = 0,
    var aiUserTemplateDetails: List<TemplateWeightBean> = listOf()
) : Serializable {

    /**
     * 检查level的大小关系
     * level1 > level2  &&  level2 > level3
     */
    fun checkLevelSize(): Boolean {
        // A non-numeric level, such as an empty string, makes toInt throw; the trace is printed
        // and the method returns false.
        try {
            val l1 = level1.toInt()
            val l2 = level2.toInt()
            val l3 = level3.toInt()
            // Passes only when level1 > level2 > level3; e.g. "5","3","1" gives 2 <= 3 and 3 < 5,
            // so true, while the defaults "0","0","0" give false.
            if ((l3 + 1 <= l2) && (l2 < l1)) {
                return true
            }
        } catch (e: Exception) {
            println("################################################")
            e.printStackTrace()
            println("################################################")
        }

        return false
    }

}
