/*
 * Lets a user cancel their account once they have ticked an agreement checkbox and confirmed in a
 * bottom list dialog. The checkbox listener only swaps the cancel button's background, so onClick
 * checks isChecked again before it shows the dialog. Choosing the confirm entry shows a loading
 * dialog and calls model.cancel, and the outcome arrives through the logout observer.
 */
package com.example.pklibrary.activity

import android.text.TextUtils
import android.view.View
import android.widget.CompoundButton
import com.example.pklibrary.R
import com.example.pklibrary.base.BaseActivity
import com.example.pklibrary.databinding.ActivityCancelAccountBinding
import com.example.pklibrary.interfac.DialogItemClickListener
import com.example.pklibrary.utils.DialogUtil
import com.example.pklibrary.utils.ToastUtils
import com.example.pklibrary.viewmodel.UserActivityViewModel

class CancelAccountActivity : BaseActivity<ActivityCancelAccountBinding,UserActivityViewModel>(), CompoundButton.OnCheckedChangeListener,
    View.OnClickListener {

    override fun initViewAndData() {
    }

    override fun getViewBinding(): ActivityCancelAccountBinding {
        return ActivityCancelAccountBinding.inflate(layoutInflater)
    }

    override fun getViewModel(): Class<UserActivityViewModel> {
        return UserActivityViewModel::class.java
    }

    override fun initModel() {
        // true sets UserActivity.FINISH as the result and closes the screen; false keeps the
        // screen open with a toast so the user can retry.
        model.logout.observe(this) {
            hideDialogLoading()
            if (it) {
                // 成功
                setResult(UserActivity.FINISH)
                finish()
            } else {
                ToastUtils.showShortToast(context, "操作失败，请稍候再试")
            }
        }
    }

    override fun initClick() {
        // The activity itself handles both the checkbox changes and the button clicks.
        binding!!.mineCbCheckBox.setOnCheckedChangeListener(this)
        binding!!.mineBtnCancel.setOnClickListener(this)
    }

    /**
     * checkeBox选中状态监听回调
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // The background only signals whether the button is usable; the button stays clickable
        // while the box is unchecked.
        if (isChecked) {
            // 背景变亮
            binding!!.mineBtnCancel.background =
                resources.getDrawable(R.drawable.bg_cancel_account_agreebutton_select, null)
        } else {
            // 背景变暗
            binding!!.mineBtnCancel.background =
                resources.getDrawable(R.drawable.bg_cancel_account_agreebutton_unselect, null)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.mine_btn_cancel ->              // 注销操作
                if (binding!!.mineCbCheckBox.isChecked){
                    val list = listOf("取消", "确定")
                    // The listener receives the text of the chosen entry, and only an exact match
                    // with "确定" goes on, so picking "取消" triggers nothing here.
                    DialogUtil.showBottomListDialog(this, "您确定退出当前用户登录吗?", list,object : DialogItemClickListener{
                        override fun confirm(result: String) {
                            if (TextUtils.equals(result,"确定")) {
                                showDialogLoading()
                                model.cancel()
                            }
                        }

                    })
                }else {
                    // Tapping the button without ticking the box only shows this reminder.
                    ToastUtils.showShortToast(this, "请阅读并同意上述信息")
                }
        }
    }
}
