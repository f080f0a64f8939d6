/*
 * Shows a dialog for picking years from yearList, either as a checkable list when isZhishi is true
 * or as a three-column grid otherwise, and stores the picks in preferences. bindView first
 * restores each item's selection flag from the saved comma-joined string through resetYearList,
 * then attaches one of two adapters. Both adapters toggle isSelected directly on the shared list
 * items. Confirm reads those flags, saves them under the same per-user key and passes the string
 * to the listener; cancel only dismisses.
 */
package com.example.pklibrary.weight

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.CheckedTextView
import android.widget.TextView

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.pklibrary.R
import com.example.pklibrary.bean.StudyFilterInfoBean
import com.example.pklibrary.utils.SharePreferencesUtil
import com.example.pklibrary.utils.dialog.Dialog

/**
 * yearList is held by reference, so toggles made in the adapters change the caller's items too,
 * even when the dialog is cancelled; the next bindView overwrites them from preferences.
 */
class ScreenYearDialog(
    private val isZhishi: Boolean,
    private val lawId: String,
    private val zhishiId: String,
    private val yearList: MutableList<StudyFilterInfoBean.YearListDTO>,
    private val listener: CompleteListener? = null
) : Dialog(), View.OnClickListener {

    private lateinit var recycler: RecyclerView
    private lateinit var confirm: TextView
    private lateinit var cancel: TextView
    /**
     * Only one of adapter or adapterGrid is assigned, depending on isZhishi; reading the other
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var adapter: ScreenYearAdapter
    private lateinit var adapterGrid: ScreenYearGridAdapter

    override fun bindView(view: View) {
        super.bindView(view)
        // This must run before the adapters are built so the first bind already shows the saved
        // selection; it calls requireContext, so the fragment must be attached.
        resetYearList()
        recycler = view.findViewById(R.id.recycler)
        confirm = view.findViewById(R.id.dialog_confirm)
        cancel = view.findViewById(R.id.dialog_cancel)
        confirm.setOnClickListener(this)
        cancel.setOnClickListener(this)
        if (isZhishi) {
            recycler.layoutManager = LinearLayoutManager(requireContext())
            adapter = ScreenYearAdapter(yearList)
            recycler.adapter = adapter
        } else {
            recycler.layoutManager = GridLayoutManager(requireContext(), 3)
            adapterGrid = ScreenYearGridAdapter(yearList)
            recycler.adapter = adapterGrid
        }
    }

    /**
     * 重置年份列表选中状态
     */
    fun resetYearList() {
        val userId = SharePreferencesUtil.getUserId(requireContext())
        // This key format must match the one used in onClick, e.g. userId "7", lawId "3", zhishiId
        // "12" gives "user_screen_zhishi_7_3_12".
        val key = if (isZhishi) {
            String.format("user_screen_zhishi_%s_%s_%s", userId, lawId, zhishiId)
        } else {
            String.format("user_screen_test_%s_%s", userId, lawId)
        }
        val yearsStr = SharePreferencesUtil.getPreferences(key, "", requireContext())
        // A missing or empty stored value, including an empty selection saved by confirm, clears
        // every flag.
        if (TextUtils.isEmpty(yearsStr)) {
            yearList.forEach { it.isSelected = false }
        } else {
            // Matching is by exact string, e.g. stored "2019,2021" selects only items whose year
            // is "2019" or "2021"; stored years absent from the list are ignored.
            val years = yearsStr!!.split(",")
            yearList.forEach { item -> item.isSelected = years.contains(item.year) }
        }
    }

    override fun onClick(v: View) {
        if (v.id == R.id.dialog_confirm) {
            dismissAllowingStateLoss()
            val filterList = yearList.filter { it.isSelected }
            var selected = ""
            if (filterList.isNotEmpty()) {
                // E.g. selected items 2020 and 2022 give "2020,2022"; with nothing selected the
                // empty string is stored and later read back as no selection.
                selected = filterList.joinToString(",") { it.year }
            }
            val userId = SharePreferencesUtil.getUserId(requireContext())
            if (isZhishi) {
                val key= String.format("user_screen_zhishi_%s_%s_%s", userId, lawId, zhishiId)
                SharePreferencesUtil.putPreferences(key, selected, requireContext())
            } else {
                val key= String.format("user_screen_test_%s_%s", userId, lawId)
                SharePreferencesUtil.putPreferences(key, selected, requireContext())
            }
            // The listener gets exactly the stored string, which is empty when nothing is
            // selected.
            listener?.complete(selected)
        } else if (v.id == R.id.dialog_cancel) {
            dismissAllowingStateLoss()
        }
    }

    class Builder(
        fragmentManager: FragmentManager,
        private val isZhishi: Boolean,
        private val lawId: String,
        private val zhishiId: String,
        private val yearList: MutableList<StudyFilterInfoBean.YearListDTO>,
        private val listener: CompleteListener? = null
    ) : Dialog.Builder(fragmentManager) {
        init {
            // The list variant uses a narrower width factor than the grid, and both use the same
            // height factor.
            setLayoutRes(R.layout.screen_year_dialog)
                .setScreenWidthAspect(if (isZhishi) 0.8f else 0.9f)
                .setScreenHeightAspect(0.7f)
        }

        override fun create(): Dialog {
            return apply(ScreenYearDialog(isZhishi, lawId, zhishiId, yearList, listener))
        }
    }

    class ScreenYearAdapter(list: MutableList<StudyFilterInfoBean.YearListDTO>) :
        BaseQuickAdapter<StudyFilterInfoBean.YearListDTO, BaseViewHolder>(R.layout.screen_year_dialog_item, list) {
        override fun convert(holder: BaseViewHolder, bean: StudyFilterInfoBean.YearListDTO) {
            holder.setText(
                R.id.tv_title,
                if (bean.year == "MN") "模拟试题" else bean.year
            )
            holder.setText(R.id.tv_num, "共有" + bean.passesNum + "题")
            holder.getView<CheckedTextView>(R.id.tv_check).isChecked = bean.isSelected
            holder.itemView.setOnClickListener {
                bean.isSelected = !bean.isSelected
                // The click listener is reassigned on every bind so it toggles the bean currently
                // bound to this row; notifyDataSetChanged then rebinds all rows.
                notifyDataSetChanged()
            }
        }
    }

    class ScreenYearGridAdapter(list: MutableList<StudyFilterInfoBean.YearListDTO>) :
        BaseQuickAdapter<StudyFilterInfoBean.YearListDTO, BaseViewHolder>(R.layout.screen_year_dialog_grid_item, list) {
        override fun convert(holder: BaseViewHolder, bean: StudyFilterInfoBean.YearListDTO) {
            holder.setText(R.id.tv_name, bean.year)
            // The grid marks selection by background and text color instead of a checkbox.
            if (bean.isSelected) {
                holder.setBackgroundRes(R.id.tv_name, R.drawable.bg_f2f8ff_radio_6)
                holder.setTextColor(R.id.tv_name, Color.parseColor("#217ff3"))
            } else {
                holder.setBackgroundRes(R.id.tv_name, R.drawable.bg_f5f5f5_radio_6)
                holder.setTextColor(R.id.tv_name, Color.parseColor("#666666"))
            }
            holder.itemView.setOnClickListener {
                bean.isSelected = !bean.isSelected
                notifyDataSetChanged()
            }
        }
    }

    interface CompleteListener {
        /**
         * From this class it is only called with a comma-joined year string or an empty string,
         * never null.
         */
        fun complete(years: String?)
    }
}
