/*
 * Wraps the given TextView in a SelectableTextHelper.Builder and constructs a SelectableTextHelper
 * from it.
 */
package com.example.pklibrary.fkBase.util;

import android.widget.TextView;

import com.example.pklibrary.fkBase.weight.tvmenu.SelectableTextHelper;

public class TvMenuUtils {

    public static void showCopyAndMarkingMenu(TextView textView){
        SelectableTextHelper.Builder mBuilder = new SelectableTextHelper.Builder(textView);

        // The new instance is not stored, so this class keeps no reference to it.
        new SelectableTextHelper(mBuilder);
    }

    public static void clear(TextView textView){
    }

    public static void clearAll(){
    }

}
