package com.example.pklibrary.utils.dialog.listener;

import com.example.pklibrary.utils.dialog.base.BindViewHolder;

/**
 * 文件描述：用 @link BindViewHolder实现多样化的 View 布局
 */
public interface OnBindViewListener {
    /**
     * Called with the holder so the caller can fill in the views of its own layout.
     */
    void bindView(BindViewHolder holder);
}
