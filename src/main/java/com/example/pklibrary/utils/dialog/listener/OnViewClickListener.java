/*
 * Callback for a click on a view inside a dialog, given the view holder, the clicked view and the
 * dialog.
 */
package com.example.pklibrary.utils.dialog.listener;

import android.view.View;

import com.example.pklibrary.utils.dialog.Dialog;
import com.example.pklibrary.utils.dialog.base.BindViewHolder;

/**
 * 文件描述：View Click 接口
 */
public interface OnViewClickListener {
    void onViewClick(BindViewHolder holder, View v, Dialog dialog);
}
