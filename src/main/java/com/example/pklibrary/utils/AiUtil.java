/*
 * Starts other screens through intents: two public methods send implicit intents, each built from
 * a fixed action and category with one string extra. A private helper opens an installed package's
 * launch intent and can point it at a given activity class with an item extra.
 */
package com.example.pklibrary.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public class AiUtil {

    public static void goAiDetail(Context context, String volumeId) {
        Intent intent = new Intent();
        intent.setAction("my_action");
        intent.addCategory("my_category");
        intent.putExtra("volumeId", volumeId);
        // If no activity matches this action and category, startActivity throws
        // ActivityNotFoundException.
        context.startActivity(intent);
    }

    public static void goAiReport(Context context, String uuid) {
        Intent intent = new Intent();
        intent.setAction("action_report");
        intent.addCategory("category_report");
        intent.putExtra("uuid", uuid);
        context.startActivity(intent);
    }


    private static void startActivityByPackageName(Context context, String pkg, String cls, String itemId) {
        PackageManager manager = context.getPackageManager();
        Intent launchIntent = manager.getLaunchIntentForPackage(pkg);
        // Does nothing when the package is not installed or has no launcher entry.
        if (launchIntent == null) {
            return;
        }
        if (cls != null) {
            launchIntent.setComponent(new ComponentName(pkg, cls));
            launchIntent.putExtra("itemId", itemId);
        }
        context.startActivity(launchIntent);
    }
}
