/*
 * Lists the user's study templates and lets them switch the active one, add a new one, or delete
 * selected ones. initViewAndData sets up the toolbar, list and spacing, then starts the first
 * load. initModel observes the view model's LiveData, so each load, switch, delete or delete-all
 * ends by refreshing the adapter or updating it in place. Clicks on the bottom button and on row
 * views send user actions to the view model. The inner adapter holds the rows and a sorted set of
 * checked positions; the activity reads the set through deleteJson and clears it through
 * changeMode or delete.
 */
package com.example.pklibrary.activity

import android.graphics.Color
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.pklibrary.R
import com.example.pklibrary.base.BaseActivity
import com.example.pklibrary.bean.TempLateListBean
import com.example.pklibrary.databinding.ActivityTemplateListBinding
import com.example.pklibrary.databinding.ItemTemplateListBinding
import com.example.pklibrary.interfac.DialogItemClickListener
import com.example.pklibrary.utils.DensityUtil
import com.example.pklibrary.utils.DialogUtil
import com.example.pklibrary.utils.SharePreferencesUtil
import com.example.pklibrary.viewmodel.TemplateListActivityViewModel
import java.util.TreeSet

class TemplateListActivity : BaseActivity<ActivityTemplateListBinding,TemplateListActivityViewModel>() {
    /**
     * Created in initViewAndData, so every use goes through ?.let and does nothing before then.
     */
    private var adapter: TemplateListAdapter? =null
    override fun getViewBinding(): ActivityTemplateListBinding {
        return ActivityTemplateListBinding.inflate(layoutInflater)
    }

    override fun initViewAndData() {
        setTitle("学习模版")
        val permissions = SharePreferencesUtil.getUserPermissions(this)
        // The edit action and the bottom button are offered only when the stored permissions
        // contain "2"; without it the list can't enter selection mode or add templates, though
        // switching a row's state still works.
        if(permissions.contains("2")){
            setToolBarRightTv("编辑", Color.parseColor("#217ff3")){ v ->
                adapter?.let {
                    // With a single template, edit mode is refused, so the last remaining template
                    // can never be selected for deletion.
                    if(it.itemCount==1){
                        showToast("模版数量为1，不能删除。")
                        return@let
                    }
                    // changeMode returns the new mode: true means selection mode was just entered
                    // and both labels switch to the delete and cancel texts, false restores the
                    // add and edit texts.
                    if(it.changeMode()){
                        binding.atlBtn.text="删除模版"
                        (v as TextView).text="取消"
                    }else{
                        binding.atlBtn.text="新增模版"
                        (v as TextView).text="编辑"
                    }
                }
            }
        }
        binding.atlBtn.visibility=if (permissions.contains("2")) View.VISIBLE else View.GONE
        binding.atlRv.layoutManager=LinearLayoutManager(context)
        // Spacing between rows: position 0 gets no top offset, and position 1 and later get 12dp
        // converted to pixels above them.
        binding.atlRv.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val layoutPosition = parent.getChildLayoutPosition(view)
                if (layoutPosition>0){
                    outRect.top = DensityUtil.dp2px(context, 12f)
                }
            }
        })
        adapter= TemplateListAdapter()
        binding.atlRv.adapter=adapter
        // The loading dialog stays up until the templateList observer either receives rows or
        // gives up after the retries.
        showDialogLoading()
        model.loadTemplateList()
    }

    /**
     * Number of retries the runnable has made; the observer reads it to decide when to stop
     * waiting and show the empty page.
     */
    private var count=0
    // Retries loading the template list after a delay, at most three times
    private val runnable = Runnable {
        Thread.sleep(10000)
        // The list is checked again after the sleep, so a load that already returned rows in the
        // meantime is not repeated.
        if(model.templateList.value.isNullOrEmpty()&&count<3){
            model.loadTemplateList()
            count++
        }
    }

    override fun initModel() {
        model.templateList.observe(this@TemplateListActivity){
                value:List<TempLateListBean>? ->
            if (value.isNullOrEmpty()){
                if (count>=3){
                    hideDialogLoading()
                    showEmptyPager("暂无数据")
                    return@observe
                }
                try {
                    // A new Thread is made for each empty emission, so each one schedules its own
                    // delayed check.
                    Thread(runnable).start()
                }catch (e: IllegalThreadStateException){
                    println("################################################")
                    e.printStackTrace()
                    println("################################################")
                }
                return@observe
            }
            hideDialogLoading()
            // Brings back the normal content if an earlier empty result had shown the empty page.
            if (emptyIsShow()) restoreStatusPage()
            adapter?.setData(value)
        }
        // A successful switch reloads the list so the new state "2" row shows; the loading dialog
        // stays until that reload delivers rows.
        model.switchTemplate.observe(this@TemplateListActivity) {
            isSuccess ->
            if(isSuccess){
                model.loadTemplateList()
            }else{
                hideDialogLoading()
                showToast("模版切换失败")
            }
        }
        // The adapter removes the checked rows locally instead of reloading and leaves selection
        // mode, so the toolbar and button labels are reset to match.
        model.deleteTemplate.observe(this@TemplateListActivity) {
            hideDialogLoading()
            adapter?.delete()
            setToolBarRightTvText("编辑")
            binding.atlBtn.text="新增模版"
        }
        // After a delete-all the whole list is fetched again.
        model.deleteAllTemplate.observe(this@TemplateListActivity) {
            hideDialogLoading()
            model.loadTemplateList()
        }
    }

    override fun initClick() {
        binding.atlBtn.setOnClickListener {
            adapter?.let {
                // In selection mode the button deletes the checked rows; otherwise control falls
                // through to opening TemplateModeActivity.
                if(it.showType){
                    val deleteJson = it.deleteJson
                    // An empty string means no row is checked.
                    if(deleteJson.isEmpty()){
                        showToast("请先选择要删除的模版")
                    }else{
                        showDialogLoading()
                        model.deleteTemplates(deleteJson)
                    }
                    return@setOnClickListener
                }
            }
            readyGo(TemplateModeActivity::class.java, null)
        }
    }

    override fun onActivityResult(result: ActivityResult) {
        // The result is passed back to this screen's caller and the list is reloaded.
        if (result.resultCode==RESULT_OK){
            setResult(RESULT_OK)
            model.loadTemplateList()
        }
    }

    override fun getViewModel(): Class<TemplateListActivityViewModel> {
        return TemplateListActivityViewModel::class.java
    }


    
    /***********************************************************************************************
     *                                                                                             *
     * Adapter 列表适配器                                                   *
     *                                                                                             *
     **********************************************************************************************/
    inner class TemplateListAdapter: RecyclerView.Adapter<TemplateListAdapter.ViewHolder>(){
        /**
         * Rows in display order; the positions in otherList index into this list.
         */
        private val data = ArrayList<TempLateListBean>()
        /**
         * True while selection mode is on; onBindViewHolder reads it to decide whether checkboxes
         * are shown.
         */
        internal var showType=false
        /**
         * Checked positions. A TreeSet keeps them unique and ascending, so ids come out in list
         * order and delete can walk them from highest to lowest.
         */
        private val otherList = TreeSet<Int>()
        /**
         * Joins the ids of checked rows with commas and drops the trailing comma; e.g. positions
         * {0,2} over ids a,b,c give "a,c", and no checked rows give "".
         */
        val deleteJson:String
            get() {
                var json=""
                if(otherList.size==0)return json
                val ids = StringBuilder()
                for (i in otherList){
                    ids.append(data[i].id)
                    ids.append(",")
                }
                if (ids.endsWith(",")) ids.substring(0,ids.length-1).also { json=it }
                return json
            }

        /**
         * Toggling always clears the checked positions, so re-entering selection mode starts with
         * nothing checked.
         */
        fun changeMode():Boolean{
            showType=!showType
            otherList.clear()
            notifyDataSetChanged()
            return showType
        }

        fun setData(value: List<TempLateListBean>) {
            data.clear()
            data.addAll(value)
            notifyDataSetChanged()
        }

        /**
         * The new bean becomes the first row.
         */
        fun addData(bean:TempLateListBean) {
            data.add(0,bean)
            notifyItemInserted(0)
        }
        /**
         * Leaves selection mode whether or not anything was checked, so the list is redrawn
         * without checkboxes in both branches.
         */
        fun delete() {
            showType=false
            if(otherList.size==0) {
                notifyDataSetChanged()
            }else{
                // Removal runs from the highest position down so earlier removals don't shift
                // later indices; {0,2} removes index 2, then index 0.
                for(value in otherList.descendingIterator()){
                    data.removeAt(value)
                }
                otherList.clear()
                notifyDataSetChanged()
            }
        }
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(ItemTemplateListBinding.inflate(LayoutInflater.from(parent.context),parent,false))
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val bean = data[position]
            // Checkboxes appear only in selection mode, and only on rows whose state isn't "2" and
            // whose templateId is empty; while a checkbox is shown, the state view ignores clicks.
            if(showType&&bean.state!="2"&&bean.templateId.isEmpty()) {
                holder.binding.itlSelect.visibility=View.VISIBLE
                // Checked state is restored from otherList because holders are reused for other
                // positions.
                holder.binding.itlSelect.isChecked=otherList.contains(position)
                holder.binding.itlState.isClickable=false
            } else{
                holder.binding.itlSelect.visibility=View.GONE
                holder.binding.itlState.isClickable=true
            }
            // Row numbers are 1-based: position 0 shows "1".
            holder.binding.itlNum.text= "${position+1}"
            holder.binding.itlTitle.text= bean.name
            val state=holder.binding.itlState
            // A state "2" row gets the red style and one label; every other state gets the blue
            // style and a choose label.
            if (bean.state=="2") {
                state.text= "使用中"
                state.setBackgroundResource(R.drawable.bg_ff2d2d_radio_20_store_1)
                state.setTextColor(Color.parseColor("#ff2d2d"))
            } else {
                state.text= "选择"
                state.setBackgroundResource(R.drawable.bg_217ff3_radio_20_store_1)
                state.setTextColor(Color.parseColor("#217ff3"))
            }
            // veidoo "1" gets one label; any other value, including empty, gets the other.
            holder.binding.itlCreateType.text= if (bean.veidoo=="1") "批次维度" else "年份维度"
            // Two-line text: level1, a line break, then level2; the same pattern follows for
            // level3 and level4.
            holder.binding.itlBottomTv2.text= StringBuilder(bean.level1).run {
                append("\n")
                append(bean.level2)
            }
            holder.binding.itlBottomTv3.text= StringBuilder(bean.level3).run {
                append("\n")
                append(bean.level4)
            }
        }

        override fun getItemCount(): Int {
            return data.size
        }

        inner class ViewHolder(val binding: ItemTemplateListBinding) : RecyclerView.ViewHolder(binding.root) {
            private val selectList=listOf("保留记录","重新开始")
            private val selectList2=listOf("保留记录","不保留记录")
            init {
                binding.root.setOnClickListener {
                    // Row taps toggle selection only while the checkbox is visible, i.e. in
                    // selection mode on an eligible row.
                    if(binding.itlSelect.visibility!=View.VISIBLE)return@setOnClickListener
                    binding.itlSelect.run {
                        val isChecked=isChecked
                        setChecked(!isChecked)
                        if(!isChecked) {
                            // The position is read at tap time, so it matches the row currently
                            // bound to this holder.
                            otherList.add(layoutPosition)
                        } else {
                            otherList.remove(layoutPosition)
                        }
                    }
                }
                with(binding.itlState){
                    setOnClickListener {
                        // The bean is looked up when the click happens, because a holder is
                        // rebound to different positions over time.
                        val bean = data[layoutPosition]
                        val state=bean.state
                        // Tapping the state on a row that is already state "2" does nothing.
                        if(state!="2") {
                            // A type "3" row leads, after confirmation, to the delete-all request;
                            // any other type leads to a switch request for that row.
                            if (bean.type=="3"){
                                DialogUtil.show2ButtonDialog(
                                    this@TemplateListActivity.context,
                                    "已上线本年度最新知识点，为了不影响您的学习，请切换到最新知识点",
                                    "取消",
                                    "确定",
                                    object : DialogUtil.DialogClickListener {
                                        override fun confirm() {
                                            DialogUtil.showBottomListDialog(
                                                this@TemplateListActivity.context,
                                                "",
                                                selectList2,
                                                object :
                                                    DialogItemClickListener {
                                                    override fun confirm(result: String) {
                                                        // Picking the second option sends "1"; the first
                                                        // sends "2".
                                                        val type=if (result==selectList2[1]) "1" else "2"
                                                        showDialogLoading()
                                                        model.deleteAllTemplate(type)
                                                    }
                                                }
                                            )
                                        }

                                        override fun cancel() {}
                                    })
                            }else{
                                DialogUtil.show2ButtonDialog(
                                    this@TemplateListActivity.context,
                                    "更换模板后，学习进度会随着模板变化",
                                    "取消",
                                    "确定",
                                    object : DialogUtil.DialogClickListener {
                                        override fun confirm() {
                                            DialogUtil.showBottomListDialog(
                                                this@TemplateListActivity.context,
                                                "",
                                                selectList,
                                                object :
                                                    DialogItemClickListener {
                                                    override fun confirm(result: String) {
                                                        // The loading dialog is hidden later by the
                                                        // switch-failure branch or once the reload delivers
                                                        // rows.
                                                        showDialogLoadingWithImg(R.mipmap.custom_loading)
                                                        // Picking the second option sends "3"; the first
                                                        // sends "2", together with this row's id.
                                                        val type=if (result==selectList[1]) "3" else "2"
                                                        model.templateSwitch(type,bean.id)
                                                    }
                                                }
                                            )
                                        }

                                        override fun cancel() {}
                                    })
                            }
                        }
                    }
                }
            }
        }
    }

    

}
