/*
 * Serves the home screen by calling MainFragmentModel's Rx requests and publishing the results to
 * LiveData fields that observers read. Most chains switch threads with schedulersTransformer,
 * unwrap the response with baseRes2ObjTransformer and tie the subscription to lifecycleProvider.
 * Some calls feed later ones: isAIAskEnable and isSNREnable can trigger getFKToken, isSNREnable
 * can continue into getProgressTips, and getMessageDetail leads to readMessage. snrLiveData is
 * shared state, because postAIQuestionResult reads the bean that an earlier isSNREnable flow
 * posted. Shared preferences, MainFragment.xnrEnable and the HomeActivity PDF flag also carry
 * state between calls.
 */
package com.example.pklibrary.viewmodel

import android.app.Application
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.StyleSpan

import androidx.lifecycle.MutableLiveData

import com.bririzo.core.document.CPDFSdk
import com.example.pklibrary.PkApplication
import com.example.pklibrary.activity.HomeActivity
import com.example.pklibrary.base.BaseViewModel
import com.example.pklibrary.bean.AvatarStatusBean
import com.example.pklibrary.bean.BaseErrorBean
import com.example.pklibrary.bean.HomeCommonInfo
import com.example.pklibrary.fragment.MainFragment
import com.example.pklibrary.model.MainFragmentModel
import com.example.pklibrary.utils.CommonSp
import com.example.pklibrary.utils.DateUtils
import com.example.pklibrary.utils.RxUtils.baseRes2ObjTransformer
import com.example.pklibrary.utils.RxUtils.bindToLifecycle
import com.example.pklibrary.utils.RxUtils.bindToLifecycleUtilDestroy
import com.example.pklibrary.utils.RxUtils.schedulersTransformer
import com.example.pklibrary.utils.SharePreferencesUtil

class MainFragmentViewModel(application: Application) :
    BaseViewModel<MainFragmentModel>(application) {

    override fun getDataModel(): MainFragmentModel = MainFragmentModel()

    /**
     * Only getFKToken sets this, and it runs only after isAIAskEnable or isSNREnable sees the flag
     * "1".
     */
    val fkTokenLiveData = MutableLiveData<String>()
    val homeCommonInfoLiveData = MutableLiveData<HomeCommonInfo>()
    /**
     * Holds the last posted AvatarStatusBean, and postAIQuestionResult takes its contentId from
     * here.
     */
    val snrLiveData = MutableLiveData<AvatarStatusBean>()
    val questionNotice = MutableLiveData<String>()
    val msgDetailLiveData = MutableLiveData<String>()

    fun getCommonInfo() {
        getModel().getCommonInfo().compose(schedulersTransformer())
            .compose(baseRes2ObjTransformer()).compose(bindToLifecycle(lifecycleProvider))
            .subscribe({ info ->
                homeCommonInfoLiveData.postValue(info)
            }, {
                // This is the only request here that reports its failure through errorMsg_, while
                // the others just print the error.
                errorMsg_.postValue(BaseErrorBean(msg = it.message))
            })
    }

    /**
     * 判断AI 是否可用
     */
    fun isAIAskEnable() {
        model.isAIAskEnable()
            .compose(schedulersTransformer()).compose(baseRes2ObjTransformer())
            .compose(bindToLifecycleUtilDestroy(lifecycleProvider))
            .subscribe({
                // The literal "1" is on the left, so a missing enableAi key yields null and simply
                // fails the check.
                if ("1" == it["enableAi"]) {
                    getFKToken()
                }
            }, { println(it.message) })
    }

    /**
     * 获取流知识token
     */
    private fun getFKToken() {
        model.getFKToken().compose(schedulersTransformer())
            .compose(baseRes2ObjTransformer())
            .compose(bindToLifecycleUtilDestroy(lifecycleProvider))
            .subscribe({ fkTokenLiveData.postValue(it) }, {
                println(it.message)
            })
    }

    /**
     * 判断获取小牛是否可用
     */
    fun isSNREnable(notice: Boolean) {
        model.isSNREnable().compose(schedulersTransformer())
            .compose(bindToLifecycleUtilDestroy(lifecycleProvider))
            .compose(baseRes2ObjTransformer()).subscribe({ bean ->
                bean.setNeedNotice(notice)
                // If isShow is anything other than "1", the shared MainFragment.xnrEnable flag is
                // cleared and no token is fetched.
                if ("1" == bean.isShow) {
                    getFKToken()
                    //有权限管理的用户，在一起权限不足提示时才展示
                    val noProgress =
                        SharePreferencesUtil.getUserPermissions(getApplication()).isEmpty()
                    val todayShown =
                        SharePreferencesUtil.getLastShowTipsDay(getApplication()) == DateUtils.getCurrentDay()
                    // With no stored permissions, or with tips already shown today, the bean is
                    // posted at once. Otherwise getProgressTips adds the tip text and posts the
                    // bean later.
                    if (noProgress || todayShown) {
                        snrLiveData.postValue(bean)
                        return@subscribe
                    }
                    getProgressTips(bean)
                } else {
                    MainFragment.xnrEnable = false
                }
            }, { err -> err.printStackTrace() })
    }

    fun getProgressTips(bean: AvatarStatusBean) {
        model.getProgressTips().compose(schedulersTransformer()).compose(
            bindToLifecycleUtilDestroy(
                lifecycleProvider
            )
        ).subscribe({ res ->
            res.data = res.data ?: ""
            // A null data value was replaced by an empty string above. For example, content "Hi"
            // and data "X" gives "Hi\nX", and empty content gives just "X".
            if (TextUtils.isEmpty(bean.getContent())) {
                bean.setContent(res.data)
            } else {
                bean.setContent(bean.getContent() + "\n" + res.data)
            }
            snrLiveData.postValue(bean)
            SharePreferencesUtil.putLastShowTipsDay(
                PkApplication.getInstance()!!, DateUtils.getCurrentDay()
            )
        }, { err ->
            err.printStackTrace()
            // On failure the bean is still posted and today is still recorded, so the notice
            // appears and the tips are not requested again today.
            snrLiveData.postValue(bean)
            SharePreferencesUtil.putLastShowTipsDay(
                PkApplication.getInstance()!!, DateUtils.getCurrentDay()
            )
        })
    }

    /**
     * 上传小牛问题完成结果
     */
    fun postAIQuestionResult(answer: String?, userAnswer: String?) {
        // If isSNREnable has not posted a bean yet, nothing is sent.
        val snr = snrLiveData.value ?: return
        getModel().postAIQuestionResult(snr.contentId, answer, userAnswer)
            .compose(schedulersTransformer()).compose(bindToLifecycle(lifecycleProvider))
            .compose(baseRes2ObjTransformer()).subscribe({
                questionNotice.postValue(it)
            }, { err -> err.printStackTrace() })
    }

    /**
     * 格式化展示回答内容。
     */
    fun formatText(answer: String): SpannableString {
        val spanStr = SpannableString(answer)
        // Everything from the first "[" to the end is made bold. For example, "Answer [A]" bolds
        // "[A]", and text without "[" stays plain.
        val startIndex = answer.indexOf("[")
        if (startIndex != -1) {
            spanStr.setSpan(
                StyleSpan(Typeface.BOLD),
                startIndex,
                answer.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        return spanStr
    }

    /**
     * 获取用户ip。
     */
    fun getUserIp() {
        // The result is only printed, and this chain is not bound to the lifecycle.
        getModel().getUserIp().compose(schedulersTransformer()).subscribe({
            println(it)
        }, {
            println(it.message)
            it.printStackTrace()
        })
    }


    /**
     * * 1、查询用户pdf权限
     * 2、获取PDF License
     * 3、调用init方法加载证书和设置日志开关 init(context,String license,boolean bDebug, final OnKeyCheckListener keyCheckListener)
     */
    fun getUserPDFPermission() {
        model.getUserPDFPermission().compose(baseRes2ObjTransformer())
            .flatMap<Map<String, String>> {
                // The permission flag is stored before the check, so it reflects the server reply
                // even when the chain stops here.
                CommonSp.setUserPDFPermission("1" == it)
                if ("1" != it || HomeActivity.getPdfInitSuccess())
                    // Throwing ends the stream in the error callback and skips getLicense. This
                    // happens when the user lacks permission or the SDK is already initialized.
                    throw Exception("no permission")
                getModel().getLicense()
            }.compose(schedulersTransformer())
            .subscribe({
                val license = it["content"]
                val bDebug = "1" == it["pdfStatus"]
                if (!TextUtils.isEmpty(license)) {
                    // Only status 1000 marks the init as successful. Any other status leaves the
                    // flag false, so a later call tries again.
                    CPDFSdk.init(
                        PkApplication.getInstance(), license, bDebug
                    ) { status, msg -> HomeActivity.setPdfInitSuccess(status == 1000) }
                }
            }, { it.printStackTrace() })
    }

    fun getMessageDetail(msgId: String) {
        model.getMessageDetail(msgId).compose(schedulersTransformer())
            .compose(bindToLifecycleUtilDestroy(lifecycleProvider))
            .compose(baseRes2ObjTransformer()).subscribe({
                val detail = it["details"]
                // readMessage runs only when a details value is present.
                if (detail != null) {
                    msgDetailLiveData.postValue(detail)
                    readMessage(msgId)
                }
            }, {
                it.printStackTrace()
            })
    }

    fun readMessage(msgId: String) {
        getModel().readMessage(msgId)
            .compose(schedulersTransformer())
            .compose(baseRes2ObjTransformer())
            .subscribe({}, { it.printStackTrace() })
    }

    /**
     * These base-class callbacks are left empty because results here are delivered through
     * LiveData.
     */
    override fun failed(tag: String?, code: String?, msg: String?) {}

    override fun success(tag: String?, data: Any?) {}
}
