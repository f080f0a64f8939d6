/*
 * A RecyclerView holder that inflates an item layout and caches child lookups by id. After the
 * first hit, repeated getView calls on an item skip findViewById.
 */
package com.example.pklibrary.fkBase.recycleviewadapter;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Description:  ViewHolder
 */

public class BaseRVViewHolder extends RecyclerView.ViewHolder {
    /**
     * SparseArray比 HashMap 更省内存
     */
    private SparseArray<View> mViews;
    private View mConvertView;

    public BaseRVViewHolder(View itemView) {
        super(itemView);
        mConvertView = itemView;
        mViews = new SparseArray<View>();
    }

    /**
     * create ViewHolder
     *
     * @param parent
     * @param layoutId
     * @return
     */
    protected static BaseRVViewHolder getViewHolder(ViewGroup parent, int layoutId) {
        // attachToRoot is false because RecyclerView attaches the item itself; passing parent
        // still applies its layout params.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        BaseRVViewHolder holder = new BaseRVViewHolder(itemView);
        return holder;
    }

    /**
     * Interface:get View
     *
     * @param viewId
     * @return
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        // A missing id stores null, so later calls search again. The cast is unchecked, so a wrong
        // T fails at the caller.
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }
}
