/*
 * Builds and shows the app's Android dialogs from one stateless object: list pickers, a text
 * prompt, agreement and update prompts, a playback-speed sheet, a guide image, one-time mask
 * overlays and a notice. Each function follows the same path. It creates a Dialog with
 * R.style.DialogStyle and inflates a layout or view binding. It then wires click handlers that
 * dismiss the dialog and notify a listener, sizes and places the window from SystemUtil's screen
 * dimensions, and shows it. Results reach callers through the listener interfaces declared here or
 * through DialogItemClickListener, and most functions also return the Dialog so the caller can
 * dismiss it. State that outlives a call is written to SharePreferencesUtil, where overlays record
 * that they were shown, and to MyCookieStore before a web page opens.
 */
package com.example.pklibrary.utils

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.example.pklibrary.PkApplication
import com.example.pklibrary.R
import com.example.pklibrary.activity.JsWebViewActivity
import com.example.pklibrary.adapter.DlCAdapter
import com.example.pklibrary.bean.GuideBean
import com.example.pklibrary.bean.MediaXiaoCeBean
import com.example.pklibrary.databinding.DialogEnhanceNoitceBinding
import com.example.pklibrary.databinding.DialogGuideBinding
import com.example.pklibrary.databinding.DialogListCenterBinding
import com.example.pklibrary.databinding.DialogMasksBinding
import com.example.pklibrary.databinding.DialogMasksHomeBinding
import com.example.pklibrary.http.MyCookieStore
import com.example.pklibrary.interfac.DialogItemClickListener

object DialogUtil {

    /**
     * Used by showAgreementDialog: goReadUser is fired by the first clickable span in the
     * agreement text and goRead by the second. The inherited cancel and confirm come from the
     * disagree and agree buttons.
     */
    interface DialogAgreementClickListener : DialogClickListener {
        fun goRead()
        fun goReadUser()
    }

    /**
     * Two-action contract used by show2ButtonDialog and ShowUpdateVersionDialog. cancel fires from
     * the left or close control, and confirm fires from the right or download control.
     */
    interface DialogClickListener {
        fun cancel()
        fun confirm()
    }

    /**
     * onSpeed receives one of six fixed values, from 0.75 to 2.0, just before the speed dialog
     * dismisses.
     */
    interface MediaSpeedClickListener {
        fun onSpeed(speed: Float)
    }

    /**
     * Type flags for ShowEditDialog. Any value other than RADIO_DIALOG hides the ok button and
     * shows the divider. The public overloads always pass SELECT_DIALOG.
     */
    const val SELECT_DIALOG = 1
    const val RADIO_DIALOG = 2

    /**
     * A null title becomes an empty string, which showListDialog treats as no title and hides.
     * Null items become an empty list, so only the ok button remains.
     */
    fun showBottomListDialog(
        context: Context, title: String? = null, items: List<String>?,
        dialogItemClickListener: DialogItemClickListener?
    ): Dialog {
        return showListDialog(
            context,
            title ?: "",
            items ?: emptyList(),
            dialogItemClickListener,
            Gravity.BOTTOM
        )
    }

    /**
     * Rows are built in code inside the root LinearLayout of dialog_radio_center, and an empty
     * array yields no rows. Each row dismisses the dialog and passes its own text to confirm. A 1
     * dp divider follows every row except the last, so n items give n - 1 dividers.
     */
    fun showCenterListDialog(
        context: Context, items: Array<String>, dialogClickListener: DialogItemClickListener?
    ): Dialog {
        val dialog = Dialog(context, R.style.DialogStyle)
        dialog.setCancelable(true)
        val dialogLayout = LayoutInflater.from(context).inflate(R.layout.dialog_radio_center, null) as LinearLayout
        dialog.setContentView(dialogLayout)


        val size = items.size
        for (i in 0 until size) {
            // 添加textView
            val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            layoutParams.rightMargin = 1

            val tv = TextView(context)
            tv.layoutParams = layoutParams
            tv.textSize = 18f
            tv.text = items[i]
            tv.setTextColor(Color.parseColor("#333333"))
            val padding = context.resources.getDimensionPixelSize(R.dimen.ten)
            tv.setPadding(padding, padding, padding, padding)
            tv.setSingleLine(true)
            tv.gravity = Gravity.CENTER
            tv.setOnClickListener {
                dialog.dismiss()
                dialogClickListener?.confirm(tv.text.toString())
            }
            dialogLayout.addView(tv)
            //分割线
            if (i != size - 1) {
                val line = TextView(context)
                val params = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    DensityUtil.dp2px(context, 1f)
                )
                line.layoutParams = params
                line.setBackgroundColor(Color.parseColor("#f5f5f5"))
                dialogLayout.addView(line)
            }
        }
        // The width is 68 percent of the screen width, truncated to an int: for example, 1080 *
        // 0.68 = 734.4, which becomes 734.
        val window = dialog.window!!
        val layoutParams = window.attributes
        layoutParams.width = (SystemUtil.getScreenWidth(context) * .68).toInt()
        window.setGravity(Gravity.CENTER)
        window.attributes = layoutParams
        dialog.show()


        return dialog
    }

    fun showEditDialog(context: Context, title: String?, dialogItemClickListener: DialogItemClickListener?): Dialog {
        // Delegates with a null hint, so the layout's own hint stays.
        return showEditDialog(context, title, null, dialogItemClickListener)
    }

    fun showEditDialog(
        context: Context, title: String?, hideText: String?, dialogItemClickListener: DialogItemClickListener?
    ): Dialog {
        return ShowEditDialog(context, title ?: "", hideText, dialogItemClickListener, SELECT_DIALOG)
    }

    /**
     * Private worker shared by both showEditDialog overloads. The title is already non-null here
     * because the caller mapped null to an empty string.
     */
    private fun ShowEditDialog(
        context: Context, title: String, hideText: String?, dialogConfirmClickListener: DialogItemClickListener?,
        type: Int
    ): Dialog {
        val dialog = Dialog(context, R.style.DialogStyle)
        dialog.setCancelable(true)

        val dialogLayout = LayoutInflater.from(context).inflate(R.layout.dialog_edittext, null)
        dialog.setContentView(dialogLayout)
        val pointText = dialogLayout.findViewById<TextView>(R.id.point)
        pointText.text = title
        val editText = dialogLayout.findViewById<EditText>(R.id.toast)
        // When hideText is null, the hint declared in the layout is kept.
        if (hideText != null) {
            editText.hint = hideText
        }

        // With SELECT_DIALOG, which is all the public overloads pass, the ok button is removed and
        // the divider shown, leaving cancel and confirm.
        if (type != RADIO_DIALOG) {
            dialogLayout.findViewById<View>(R.id.ok).visibility = View.GONE
            dialogLayout.findViewById<View>(R.id.divider).visibility = View.VISIBLE
        }
        dialogLayout.findViewById<View>(R.id.cancel).setOnClickListener { dialog.dismiss() }
        dialogLayout.findViewById<View>(R.id.confirm).setOnClickListener {
            dialog.dismiss()
            // The listener runs 200 ms after dismissal is requested, on the Looper of the thread
            // that handled the click. It reads the EditText at that moment and passes its text
            // even when empty.
            Handler().postDelayed({
                dialogConfirmClickListener?.confirm(editText.text.toString())
            }, 200)
        }
        // Behaves the same as confirm. It can only be tapped when type is RADIO_DIALOG, since
        // otherwise it is hidden above.
        dialogLayout.findViewById<View>(R.id.ok).setOnClickListener {
            dialog.dismiss()
            Handler().postDelayed({
                dialogConfirmClickListener?.confirm(editText.text.toString())
            }, 200)
        }

        val window = dialog.window!!
        val layoutParams = window.attributes
        // Landscape bases the width on the screen height, and portrait on the screen width.
        // Integer division happens first, so 1085 / 10 * 8 gives 108 * 8 = 864.
        if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            layoutParams.width = SystemUtil.getScreenHeight(context) / 10 * 8
        } else {
            layoutParams.width = SystemUtil.getScreenWidth(context) / 10 * 8
        }
        window.attributes = layoutParams
        dialog.show()
        return dialog
    }

    /**
     * Shared list builder. location is a Gravity value, and showBottomListDialog passes
     * Gravity.BOTTOM.
     */
    private fun showListDialog(
        context: Context, title: String, stringList: List<String>, dialogClickListener: DialogItemClickListener?,
        location: Int
    ): Dialog {
        val dialog = Dialog(context, R.style.DialogStyle)
        dialog.setCancelable(true)
        val dialogLayout = LayoutInflater.from(context).inflate(R.layout.dialog_radio, null)
        dialog.setContentView(dialogLayout)

        //标题
        if (title == "") {
            dialogLayout.findViewById<View>(R.id.title).visibility = View.GONE
        } else {
            val titleText = dialogLayout.findViewById<TextView>(R.id.title)
            titleText.text = title
        }
        val ll = dialogLayout.findViewById<LinearLayout>(R.id.dialogLayout)
        // Clears any children the layout declares, so the container holds only the rows and
        // dividers added below.
        ll.removeAllViews()

        val size = stringList.size
        val size1 = size - 1
        for (i in 0 until size) {
            // 添加textView
            val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            layoutParams.rightMargin = 1

            // Each row dismisses the dialog and then hands its own displayed text to confirm. No
            // index is reported, so duplicate labels are indistinguishable to the listener.
            val tv = TextView(context)
            tv.layoutParams = layoutParams
            tv.textSize = 18f
            tv.text = stringList[i]
            tv.setTextColor(Color.parseColor("#41ace2"))
            val padding = context.resources.getDimensionPixelSize(R.dimen.ten)
            tv.setPadding(padding, padding, padding, padding)
            tv.setSingleLine(true)
            tv.gravity = Gravity.CENTER
            if (i != size1) {
                tv.setBackgroundResource(R.drawable.bg_rectangle_white_10)
            } else {
                tv.setBackgroundResource(R.drawable.bg_rectangle_white_10)
            }
            tv.setOnClickListener {
                dialog.dismiss()
                dialogClickListener?.confirm(tv.text.toString())
            }
            ll.addView(tv)
            //分割线
            if (i != size1) {
                val line = TextView(context)
                val params = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    1
                )
                line.layoutParams = params
                line.setBackgroundResource(R.color.darker_gray)
                ll.addView(line)
            }
        }
        // ok only closes the dialog and calls no listener.
        dialogLayout.findViewById<View>(R.id.ok).setOnClickListener {
            dialog.dismiss()
        }
        val window = dialog.window!!
        val layoutParams = window.attributes
        layoutParams.width = SystemUtil.getScreenWidth(context)
        // Up to five items, the window wraps its content. With six or more, the height is fixed at
        // 300 dp converted to pixels.
        if (stringList.size > 5) {
            layoutParams.height = DensityUtil.dp2px(context, 300f)
        }
        window.setGravity(location)
        // Width spans the full screen. Gravity and the dialogAnim animation must be set on the
        // window before show.
        window.setWindowAnimations(R.style.dialogAnim)
        window.attributes = layoutParams
        dialog.show()
        return dialog
    }

    /**
     * Not cancelable, so back presses and outside taps do nothing. The dialog closes only when the
     * adapter reports a choice.
     */
    fun showYearListDialog(context: Context, dialogClickListener: DialogItemClickListener?): Dialog {
        val dialog = Dialog(context, R.style.DialogStyle)
        dialog.setCancelable(false)
        val binding = DialogListCenterBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(binding.root)

        binding.dlcRv.layoutManager = LinearLayoutManager(context)
        // The listener receives the adapter's value before dismiss runs, so it executes while the
        // dialog is still showing.
        binding.dlcRv.adapter = DlCAdapter {
            dialogClickListener?.confirm(it)
            dialog.dismiss()
        }

        // Dropping the adapter on dismiss releases the adapter's callback, which holds the dialog
        // and the listener.
        dialog.setOnDismissListener {
            binding.dlcRv.adapter = null
        }

        val window = dialog.window!!
        val layoutParams = window.attributes
        layoutParams.width = SystemUtil.getScreenWidth(context)
        window.setGravity(Gravity.CENTER)
        window.setWindowAnimations(R.style.dialogAnim)
        layoutParams.width = SystemUtil.getScreenWidth(context) / 10 * 8
        // The final size is 80 percent of the screen width by 50 percent of the screen height. The
        // full-width value assigned earlier is overwritten.
        layoutParams.height = SystemUtil.getScreenHeight(context) / 10 * 5
        window.attributes = layoutParams
        dialog.show()
        return dialog
    }

    /**
     * Not cancelable, so the user must choose agree or disagree. The body text comes from
     * R.string.app_agreement_text with styling and two tappable ranges applied as spans.
     */
    fun showAgreementDialog(context: Context, dialogClickListener: DialogAgreementClickListener) {
        val dialog = Dialog(context, R.style.DialogStyle)
        dialog.setCancelable(false)
        val dialogLayout = LayoutInflater.from(context).inflate(R.layout.dialog_agreement, null)
        dialog.setContentView(dialogLayout)
        val tvContent = dialogLayout.findViewById<TextView>(R.id.tv_content)
        val appAgreementText = context.getString(R.string.app_agreement_text)
        val builder = SpannableStringBuilder()
        builder.append(appAgreementText)
        // Each indexOf returns the first occurrence of its marker character in the text, or -1
        // when it is absent.
        val xiTongIndexStart = appAgreementText.indexOf("认")
        val xiTongIndexEnd = appAgreementText.indexOf("。")
        val gongYingIndexStart = appAgreementText.indexOf("《")
        // Fixed fallback offsets replace -1. setSpan throws when an end exceeds the text length or
        // a start exceeds its end, so the string must be long enough for these offsets.
        val xiTongIndexStart_ = if (xiTongIndexStart == -1) 27 else xiTongIndexStart
        val xiTongIndexEnd_ = if (xiTongIndexEnd == -1) 81 else xiTongIndexEnd
        val gongYingIndexStart_ = if (gongYingIndexStart == -1) 36 else gongYingIndexStart

        // The bold range runs from the start marker up to, but not including, the end marker.
        builder.setSpan(
            StyleSpan(android.graphics.Typeface.BOLD),
            xiTongIndexStart_, xiTongIndexEnd_,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )


        val spanClick = object :ClickableSpan() {
            override fun onClick(widget: View) {
                dialogClickListener.goReadUser()
            }
        }

        // The first tappable range covers six characters starting at the third marker. For
        // example, a marker at index 40 makes characters 40 to 45 call goReadUser.
        builder.setSpan(spanClick,
            gongYingIndexStart_, gongYingIndexStart_ + 6,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(
            ForegroundColorSpan(Color.parseColor("#ff7d00")), gongYingIndexStart_,
            gongYingIndexStart_ + 6,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // The second range starts one past the first range's end. Continuing the example, index 46
        // stays plain and characters 47 to 52 call goRead.
        val spanPrivacyStart = gongYingIndexStart_ + 7
        val spanPrivacyEnd = gongYingIndexStart_ + 13
        builder.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    dialogClickListener.goRead()
                }

            }, spanPrivacyStart, spanPrivacyEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.setSpan(
            ForegroundColorSpan(Color.parseColor("#ff7d00")),
            spanPrivacyStart, spanPrivacyEnd,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        tvContent.text = builder
        // LinkMovementMethod routes touches to the ClickableSpan objects. Without it, the colored
        // ranges would display but ignore taps.
        tvContent.movementMethod = LinkMovementMethod.getInstance()
        // Both buttons dismiss the dialog before calling the listener.
        dialogLayout.findViewById<View>(R.id.tv_disagree).setOnClickListener {
            dialog.dismiss()
            dialogClickListener.cancel()
        }
        dialogLayout.findViewById<View>(R.id.tv_agree).setOnClickListener {
            dialog.dismiss()
            dialogClickListener.confirm()
        }
        val window = dialog.window!!
        val layoutParams = window.attributes
        // Width is 80 percent and height 65 percent of the matching screen side. For example, a
        // portrait height of 2340 gives 234 * 6.5 = 1521.
        if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            layoutParams.width = SystemUtil.getScreenHeight(context) / 10 * 8
            layoutParams.height = (SystemUtil.getScreenWidth(context) / 10 * 6.5).toInt()
        } else {
            layoutParams.width = SystemUtil.getScreenWidth(context) / 10 * 8
            layoutParams.height = (SystemUtil.getScreenHeight(context) / 10 * 6.5).toInt()
        }
        window.attributes = layoutParams
        dialog.show()
    }

    /**
     * Null or empty button labels keep the layout's defaults. The dialog is cancelable, so a back
     * press closes it without calling either listener method.
     */
    fun show2ButtonDialog(
        context: Context,
        content: String,
        leftTxt: String? = null,
        rightTxt: String? = null,
        dialogClickListener: DialogClickListener
    ) {
        val dialog = Dialog(context, R.style.DialogStyle)
        dialog.setCancelable(true)
        val dialogLayout = LayoutInflater.from(context).inflate(R.layout.dialog_2_button, null)
        dialog.setContentView(dialogLayout)
        dialogLayout.findViewById<TextView>(R.id.d2b_content).text = content
        dialogLayout.findViewById<TextView>(R.id.d2b_cancel).also {
            if (!leftTxt.isNullOrEmpty()) {
                it.text = leftTxt
            }
            it.setOnClickListener {
                dialog.dismiss()
                dialogClickListener.cancel()
            }
        }

        dialogLayout.findViewById<TextView>(R.id.d2b_confirm).also {
            if (!rightTxt.isNullOrEmpty()) {
                it.text = rightTxt
            }
            it.setOnClickListener {
                dialog.dismiss()
                dialogClickListener.confirm()
            }
        }
        val window = dialog.window!!
        val layoutParams = window.attributes
        // Width is 80 percent of the screen width, computed with integer division first.
        layoutParams.width = SystemUtil.getScreenWidth(context) / 10 * 8
        window.attributes = layoutParams
        dialog.show()
    }

    /**
     * A null context throws at the !! below. The dialog is not cancelable, so only the close icon
     * or the download action can react.
     */
    fun ShowUpdateVersionDialog(
        context: Context?,
        toast: String?,
        dialogClickListener: DialogClickListener,
        visibility: Boolean
    ): Dialog {
        val dialog = Dialog(context!!, R.style.DialogStyle)
        dialog.setCancelable(false)
        val dialogLayout = LayoutInflater.from(context).inflate(R.layout.dialog_update, null)
        val window = dialog.window!!
        // The content view is sized to the display's full pixel width and height taken from the
        // window manager.
        val display = window.windowManager.defaultDisplay
        val screenWidth = display.width
        val screenHeight = display.height
        dialog.setContentView(dialogLayout, ViewGroup.LayoutParams(screenWidth, screenHeight))
        val toastT = dialogLayout.findViewById<TextView>(R.id.toast)
        val title = dialogLayout.findViewById<TextView>(R.id.title)
        toastT.text = toast
        val put = dialogLayout.findViewById<ImageView>(R.id.put)
        val toDownload = dialogLayout.findViewById<TextView>(R.id.to_download_tv)

        val rl = dialogLayout.findViewById<RelativeLayout>(R.id.rl)
        val outRL = dialogLayout.findViewById<RelativeLayout>(R.id.outrl)
        // The cast requires rl's parent to be a RelativeLayout and throws otherwise. The negative
        // 40 dp top margin pulls rl upward, and 45 dp insets it on each side.
        val tvParams = rl.layoutParams as RelativeLayout.LayoutParams
        tvParams.topMargin = DensityUtil.dp2px(context, -40f)
        tvParams.leftMargin = DensityUtil.dp2px(context, 45f)
        tvParams.rightMargin = DensityUtil.dp2px(context, 45f)
        rl.layoutParams = tvParams

        val layoutParams = title.layoutParams as LinearLayout.LayoutParams
        layoutParams.topMargin = DensityUtil.dp2px(context, 20f)
        title.layoutParams = layoutParams

        //visibility 为 true 时不显示x按钮
        if (visibility) {
            put.visibility = View.GONE
        } else {
            put.visibility = View.VISIBLE
        }
        // An empty listener still marks outRL as clickable, so taps on it are consumed without any
        // action.
        outRL.setOnClickListener {

        }
        // When visibility is true, the dialog stays open and the label changes, and every tap
        // schedules another confirm. Otherwise the dialog dismisses first. In both cases confirm
        // runs 200 ms later.
        toDownload.setOnClickListener {
            if (visibility) {
                toDownload.text = "正在下载..."
            } else {
                dialog.dismiss()
            }
            Handler().postDelayed({ dialogClickListener.confirm() }, 200)
        }

        // Reachable only when visibility is false, because the icon is hidden otherwise. It
        // dismisses, then calls cancel after 200 ms.
        put.setOnClickListener {
            dialog.dismiss()
            Handler().postDelayed({ dialogClickListener.cancel() }, 200)
        }

        dialog.show()
        return dialog
    }


    /**
     * Highlights the option matching currentSpeed and reports the tapped option. It shows as a
     * full-width bottom sheet and is cancelable, in which case onSpeed is not called.
     */
    fun mediaSpeedDialog(
        context: Context,
        currentSpeed: Float, dialogListener: MediaSpeedClickListener
    ): Dialog {
        val dialog = Dialog(context, R.style.DialogStyle)
        val inflater = LayoutInflater.from(context)
        val dm = inflater.inflate(R.layout.dialog_media_speed, null)
        dialog.setContentView(dm)
        dialog.setCancelable(true)

        var cs: TextView? = null
        // Matching uses exact float equality. A value such as 1.1f matches no branch, leaves cs
        // null, and highlights nothing.
        when (currentSpeed) {
            0.75f -> {
                cs = dm.findViewById(R.id.dms_75)
            }
            1.0f -> {
                cs = dm.findViewById(R.id.dms_100)
            }
            1.25f -> {
                cs = dm.findViewById(R.id.dms_125)
            }
            1.5f -> {
                cs = dm.findViewById(R.id.dms_150)
            }
            1.75f -> {
                cs = dm.findViewById(R.id.dms_175)
            }
            2.0f -> {
                cs = dm.findViewById(R.id.dms_200)
            }
        }
        cs?.setTextColor(Color.WHITE)
        cs?.setBackgroundResource(R.drawable.bg_217ff3_radio_10)

        // Each option reports its fixed value and then dismisses. onSpeed fires even when the
        // chosen value equals currentSpeed.
        dm.findViewById<TextView>(R.id.dms_75).setOnClickListener {
            dialogListener.onSpeed(0.75f)
            dialog.dismiss()
        }

        dm.findViewById<TextView>(R.id.dms_100).setOnClickListener {
            dialogListener.onSpeed(1.0f)
            dialog.dismiss()
        }

        dm.findViewById<TextView>(R.id.dms_125).setOnClickListener {
            dialogListener.onSpeed(1.25f)
            dialog.dismiss()
        }

        dm.findViewById<TextView>(R.id.dms_150).setOnClickListener {
            dialogListener.onSpeed(1.5f)
            dialog.dismiss()
        }

        dm.findViewById<TextView>(R.id.dms_175).setOnClickListener {
            dialogListener.onSpeed(1.75f)
            dialog.dismiss()
        }
        dm.findViewById<TextView>(R.id.dms_200).setOnClickListener {
            dialogListener.onSpeed(2.0f)
            dialog.dismiss()
        }

        val window = dialog.window!!
        val layoutParams = window.attributes
        layoutParams.width = SystemUtil.getScreenWidth(context)
        window.setGravity(Gravity.BOTTOM)
        window.setWindowAnimations(R.style.dialogAnim)
        window.attributes = layoutParams
        dialog.show()

        return dialog
    }

    /**
     * Not cancelable, and tapping the image leaves it open, so only dgClose closes this dialog.
     * The window keeps the size the style and layout give it.
     */
    fun showGuide(context: Context, bean: GuideBean): Dialog {
        val dialog = Dialog(context, R.style.DialogStyle)
        dialog.setCancelable(false)
        val binding = DialogGuideBinding.inflate(LayoutInflater.from(context), null, false)
        dialog.setContentView(binding.root)

        GlideUtils.loadImg(context, bean.imgUrl, binding.dgIv)

        binding.dgIv.setOnClickListener {
            // detailsLink is parsed by Moshi into MediaXiaoCeBean on each tap. Any exception is
            // printed and treated as null, so the tap does nothing. On success, WxUtil.Applet
            // receives the bean's appletId and appletLink.
            val jsonAdapter = JsonUtil.moshi.adapter(MediaXiaoCeBean::class.java)
            val xiaoCeBean = try {
                jsonAdapter.fromJson(bean.detailsLink)
            } catch (e: Exception) {
                println("################################################")
                e.printStackTrace()
                println("################################################")
                null
            }
            if (xiaoCeBean != null) {
                WxUtil.Applet(context, xiaoCeBean.appletId, xiaoCeBean.appletLink)
            }
        }

        binding.dgClose.setOnClickListener { dialog.dismiss() }

        val window = dialog.window!!
        window.setGravity(Gravity.CENTER)
        window.setWindowAnimations(R.style.dialogAnim)
        dialog.show()

        return dialog
    }

    /**
     * Returns null without building anything when PkApplication reports no login. Type 1 uses the
     * preference key MASKS_POINT and type 2 uses MASKS_HOME to record that the overlay was shown.
     */
    fun showMasks(context: Context, type: Int): Dialog? {
        if (!PkApplication.isLogin()) {
            return null
        }
        val dialog = Dialog(context, R.style.DialogStyle)
        dialog.setCancelable(false)

        when (type) {
            1 -> {
                val preferences = SharePreferencesUtil.getPreferences("MASKS_POINT", "", context)
                if (preferences ?: "" == "1") // 已经显示有过了
                {
                    return null
                }
                val binding = DialogMasksBinding.inflate(LayoutInflater.from(context), null, false)
                dialog.setContentView(binding.root)

                val imgMasksPoint = R.mipmap.img_masks_point
                GlideUtils.loadImg(context, imgMasksPoint, binding.dmIv)

                // The flag is written as soon as the overlay is built, before show, so it counts
                // as shown even if the user never taps it.
                SharePreferencesUtil.putPreferences("MASKS_POINT", "1", context)
                binding.dmIv.setOnClickListener { dialog.dismiss() }
            }
            2 -> {
                val preferences = SharePreferencesUtil.getPreferences("MASKS_HOME", "", context)
                if (preferences ?: "" == "1") {
                    return null
                }
                val binding = DialogMasksHomeBinding.inflate(LayoutInflater.from(context), null, false)
                dialog.setContentView(binding.root)

                SharePreferencesUtil.putPreferences("MASKS_HOME", "1", context)
                // Opens the fixed page in JsWebViewActivity with the toolbar and title, then
                // closes the mask.
                binding.dmhTv.setOnClickListener {
                    val goUrl = "http://www.courses.example//site/hd/resources/app/pk/pk_xuzhi.html"
                    startWebViewActivity(context, goUrl, true, "学习须知")
                    dialog.dismiss()
                }
            }
        }

        // Centers the window and assigns the full screen width and height to its attributes
        // object.
        val window = dialog.window!!
        window.setGravity(Gravity.CENTER)
        val attr = window.attributes
        attr.width = SystemUtil.getScreenWidth(context)
        attr.height = SystemUtil.getScreenHeight(context)
        dialog.show()
        return dialog
    }

    /**
     * 打开webview
     *
     * @param goUrl url
     * @param title 标题
     */
    fun startWebViewActivity(
        context: Context,
        goUrl: String?, showBar: Boolean = false, title: String?
    ) {
        // A null goUrl makes the whole call a no-op.
        goUrl?.let { url ->
            val total_url = "http://www.courses.example/site/hd/resources/app/pk/pk_total.html"
            // Cookies are attached through MyCookieStore for the fixed total_url address, not for
            // url, before the activity starts.
            MyCookieStore.addCookieToUrl(context, total_url)

            val bundle = Bundle()
            bundle.putString("url", url)
            // The title extra is omitted when title is null. url and showToolBar are always put.
            title?.let { bundle.putString("title", it) }
            bundle.putBoolean("showToolBar", showBar)
            val navigation = Intent(context, JsWebViewActivity::class.java)
            navigation.putExtras(bundle)
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an Activity, such
            // as an application context, which Android otherwise rejects.
            navigation.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(navigation)
        }
    }


    /**
     * Not cancelable, so only a tap on llNotice closes it. That tap stores false under
     * enhance_notice_first before dismissing.
     */
    fun showEnhanceNotice(context: Context): Dialog {
        val dialog = Dialog(context, R.style.DialogStyle)
        dialog.setCancelable(false)
        val binding = DialogEnhanceNoitceBinding.inflate(LayoutInflater.from(context), null, false)
        dialog.setContentView(binding.root)

        binding.llNotice.setOnClickListener {
            SharePreferencesUtil.putPreferences("enhance_notice_first", false, context)
            dialog.dismiss()
        }

        // Centers the window and assigns the full screen size to its attributes object, as
        // showMasks does.
        val window = dialog.window!!
        window.setGravity(Gravity.CENTER)
        val attr = window.attributes
        attr.width = SystemUtil.getScreenWidth(context)
        attr.height = SystemUtil.getScreenHeight(context)
        dialog.show()

        return dialog
    }

}
