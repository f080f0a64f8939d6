/*
 * Swaps a given view out of its parent for an inflated status page that shows a message, and later
 * puts the original view back in the same slot. The status page is inflated once in init, using
 * the constructor view's context, and then reused. showEmptyPage stores the swapped-out view in
 * lastView, restoreStatusPage reverses the swap and clears it, and emptyIsShow reports whether a
 * swap is in effect.
 */
package com.example.pklibrary.utils

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.example.pklibrary.databinding.StatusPageBinding

class StatusPageUtil(var view: View?) {
    private var statusPage: StatusPageBinding? = null
    private var listener: View.OnClickListener? = null
    private var lastView: View? = null


    init {
        // The constructor view must be non-null here; it is used only for its context.
        val statusPage = StatusPageBinding.inflate(LayoutInflater.from(view!!.context))
        this.statusPage = statusPage
        // One click handler on the root forwards to whatever listener the latest showEmptyPage
        // call set, so changing the listener needs no rebinding.
        statusPage.root.setOnClickListener { v: View? ->
            listener?.onClick(v)
        }
    }

    fun showEmptyPage(view: View, msg: String?, l: View.OnClickListener?) {
        listener = l
        //如果状态页已经显示则只更新文字信息
        if (lastView != null && lastView.hashCode() == view.hashCode()) {
            statusPage!!.spMsg.text = msg ?: ""
            statusPage!!.root.isClickable = l != null
            return
        }
        // A different view is being replaced, so the previous one is put back first.
        if (lastView != null) {
            restoreStatusPage()
        }
        lastView = view
        //第一次显示则更新状态页信息
        if (statusPage!!.root.parent == null) {
            // Copying the layout params and id lets the status page take the same position and be
            // found by the same id.
            statusPage!!.root.layoutParams = view.layoutParams
            statusPage!!.root.id = view.id
            //将原布局与状态页调整 ，显示状态页
            val parent = view.parent as ViewGroup
            val indexOfChild = parent.indexOfChild(view)
            parent.removeView(view)
            parent.addView(statusPage!!.root, indexOfChild)
        }
        //更新信息
        statusPage!!.spMsg.text = msg ?: ""
        statusPage!!.root.isClickable = l != null
    }

    /**恢复原界面*/
    fun restoreStatusPage() {
        if (lastView != null) {
            if (statusPage != null) {
                val parent = statusPage?.root?.parent
                if (parent != null && parent is ViewGroup) {
                    val parent1 = parent
                    val indexOfChild = parent1.indexOfChild(statusPage?.root)
                    parent1.removeView(statusPage?.root)
                    parent1.addView(lastView, indexOfChild)
                    lastView = null
                }
            }
        }
    }

    /**是否正在显示*/
    fun emptyIsShow(): Boolean {
        return lastView != null
    }

    fun clean() {
        listener = null
        view = null
        statusPage = null
        lastView = null
    }
}
