/*
 * Builds and shows modal dialogs that share one dialog style: a message dialog with one or two
 * buttons, a full-screen handwriting pad wired to DrawView's undo, redo and clear, and a
 * bottom-anchored note editor. Each builder inflates a layout, binds click listeners, sizes the
 * window and calls show() before returning. The note editor's height comes from the distance
 * between a reference view's top and the screen bottom. To get the Activity it needs for screen
 * metrics, it walks up the view's context chain. Results go back to callers through the small
 * listener interfaces at the end of the class.
 */
package com.example.pklibrary.fkBase.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.blankj.utilcode.util.ScreenUtils;
import com.example.pklibrary.R;
import com.example.pklibrary.fkBase.weight.DrawView;
import com.example.pklibrary.utils.ToastUtils;

public class Dialog {
    /**
     * The note save button rejects text longer than this; exactly 800 characters is still
     * accepted.
     */
    private static final int MAX_NOTE_TEXT_COUNT = 800;

    /**
     * Two-button form: the cancel button calls listener.cancel(), and the OK button calls
     * listener.confirm().
     */
    public static android.app.Dialog showCurrencyDialog(Context context, String s, String cancelStr, String okStr,
                                                        DialogClickListener listener){
        return showDialog(context, s, cancelStr, okStr, false, listener, null);
    }

    /**
     * One-button form: the cancel button and its separator are hidden, and only the single
     * listener's confirm() is called.
     */
    public static android.app.Dialog showCurrencyDialogSingle(Context context, String s, String okStr,
                                                              DialogClickListenerSingle listener){
        return showDialog(context, s, null, okStr, true, null, listener);
    }

    /**
     * isSingle decides two things: which listener the OK button notifies, and whether the cancel
     * button and center_tag are shown. The listener that does not apply is passed as null.
     */
    private static android.app.Dialog showDialog(Context context, String s, String cancelStr, String okStr,
                                                 boolean isSingle,
                                                DialogClickListener dialogClickListener,
                              DialogClickListenerSingle dialogClickListenerSingle
                              ) {
        android.app.Dialog dialog = new android.app.Dialog(context, R.style.DialogStyle);
        // The back key and outside touches do not close this dialog, so the buttons are the only
        // way to dismiss it.
        dialog.setCancelable(false);
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_currency_2023, null);
        dialog.setContentView(view);
        RelativeLayout rootView = view.findViewById(R.id.rl_root);
        TextView contentView = view.findViewById(R.id.tv_content);
        View centerTag = view.findViewById(R.id.center_tag);
        TextView cancelView = view.findViewById(R.id.tv_cancel);
        TextView okView = view.findViewById(R.id.tv_ok);
        contentView.setText(s);
        // An okStr that is null, "" or the literal "null" falls back to the default label (see
        // StrUtil.isEmpty).
        okView.setText(StrUtil.isEmptyResultString(okStr, "确认"));
        if (isSingle) {
            cancelView.setVisibility(View.GONE);
            centerTag.setVisibility(View.GONE);
        } else {
            cancelView.setVisibility(View.VISIBLE);
            centerTag.setVisibility(View.VISIBLE);
            cancelView.setText(StrUtil.isEmptyResultString(cancelStr, "取消"));
        }
        // Both handlers dismiss the dialog before notifying, so a callback can open another dialog
        // right away. The null checks cover the single mode, where dialogClickListener is null.
        cancelView.setOnClickListener(view1 -> {
            dialog.dismiss();
            if (dialogClickListener != null)dialogClickListener.cancel();
        });
        okView.setOnClickListener(view12 -> {
            dialog.dismiss();
            if (isSingle) {
                if (dialogClickListenerSingle != null)dialogClickListenerSingle.confirm();
            } else {
                if (dialogClickListener != null)dialogClickListener.confirm();
            }
        });
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Width is 77% of the screen width, truncated to an int: a 1080 px screen gives 831 px
        // (831.6).
        layoutParams.width = (int) (ScreenUtils.getScreenWidth() * 0.77);
        window.setGravity(Gravity.CENTER);
        dialog.show();
        return dialog;
    }



    /**
     * 手写弹窗
     * @param context 上下文
     */
    public static android.app.Dialog showPaintDialog(Context context){
        // Full-screen drawing pad. Nothing drawn is returned; the caller only gets the Dialog.
        android.app.Dialog dialog = new android.app.Dialog(context, R.style.DialogStyle);
        dialog.setCancelable(false);

        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_paint, null);
        dialog.setContentView(view);
        DrawView drawView = view.findViewById(R.id.dp_draw_view);
        ImageView cancelView = view.findViewById(R.id.dp_cancel);
        ImageView deleteView = view.findViewById(R.id.dp_delete);
        ImageView quashView = view.findViewById(R.id.dp_quash);
        ImageView nextView = view.findViewById(R.id.dp_next);

        // quash undoes, next redoes, delete clears, and cancel only dismisses.
        quashView.setOnClickListener(view1 -> drawView.undo());
        nextView.setOnClickListener(view1 -> drawView.redo());
        deleteView.setOnClickListener(view1 -> drawView.clear());
        cancelView.setOnClickListener(view12 -> dialog.dismiss());
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Both width and height are set to the full screen size.
        layoutParams.width = ScreenUtils.getScreenWidth();
        layoutParams.height = ScreenUtils.getScreenHeight();
        window.setGravity(Gravity.CENTER);
        dialog.show();
        return dialog;
    }

    /**
     * 弹出框高度为点击的view顶部到屏幕底部的距离
     * @param view 参照的view
     * @param str 初始文本
     * @param listener 监听
     */
    public static void showNoteDialogHeightEqualsTop(View view, CharSequence str, DialogNoteListener listener) {
        // The view must sit in an Activity's context chain. Otherwise this returns null, and
        // getScreenHeight fails when it calls into it.
        final Activity activity = getActivityFromView(view);
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        //控件顶部高度
        int viewTop = location[1];
        //屏幕高度
        int screenHeight = getScreenHeight(activity);

        // The dialog spans from the view's top edge to the bottom of the screen. For example, a
        // 2340 px screen with the view at y=1500 gives 840 px. From Android 10 (API 29) on, the
        // status bar height is added to that.
        int dialogHeight = (screenHeight - viewTop);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)dialogHeight += StatusBarUtil.getStatusBarHeight(activity);

        showNoteDialog(activity, dialogHeight, str, listener);
    }

    private static void showNoteDialog(Context context, int height, CharSequence str, DialogNoteListener listener){
        // Null or empty text becomes "", which keeps the str.length() calls below safe.
        if (TextUtils.isEmpty(str)) str = "";

        android.app.Dialog dialog = new android.app.Dialog(context, R.style.DialogStyle);
        // Outside touches are ignored, but the dialog stays cancelable, so the back key can still
        // dismiss it without calling save.
        dialog.setCanceledOnTouchOutside(false);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_edit_note, null);
        dialog.setContentView(view);

        // The computed height is applied to den_layout inside the content, not to the window.
        view.findViewById(R.id.den_layout).getLayoutParams().height = height;
        TextView titleView = view.findViewById(R.id.den_title);
        EditText editText = view.findViewById(R.id.den_note_edit);
        AppCompatImageView closeView = view.findViewById(R.id.den_close);

        editText.setText(str);
        // For "abc" the cursor is placed at index 3, which is after the last character.
        if (str.length() > 0)editText.setSelection(str.length());

        closeView.setOnClickListener(v -> dialog.dismiss());
        view.findViewById(R.id.den_save).setOnClickListener(v -> {
            Editable strEt = editText.getText();
            // Over the limit, a toast shows the excess and the dialog stays open: 805 characters
            // shows 5.
            if (strEt.length() > MAX_NOTE_TEXT_COUNT){
                ToastUtils.INSTANCE.showShortToast(context, "超过最大字数限制:" + (strEt.length() - MAX_NOTE_TEXT_COUNT));
                return;
            }
            // The listener must be non-null. save receives the current text before the dialog is
            // dismissed.
            listener.save(editText.getText().toString());
            dialog.dismiss();
        });

        // The watcher is added after setText, so the initial text does not trigger noteStrChange;
        // only later edits do.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                listener.noteStrChange(s);
            }
        });


        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Full screen width, anchored to the bottom with an enter/exit animation. setAttributes
        // pushes the width change to the window.
        layoutParams.width = getScreenWidth(context);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogAnim);
        window.setAttributes(layoutParams);
        dialog.show();
    }

    /**
     * The context is cast to Activity, so passing any other kind of Context throws
     * ClassCastException.
     */
    public static int getScreenHeight(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        Activity activity = (Activity) context;
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.heightPixels;

    }
    /**
     * Same cast rule as getScreenHeight. showNoteDialog passes the Activity found by
     * getActivityFromView.
     */
    public static int getScreenWidth(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        Activity activity = (Activity) context;
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;

    }

    /**
     * Unwraps ContextWrapper layers through getBaseContext until it reaches an Activity. It
     * returns null if the chain ends on a context that is not a wrapper.
     */
    public static Activity getActivityFromView(View view) {
        Context context = view.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Extends the single-button interface, so two-button callers implement both confirm() and
     * cancel().
     */
    public interface DialogClickListener extends DialogClickListenerSingle{
        void cancel();
    }

    public interface DialogClickListenerSingle {
        void confirm();
    }

    /**
     * save gets the final text once it passes the length limit; noteStrChange gets the text after
     * every edit.
     */
    public interface DialogNoteListener{
        void save(String str);

        void noteStrChange(CharSequence str);
    }

}
