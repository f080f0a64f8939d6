/*
 * Builds a scoring template for either batches or years, chosen by the TYPE extra. It asks the
 * view model for a list of weight names and shows them as editable rows in the upper list. The
 * lower list always gets three fixed knowledge-level rows. Both lists use one adapter class whose
 * text watchers write each edited number straight back into the TemplateWeightBean it holds. Save
 * and Preview both gather the name field and those beans into a TemplateAddBean through
 * getRequestBean: Save sends it to the view model and closes when addResult fires, and Preview
 * opens PreviewTemplateActivity with it.
 */
package com.example.pklibrary.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.pklibrary.R
import com.example.pklibrary.base.BaseActivity
import com.example.pklibrary.bean.BaseErrorBean
import com.example.pklibrary.bean.TemplateAddBean
import com.example.pklibrary.bean.TemplateWeightBean
import com.example.pklibrary.databinding.ActivityCreateTemplateBinding
import com.example.pklibrary.databinding.ItemCreateTemplateBinding
import com.example.pklibrary.utils.DialogUtil
import com.example.pklibrary.utils.StringUtils
import com.example.pklibrary.utils.VipUtils
import com.example.pklibrary.viewmodel.CreateTemplateActivityViewModel

class CreateTemplateActivity : BaseActivity<ActivityCreateTemplateBinding, CreateTemplateActivityViewModel>() {
    /**
     * Upper list: one row per weight name returned by the view model; getRequestBean later
     * attaches its data list to the request as aiUserTemplateDetails.
     */
    private var adapter: CreateTemplateAdapter? = null
    /**
     * Lower list: always the three rows LEVEL_1, LEVEL_2 and LEVEL_3, whose eachScore values
     * become level1, level2 and level3 of the request.
     */
    private var adapter2: CreateTemplateAdapter? = null
    /**
     * Must be assigned before setTipsText, initViewAndData, the click handlers or getRequestBean
     * read it, since reading an unassigned lateinit property throws.
     */
    private lateinit var type:String//1:批次；其他：年份
    /**
     * Substitutes the placeholder text "typeText" in both tip string resources with the word for
     * batch or year, so one pair of resources serves both template kinds.
     */
    private fun setTipsText(){
        val type= if(this.type=="1") "批次" else "年份"
        val str1=getString(R.string.create_template_tips_1).replace("typeText",type)
        val str2=getString(R.string.create_template_tips_2).replace("typeText",type)
        binding!!.actSetWeightTxt.text=str1
        binding!!.actSetZhishiTxt.text=str2
    }

    override fun getViewBinding(): ActivityCreateTemplateBinding {
        return ActivityCreateTemplateBinding.inflate(layoutInflater)
    }

    /**
     * A missing extra makes the non-null assertion throw; the catch turns that into a toast and
     * the empty pager instead of a crash.
     */
    override fun initIntent(intent: Intent) {
        kotlin.runCatching {
            type= intent.getStringExtra(TYPE)!!
        }.exceptionOrNull()?.let{
            showToast("数据错误请退出重试")
            showEmptyPager("数据错误请退出重试")
        }

    }

    override fun initViewAndData() {
        setTitle("创建模版")
        setToolBarRightTv("设置说明","#217ff3"){
            startWebViewActivity("http://pk.app-host.example//site/hd/resources/app/pk/pk_xuzhi.html")
        }
        val typeText=if(type=="1") "批次" else "年份"
        binding!!.apply {
            setTipsText()
            actRv1.layoutManager=LinearLayoutManager(context)
            adapter=CreateTemplateAdapter("topList",typeText)
            actRv1.adapter=adapter
            actRv2.layoutManager=LinearLayoutManager(context)
            adapter2=CreateTemplateAdapter("bottomList",typeText)
            actRv2.adapter=adapter2

            showDialogLoading()
            // The loading dialog opened here is closed by the templateWeightList observer in
            // initModel.
            model.getTemplateWeightList(type)
        }
    }

    override fun initModel() {
        // A null or empty result shows the empty pager. Otherwise each name is wrapped in a fresh
        // bean for the upper list, and the lower list is reset to the three level rows with
        // maxValue 1000.
        model.templateWeightList.observe(this){
            hideDialogLoading()
            if(it==null||it.isEmpty()){
                showEmptyPager("数据加载失败，请稍候再试")
                return@observe
            }
            val list=ArrayList<TemplateWeightBean>()
            it.forEach { weightName->
                list.add(TemplateWeightBean(weightName))
            }
            adapter!!.setData(list)
            val list2=ArrayList<TemplateWeightBean>()
            list2.add(TemplateWeightBean(LEVEL_1, maxValue = 1000))
            list2.add(TemplateWeightBean(LEVEL_2, maxValue = 1000))
            list2.add(TemplateWeightBean(LEVEL_3, maxValue = 1000))
            adapter2!!.setData(list2)
        }
        // Any emission is treated as success, so the screen returns RESULT_OK to its caller and
        // closes.
        model.addResult.observe(this){
            hideDialogLoading()
            showToast("模版添加成功")
            setResult(Activity.RESULT_OK)
            finish()
        }

    }

    /**
     * Only failures tagged "addTemplate" get a toast here; other tags are ignored.
     */
    override fun errorEvent(bean: BaseErrorBean) {
        if(bean.tag=="addTemplate"){
            showToast("模版添加失败，请稍后再试")
        }
    }

    override fun initClick() {
        binding!!.apply {
            actSave.setOnClickListener {
                // Whenever checkBigPermission returns true, the click stops here and no request is
                // built.
                if(VipUtils.checkBigPermission(context,"SOURCE_TEMPLATE")){
                    return@setOnClickListener
                }
                val bean=getRequestBean()
                // A null bean means validation already showed its own toast.
                if(bean!=null){
                    showDialogLoadingWithImg(R.mipmap.custom_loading)
                    model.addTemplate(bean)
                }
            }
            actPreview.setOnClickListener {
                if(VipUtils.checkBigPermission(context,"SOURCE_TEMPLATE")){
                    return@setOnClickListener
                }
                val bean=getRequestBean()
                if(bean!=null){
                    val content="确定" +(if(type=="1") "批次" else "年份") +"设置完成并查看预览吗?"
                    DialogUtil.show2ButtonDialog(context,content,"再想想","前往查看",object :
                        DialogUtil.DialogClickListener {
                        override fun confirm() {
                            readyGo(PreviewTemplateActivity::class.java,PreviewTemplateActivity.getBundle(bean))
                        }

                        override fun cancel() {

                        }
                    })
                }
            }
        }
    }
    /**
     * Returns null after a toast when the trimmed name is empty, longer than 20 characters, or the
     * level scores fail checkLevelSize. For type "1", veidoo is 1. Lower rows are matched to
     * level1..level3 by their weightName, so a row with any other name is ignored.
     */
    private fun getRequestBean():TemplateAddBean?{
        binding!!.apply {
            val name= actName.text.toString().trim()
            if(name.isEmpty()){
                showToast("请输入模版名称")
                return null
            }

            if(name.length>20){
                showToast("模版名称长度应小于20个字")
                return null
            }
            val bean=TemplateAddBean(name=name, veidoo = type.toInt())
            adapter2!!.data.forEach {
                when(it.weightName){
                    LEVEL_1-> bean.level1=it.eachScore
                    LEVEL_2-> bean.level2=it.eachScore
                    LEVEL_3-> bean.level3=it.eachScore
                }
            }
            if(!bean.checkLevelSize()){
                showToast("请设置正确的知识点范围大小。")
                return null
            }
            bean.veidoo=type.toInt()
            bean.aiUserTemplateDetails=adapter!!.data
            return bean
        }
    }
    companion object{
        const val LEVEL_1="必须掌握"
        const val LEVEL_2="要掌握"
        const val LEVEL_3="拾遗"
        const val TYPE="type"
        /**
         * YELLOW #F4DA6A
        BLUE #70C9D7
         */
        const val YELLOW="#F4DA6A"
        const val BLUE="#70C9D7"
    }
    /**
     * type picks the layout: "bottomList" hides the quantity controls in each row, and any other
     * value shows them. typeText is the batch or year word used in the first row's tip.
     */
    class CreateTemplateAdapter(val type:String,val typeText:String):
        RecyclerView.Adapter<CreateTemplateAdapter.ViewHolder>() {
        val data= ArrayList<TemplateWeightBean>()
        @SuppressLint("NotifyDataSetChanged")
        fun setData(value: ArrayList<TemplateWeightBean>){
            data.clear()
            data.addAll(value)
            notifyDataSetChanged()
        }
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                ItemCreateTemplateBinding.inflate(LayoutInflater.from(parent.context),parent,false)
            )
        }
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item:TemplateWeightBean =data[position]
            holder.binding.ictName.text=item.weightName
            //名称中的年份不大于2017时背景设置为 f5f5f5，否则为白色
            kotlin.runCatching {
                StringUtils.getNumbers(item.weightName).group().apply {
                    holder.binding.ictBgView.setBackgroundColor(if(toInt()<=2017) Color.parseColor("#f5f5f5") else Color.WHITE)
                }
            }.exceptionOrNull()?.let{
                it.printStackTrace()
            }

            // The score field is editable only when the row allows values above 100; the lower
            // rows, with maxValue 1000, always qualify.
            holder.binding.ictNum.isEnabled=item.maxValue>100
            holder.binding.ictNum.setText(item.eachScore)
            holder.binding.ictNumMc.setText(item.weightScore)
            // Only the first row carries the column tips, so they act as a header for the list.
            holder.binding.ictTip1.visibility=if(position==0) View.VISIBLE else View.GONE
            holder.binding.ictTip2.visibility=if(position==0) View.VISIBLE else View.GONE
            if(position==0){
                holder.binding.ictTip2.text="${typeText}重要度"
            }
            holder.binding.ictSubMc.visibility=if(type=="bottomList") View.GONE else View.VISIBLE
            holder.binding.ictAddMc.visibility=if(type=="bottomList") View.GONE else View.VISIBLE
            holder.binding.ictNumMc.visibility=if(type=="bottomList") View.GONE else View.VISIBLE
            holder.binding.ictTip3.visibility=if(type=="bottomList") View.GONE else View.VISIBLE
        }

        override fun getItemCount(): Int {
            return data.size
        }

        companion object{
            const val TYPE_TOP="topList"
            const val TYPE_BOTTOM="bottomList"
        }

        /**
         * Listeners are attached once per holder and look up the bean by layoutPosition when they
         * fire, so a recycled holder always edits the row it currently shows.
         */
        inner class ViewHolder(val binding:ItemCreateTemplateBinding):RecyclerView.ViewHolder(binding.root){
            init {
                binding.ictSub.setOnClickListener {
                    val item=data[layoutPosition]
                    // subMc and addMc report whether the score changed; the field is only
                    // rewritten then.
                    if(item.subMc()){
                        binding.ictNum.setText(item.eachScore)
                    }
                }
                binding.ictAdd.setOnClickListener {
                    val item=data[layoutPosition]
                    if(item.addMc()){
                        binding.ictNum.setText(item.eachScore)
                    }
                }
                binding.ictNum.addTextChangedListener(object :TextWatcher{
                    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    }

                    // Parses the text, clamps it and stores it in eachScore. Text that does not
                    // parse, including an empty field, leaves num at 0, and a value below minValue
                    // also becomes 0. For example, typing 1500 with maxValue 1000 gives num 1000,
                    // which is stored and written back.
                    override fun afterTextChanged(s: Editable) {
                        val item=data[layoutPosition]
                        var num=0
                        kotlin.runCatching {
                            num=s.toString().toInt()
                            if(num< item.minValue){
                                num=0
                            }else if(num>item.maxValue){
                                num=item.maxValue
                            }
                        }.exceptionOrNull()?.let{
                            println("################################################")
                            it.printStackTrace()
                            println("################################################")
                        }
                        // setText below fires this watcher again. On that second pass the text
                        // already equals the stored value, so it returns here, which stops endless
                        // recursion. An empty field still falls through, so it gets rewritten as
                        // "0".
                        if(num.toString()==item.eachScore){
                            if(s.isNotEmpty()&&s.toString()==item.eachScore){
                                return
                            }
                        }
                        item.eachScore=num.toString()
                        binding.ictNum.setText(item.eachScore)
                        //setText后把光标移到文字末尾
                        binding.ictNum.setSelection(binding.ictNum.text.length)
                    }
                })
                //量词部分

                binding.ictSubMc.setOnClickListener {
                    val item=data[layoutPosition]
                    if(item.sub()){
                        binding.ictNumMc.setText(item.weightScore)
                    }
                }

                binding.ictAddMc.setOnClickListener {
                    val item=data[layoutPosition]
                    if(item.add()){
                        binding.ictNumMc.setText(item.weightScore)
                    }
                }

                binding.ictNumMc.addTextChangedListener(object :TextWatcher{
                    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    }

                    // Same parse, clamp and rewrite steps as the score watcher, applied to
                    // weightScore; the same equality check stops the setText call from
                    // re-triggering it forever.
                    override fun afterTextChanged(s: Editable) {
                        val item=data[layoutPosition]
                        var num=0
                        kotlin.runCatching {
                            num=s.toString().toInt()
                            if(num< item.minValue){
                                num=0
                            }else if(num>item.maxValue){
                                num=item.maxValue
                            }
                        }.exceptionOrNull()?.let{
                            it.printStackTrace()
                        }
                        if(num.toString()== item.weightScore){
                            if(s.isNotEmpty()&&s.toString()== item.weightScore){
                                return
                            }
                        }
                        item.weightScore=num.toString()
                        binding.ictNumMc.setText(item.weightScore)
                        //setText后把光标移到文字末尾
                        binding.ictNumMc.setSelection(binding.ictNumMc.text.length)
                    }
                })
            }
        }
    }

    override fun getViewModel(): Class<CreateTemplateActivityViewModel> {
        return CreateTemplateActivityViewModel::class.java
    }
}
