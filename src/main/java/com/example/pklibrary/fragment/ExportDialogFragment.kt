/*
 * Shows a full-screen dialog where the user picks laws from a two-column grid, sends the picked
 * ids to an activity-scoped CSFragmentViewModel for export, and then shows the returned link in a
 * panel with a copy button. Each time the dialog starts, the grid is refilled from the view
 * model's listData and the result panel is hidden. Tapping export collects the selected ids from
 * the adapter, shows a loading dialog and raises awaitingExport. The exportString and errorMsg
 * observers act only while that flag is up, so each click is answered by one result or one error.
 */
package com.example.pklibrary.fragment

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.pklibrary.R
import com.example.pklibrary.bean.CSQuestionBean
import com.example.pklibrary.utils.ToastUtils
import com.example.pklibrary.viewmodel.CSFragmentViewModel
import com.example.pklibrary.weight.LoadingDialog

class ExportDialogFragment : DialogFragment() {

    private var exportExit: ImageView? = null
    private var exportParent: LinearLayout? = null
    private var exportRecyclerview: RecyclerView? = null
    private var exportOut: TextView? = null
    private var successParent: LinearLayout? = null
    private var success_title: TextView? = null
    private var successUrl: TextView? = null
    private var successCopy: TextView? = null
    private var model: CSFragmentViewModel? = null
    /**
     * Built on first use. It calls requireContext, so it must only be touched while the fragment
     * is attached.
     */
    private val loading by lazy {
        LoadingDialog(requireContext())
    }


    private var adapter: ExportAdapter = ExportAdapter()

    /**
     * Both observers share a view model scoped to the activity, so they may receive a value left
     * over from an earlier export. This flag makes them ignore any value that was not requested by
     * a click in this dialog.
     */
    private var awaitingExport = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The no-title feature must be requested before the dialog's content is set, so this runs
        // before the layout is inflated.
        initDialog()
        return inflater.inflate(R.layout.mine_fragment_dialog_export, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order matters: initView dereferences the recycler view found here, and initModel
        // returns without registering observers unless initView has already set model.
        findView()
        initView()
        initModel()
        initClick()
    }


    private fun initModel() {
        model?.exportString?.observe(this) {
            if (!awaitingExport) return@observe
            awaitingExport = false
            loading.hideDialogLoading()
            successParent?.visibility = View.VISIBLE
            // A null or empty string counts as a failure, and the failure title is shown instead
            // of a link.
            if (it.isNullOrEmpty()) {
                success_title?.text = "导出失败"
            } else {
                // The title depends on the tag the dialog was shown with. Any tag other than these
                // two leaves the title as it already was.
                if (TextUtils.equals(tag, "collect")) {
                    success_title?.text = "收藏本导出成功"
                } else if (TextUtils.equals(tag, "error")) {
                    success_title?.text = "错题本导出成功"
                }
                successUrl?.text = it
            }
            // After an empty result, both the export and copy buttons stop responding to clicks.
            if (it.isNullOrEmpty()) {
                exportOut?.isClickable = false
                successCopy?.isClickable = false
            }
        }
        model?.errorMsg?.observe(this) {
            if (!awaitingExport) return@observe
            awaitingExport = false
            loading.hideDialogLoading()
            successParent?.visibility = View.VISIBLE
            // A null error object falls back to the same failure title as an empty export result.
            success_title?.text = it?.msg ?: "导出失败"
            exportOut?.isClickable = false
            successCopy?.isClickable = false
        }
    }

    private fun initClick() {
        exportExit?.setOnClickListener {
            this.dismiss()
        }
        exportOut?.setOnClickListener {
            // This also clears the selection flags and rebinds the items. An empty array
            // stops here, and no request is sent.
            val selectList = adapter.getSelectList()
            if (selectList.isEmpty()) {
                ToastUtils.showShortToast(requireContext(), "请先选择要导出的法")
                return@setOnClickListener
            }
            loading.showDialogLoading()
            // The flag is raised before the request is made, so a result that arrives during the
            // call is still accepted.
            awaitingExport = true
            model?.exportCtbObject(selectList)
        }
        successCopy?.setOnClickListener {
            val url = successUrl?.text
            // When no link is shown, nothing is copied and the dialog stays open.
            if (TextUtils.isEmpty(url)) return@setOnClickListener
            val cm =
                context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val mClipData = ClipData.newPlainText(null, url)
            cm.setPrimaryClip(mClipData)
            ToastUtils.showShortToast(requireContext(), "复制成功")
            dismiss()
        }
    }


    private fun initView() {
        // The lookup is keyed on the host activity, so the host must be a FragmentActivity. It
        // gets the same instance as every other user of that activity.
        model = ViewModelProvider(context as FragmentActivity)[CSFragmentViewModel::class.java]
        exportRecyclerview!!.layoutManager = GridLayoutManager(context, 2)
        exportRecyclerview!!.adapter = adapter
    }

    private fun findView() {
        exportExit = requireView().findViewById(R.id.export_exit)
        exportParent = requireView().findViewById(R.id.export_parent)
        exportRecyclerview = requireView().findViewById(R.id.export_recyclerView)
        exportOut = requireView().findViewById(R.id.export_out)
        successParent = requireView().findViewById(R.id.success_parent)
        success_title = requireView().findViewById(R.id.success_title)
        successUrl = requireView().findViewById(R.id.success_url)
        successCopy = requireView().findViewById(R.id.success_copy)
    }


    private fun initDialog() {
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = dialog!!.window
        dialog!!.setCanceledOnTouchOutside(true)
        window!!.let {
            // A transparent background with zero dim leaves all visible styling to the inflated
            // layout, which fills the screen.
            it.setBackgroundDrawable(ColorDrawable(0))
            val layoutParams = it.attributes
            layoutParams.dimAmount = 0f
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
            it.attributes = layoutParams
        }
    }

    override fun onStart() {
        super.onStart()
        // Hides the link panel left over from an earlier export whenever the dialog starts again.
        successParent?.visibility = View.GONE
        // A null listData value shows an empty grid.
        val listValue = model?.listData?.value ?: arrayListOf()
        adapter.setData(listValue)
    }

    inner class ExportAdapter : RecyclerView.Adapter<ExportAdapter.ExportViewHolder>() {

        /**
         * Holds references to the same beans as the view model's list, so selection flags set here
         * are stored on those shared objects.
         */
        private var dataList: ArrayList<CSQuestionBean> = arrayListOf()

        // Collects the selected law ids and clears their selection
        @SuppressLint("NotifyDataSetChanged")
        fun getSelectList(): Array<String> {
            val listId = arrayListOf<String>()
            dataList.forEach {
                if (it.isSelect) {
                    listId.add(it.lawId)
                    it.isSelect = false
                }
            }
            notifyDataSetChanged()
            return listId.toTypedArray()
        }

        @SuppressLint("NotifyDataSetChanged")
        fun setData(data: ArrayList<CSQuestionBean>) {
            dataList.clear()
            dataList.addAll(data)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExportViewHolder {
            return ExportViewHolder(
                layoutInflater.inflate(
                    R.layout.mine_item_export,
                    parent,
                    false
                )
            )
        }

        override fun onBindViewHolder(holder: ExportViewHolder, position: Int) {
            val item = dataList[position]
            // Shows at most the first two characters of the name. For example, a four-character
            // name shows only its first two characters, and an empty name shows an empty label.
            holder.itemExportLawname.text =
                if (item.lawName.isEmpty()) "" else if (item.lawName.length > 2) item.lawName.substring(
                    0,
                    2
                ) else item.lawName
            if (item.isSelect) {
                holder.itemExportPoint.setBackgroundResource(R.mipmap.mine_export_select)
            } else {
                holder.itemExportPoint.setBackgroundResource(R.mipmap.mine_export_un_select)
            }
        }

        override fun getItemCount(): Int = dataList.size

        inner class ExportViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var itemExportPoint: TextView = itemView.findViewById(R.id.item_export_point)
            var itemExportLawname: TextView = itemView.findViewById(R.id.item_export_lawName)

            init {
                itemView.setOnClickListener {
                    // Toggles the flag directly on the bean, then redraws only that row so its
                    // selected or unselected icon updates.
                    val data = dataList[layoutPosition]
                    data.isSelect = !data.isSelect
                    notifyItemChanged(layoutPosition)
                }
            }
        }
    }
}
