package com.example.pklibrary.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import com.example.pklibrary.bean.UpgradeEntity

/**
 * Sends the user to an app store page of this app for an update.
 */
class MarketUtils private constructor() {

    /**
     * Opens market://details?id=<package>. When the server reports the new version as published
     * in the store of this phone's maker (UpgradeEntity huawei/xiaomi/meizu/oppo/vivo == "1") and
     * that store is installed, the intent goes to it; otherwise any app that handles market:// is
     * asked. With no such app, the download address of the version (UpgradeEntity.file) is opened
     * in a browser if there is one; failing that, nothing happens.
     */
    fun startMarket(context: Context, upgradeEntity: UpgradeEntity) {
        val uri = Uri.parse("market://details?id=" + context.packageName)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        val storePackage = vendorStore(upgradeEntity)
        if (storePackage != null && isInstalled(context, storePackage)) {
            intent.setPackage(storePackage)
            if (tryStart(context, intent)) return
            intent.setPackage(null)
        }
        if (tryStart(context, intent)) return

        val file = upgradeEntity.file
        if (!file.isNullOrEmpty()) {
            val web = Intent(Intent.ACTION_VIEW, Uri.parse(file))
            if (context !is android.app.Activity) web.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            tryStart(context, web)
        }
    }

    private fun vendorStore(entity: UpgradeEntity): String? {
        val brand = (Build.MANUFACTURER ?: "").lowercase() + " " + (Build.BRAND ?: "").lowercase()
        return when {
            (brand.contains("huawei") || brand.contains("honor")) && entity.isHuaweiSuccess -> "com.huawei.appmarket"
            (brand.contains("xiaomi") || brand.contains("redmi")) && entity.isXiaomiSuccess -> "com.xiaomi.market"
            brand.contains("meizu") && entity.isMeizuSuccess -> "com.meizu.mstore"
            brand.contains("oppo") && entity.isOppoSuccess -> "com.oppo.market"
            brand.contains("vivo") && entity.isVivoSuccess -> "com.bbk.appstore"
            else -> null
        }
    }

    private fun isInstalled(context: Context, packageName: String): Boolean {
        return try {
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    private fun tryStart(context: Context, intent: Intent): Boolean {
        return try {
            context.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            false
        } catch (e: SecurityException) {
            false
        }
    }

    companion object {
        private val instance: MarketUtils by lazy { MarketUtils() }

        @JvmStatic
        fun getTools(): MarketUtils? {
            return instance
        }
    }
}
