/*
 * Decides whether stored membership permissions allow a feature and, when they do not, shows a
 * two-button purchase dialog. Its text comes from the cached TipsContentBean, chosen by a source
 * constant. All permission data is read from SharePreferencesUtil, so results reflect whatever was
 * last saved there. The return meanings differ: checkBigPermission and checkPermission return true
 * when the user is blocked, while checkPermissionSubjective and hasPermissionAny return true when
 * the user is allowed. Confirming any purchase dialog leads to main-screen tab 2, either by an
 * EventBus SwitchTabEvent or through JumpUtils.listener.
 */
package com.example.pklibrary.utils

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.example.pklibrary.PkApplication
import com.example.pklibrary.base.BaseActivity
import com.example.pklibrary.bean.Event.SwitchTabEvent
import com.example.pklibrary.bean.TipsContentBean
import org.greenrobot.eventbus.EventBus

/**
 * <p>文件描述：vip权限判断工具类
 */
object VipUtils {

    /**
     * Source keys passed to getDialogContent to pick which TipsContentBean text the dialog shows.
     */
    const val SOURCE_TEMPLATE = "SOURCE_TEMPLATE"//模板
    const val SOURCE_STUDY = "SOURCE_STUDY"//学习
    const val SOURCE_OTHER = "SOURCE_OTHER"//其他

    /**
     * Runs the blocking check in upgrade mode with an empty law, and returns true when access is
     * denied.
     */
    fun checkBigPermission(context: Context, source: String = ""): Boolean {
        return _checkPermission(context, true, "", source)
    }

    /**
     * A non-empty permission string for law returns false, meaning allowed, with no further check.
     * An empty one reaches _checkPermission, where it cannot contain "2", and every branch there
     * returns true, so this method blocks exactly when the stored string is empty.
     */
    fun checkPermission(context: Context, law: String = "", source: String = ""): Boolean {
        return if (SharePreferencesUtil.getUserPermissions(context, law).isEmpty()) {
            _checkPermission(context, false, law, source)
        } else {
            false
        }
    }

    /**
     * 是否有该权限，返回：true无  false有
     */
    private fun _checkPermission(
        context: Context,
        upgrade: Boolean,
        law: String = "",
        source: String = ""
    ): Boolean {
        // A permission string containing "2" is the only way this method returns false.
        val userPermissions = SharePreferencesUtil.getUserPermissions(context, law)
        if (!userPermissions.contains("2")) {//无大会员权限
            val productVipId = SharePreferencesUtil.getVipProductId(context)
            val productBigVipId = SharePreferencesUtil.getBigVipProductId(context)
            // When both product ids are missing, only a toast is shown. The cast means context
            // must be a BaseActivity on this path.
            if (productVipId.isNullOrEmpty() && productBigVipId.isNullOrEmpty()) {
                (context as BaseActivity<*, *>).showToast("无权限")
                return true
            }
            val tipsContentBean = SharePreferencesUtil.getTipsContentBean(context)
            // Start with the source-based text; upgrade mode may replace it or return before any
            // dialog is shown.
            var content = getDialogContent(tipsContentBean, source)
            if (upgrade) {
                // In upgrade mode, a string containing "1" gets the upgrade message. Without "1",
                // a missing big-membership product id ends with a toast and no dialog.
                if (userPermissions.contains("1")) {
                    content = "该功能需要升级会员后才可使用~"
                } else {
                    //没有大会员产品，就不弹框，直接退出
                    if (productBigVipId.isNullOrEmpty()) {
                        ToastUtils.showShortToast(context, "暂无该产品，请刷新首页或联系客服购买")
                        return true
                    }
                }
            } else {
                if (productVipId.isNullOrEmpty()) {
                }
            }
            // Every path that reaches the dialog returns true; the dialog only offers navigation,
            // and its result does not change the return value.
            DialogUtil.show2ButtonDialog(context, content, "知道了", "前往购买", object :
                DialogUtil.DialogClickListener {
                override fun confirm() {
                    jumpToProductList()
                }

                override fun cancel() {
                }
            })
            return true
        }
        return false
    }

    /**
     * 是否有主观题权限，返回：true有  false无
     */
    fun checkPermissionSubjective(context: Context, law: String = ""): Boolean {
        // Unlike the other checks, the dialog shows zgStudyContent directly, or an empty text when
        // no tips bean is cached, without the getDialogContent fallback.
        val hasPermission = SharePreferencesUtil.hasSubjectivePermission(context, law)
        if (!hasPermission) {
            val tipsContentBean = SharePreferencesUtil.getTipsContentBean(context)
            val zgStudyContent = tipsContentBean?.zgStudyContent ?: ""
            val zgRoleId = tipsContentBean?.zgRoleId
            DialogUtil.show2ButtonDialog(context, zgStudyContent, "知道了", "前往购买", object :
                DialogUtil.DialogClickListener {
                override fun confirm() {
                    jumpToProductList()
                }

                override fun cancel() {
                }
            })
        }
        return hasPermission
    }

    fun getDialogContent(tipsContentBean: TipsContentBean?, source: String): String {
        // An unknown or empty source gives the default text, and a known source takes its field
        // from the bean, so SOURCE_STUDY with a null bean yields null here.
        val content = when (source) {
            SOURCE_TEMPLATE -> {
                tipsContentBean?.templateContent
            }
            SOURCE_STUDY -> {
                tipsContentBean?.studyContent
            }
            SOURCE_OTHER -> {
                tipsContentBean?.otherContent
            }
            else -> {
                "购买课程才能使用该内容~"
            }
        }

        // Null or empty text falls back to the same default, so the dialog never shows a blank
        // message from this method.
        return if (!content.isNullOrEmpty()) {
            content
        } else {
            "购买课程才能使用该内容~"
        }
    }

    /**
     * 展示购买弹框
     */
    fun showShopDialog(context: Context) {
        val tipsContentBean = SharePreferencesUtil.getTipsContentBean(context)
        // Always uses the SOURCE_OTHER text and never checks permissions before showing.
        DialogUtil.show2ButtonDialog(
            context,
            getDialogContent(tipsContentBean, SOURCE_OTHER),
            "知道了",
            "前往购买",
            object :
                DialogUtil.DialogClickListener {
                override fun confirm() {
                    jumpToProductList()
                }

                override fun cancel() {
                }
            })
    }

    /**
     * 是否有任意一个可用的会员
     */
    fun hasPermissionAny(
        activity: FragmentActivity,
        onHome: Boolean = false,
        source: String = SOURCE_STUDY
    ): Boolean {
        //是否有会员
        val userPermissions = SharePreferencesUtil.getPreferences("userPermissions","",activity)
        //是否有主观题权限
        val userSubjectivePermissions = SharePreferencesUtil.getUserSubjectivePermissions(activity)
        // Blocks only when both the raw "userPermissions" preference and the subjective permission
        // string are empty; either one being non-empty returns true.
        if (TextUtils.isEmpty(userPermissions) && TextUtils.isEmpty(userSubjectivePermissions)) {
            val tipsContentBean = SharePreferencesUtil.getTipsContentBean(activity)
            val content = getDialogContent(tipsContentBean, source)
            DialogUtil.show2ButtonDialog(activity, content, "知道了", "前往购买", object :
                DialogUtil.DialogClickListener {
                override fun confirm() {
                    // On the home screen, an EventBus event switches the tab in place. Elsewhere,
                    // the main screen is opened with switch_tab 2, and nothing happens if
                    // JumpUtils.listener is null.
                    if (!onHome) {
                        val bundle = Bundle()
                        bundle.putInt("switch_tab", 2)
                        JumpUtils.listener?.jump2Main(activity, bundle)
                    } else {
                        EventBus.getDefault().post(SwitchTabEvent(2))
                    }
                }

                override fun cancel() {
                }
            })
            return false
        }
        return true
    }

    /**
     * 跳转到产品购买页面
     */
    fun jumpToProductList() {
        // The !! throws if the application instance is unset, while a null current activity simply
        // skips navigation.
        val currentActivity = PkApplication.instance!!.currentActivity
        if (currentActivity != null) {
            // Matching is by simple class name, so the event route is used for any activity class
            // named MainActivity. Every other activity must be a FragmentActivity for the cast
            // below.
            if ("MainActivity"==currentActivity.javaClass.simpleName){
                EventBus.getDefault().post(SwitchTabEvent(2))
            }else{
                val bundle = Bundle()
                bundle.putInt("switch_tab", 2)
                JumpUtils.listener?.jump2Main(currentActivity as FragmentActivity, bundle)
            }
        }
    }
}
