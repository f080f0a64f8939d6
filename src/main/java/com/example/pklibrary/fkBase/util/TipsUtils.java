/*
 * Splits tips text in the form "#try#guide" into a two-element array: the try text first, the
 * guide text second.
 */
package com.example.pklibrary.fkBase.util;

import android.text.TextUtils;
import android.util.Log;

public class TipsUtils {

    /**
     * 分割数据
     * @return 0:尝试，1:引导
     */
    public static String[] getTipsText(String text){
        // Returns null when the text is empty, when it does not start with '#', when there is no
        // second '#', or when the second '#' is the last character.
        if (TextUtils.isEmpty(text) || !text.startsWith("#"))return null;
        int lastIndexTag = text.indexOf("#", 1);
        if (lastIndexTag == -1 || lastIndexTag == (text.length() - 1)) return null;
        // "##guide" gives ["", "guide"]. Any '#' after the second one stays inside the guide part.
        String tryTips = text.substring(1, lastIndexTag);
        String guideTips = text.substring(lastIndexTag + 1);
        String[] strArray = new String[]{tryTips, guideTips};

        // The input and both parts are logged at error level.
        Log.e("getTipsText: ", text);
        Log.e("getTipsText: ", tryTips);
        Log.e("getTipsText: ", guideTips);

        return strArray;
    }


}
