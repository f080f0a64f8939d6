/*
 * Checks phone numbers against regular expressions. isMobileExact matches with the 11-digit
 * pattern.
 */
package com.example.pklibrary.utils

import android.content.Context
import java.util.regex.Pattern

/**
 * 手机号正则表达式
 **/
object PhoneRegular {
    const val REGEX_MOBILE_EXACT =
        "^((1[3,8][0-9])|(15[0,1,2,3,5,6,7,8,9])|(14[5,7])|(17[0,1,3,5,6,7,8]))[0-9]{8}$" +
                "|^([5][1-6|9])[0-9]{6}$" +
                "|^([9][0-8])[0-9]{6}$" +
                "|^([6])[0-9]{7}$" +
                "|^[0][9][0-9]{8}$" +
                "|^[6]([8|6])[0-9]{5}$" +
                "|^9[0-9]{8}$"
    /**
     * Exactly 11 digits starting with 1, such as "13812345678". Ten digits or a leading 2 fail.
     */
    private const val REGEX_MOBILE_SIMPLE = "^[1]\\d{10}$"

    fun isMobileExact(
        input: CharSequence?,
        context: Context?
    ): Boolean {
        return isMatch(REGEX_MOBILE_SIMPLE, input)
    }

    private fun isMatch(regex: String, input: CharSequence?): Boolean {
        // Null or empty input returns false before matching. Pattern.matches requires the whole
        // input to match, not a substring.
        return input != null && input.length > 0 && Pattern.matches(regex, input)
    }
}
