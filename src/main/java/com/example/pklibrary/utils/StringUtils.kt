package com.example.pklibrary.utils

import java.util.regex.Matcher
import java.util.regex.Pattern

object StringUtils {

    @JvmStatic
    fun getNumbers(str: String): Matcher {
        // 创建 Pattern 对象
        val pattern: Pattern = Pattern.compile("\\d+") // 匹配一个或多个数字

        // 创建 Matcher 对象
        val matcher: Matcher = pattern.matcher(str)

        // 查找第一个匹配到的数字
        matcher.find()
        // Positioned at the first digit run: "ab12c34" gives group() "12", and no digits makes
        // group() throw.
        return matcher
    }
}
