/*
 * Shows a list of added or revised law documents for one law id and opens a tapped item in
 * PdfActivity. initIntent reads the id. initViewAndData shows an error page if the id is null or
 * empty; otherwise it sets up the RecyclerView and asks the view model to load. The observer in
 * initModel hides the loading dialog and either fills the adapter or shows an empty page. Before a
 * tap can open a document, it is checked against stored permissions for this law id.
 */
package com.example.pklibrary.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.pklibrary.base.BaseActivity
import com.example.pklibrary.base.BaseAdapter
import com.example.pklibrary.bean.BaseErrorBean
import com.example.pklibrary.bean.LawsAndRegulationsBean
import com.example.pklibrary.databinding.ActivityLawsAndRegulationsBinding
import com.example.pklibrary.databinding.ItemCsTwoBinding
import com.example.pklibrary.utils.DensityUtil
import com.example.pklibrary.utils.ItemDecorationBottom
import com.example.pklibrary.utils.SharePreferencesUtil
import com.example.pklibrary.utils.VipUtils
import com.example.pklibrary.viewmodel.LawsAndRegulationsViewModel

/*
法律法规新增\修订详情
*/
class LawsAndRegulationsActivity : BaseActivity<ActivityLawsAndRegulationsBinding,
        LawsAndRegulationsViewModel>() {


    /**
     * Created lazily on first access, and the same instance is used by the list setup and the
     * observer.
     */
    private  val adapter:ListAdapter by lazy { ListAdapter() }
    /**
     * Nullable because the extra may be missing; initViewAndData checks it before any request is
     * made.
     */
    private var lawId:String ?= null
    override fun getViewBinding(): ActivityLawsAndRegulationsBinding {
        return ActivityLawsAndRegulationsBinding.inflate(layoutInflater)
    }

    override fun initViewAndData() {
        setTitle("法律法规新增\\修订详情")
        if (lawId.isNullOrEmpty()){
            showEmptyPager("出错啦，请退出稍候再试~")
            return
        }
        binding.alarRv.layoutManager = LinearLayoutManager(this)
        binding.alarRv.addItemDecoration(ItemDecorationBottom(DensityUtil.dp2px(this,1f)))
        binding.alarRv.adapter = adapter
        showDialogLoading()
        // The early return above guarantees a non-null, non-empty id here.
        model.getListData(lawId!!)

    }

    override fun initIntent(intent: Intent) {
        lawId = intent.getStringExtra("lawId")
    }

    override fun getViewModel(): Class<LawsAndRegulationsViewModel> {
      return LawsAndRegulationsViewModel::class.java
    }

    override fun errorEvent(bean: BaseErrorBean) {
        super.errorEvent(bean)
        // Replaces the page with the error message carried by the error bean.
        showEmptyPager(bean.msg)
    }

    override fun initClick() {

    }

    override fun initModel() {
        model.listData.observe(this){
            hideDialogLoading()
            // A null list and an empty list both lead to the "no data" page.
            if (it.isNullOrEmpty()){
                showEmptyPager("暂无数据")
            }else{
                adapter.setData(it)
            }
        }
    }


    inner class ListAdapter:BaseAdapter<ItemCsTwoBinding>(){

        override fun initVH(
            binding: ItemCsTwoBinding,
            holder: BaseViewHolder
        ) {
        // The listener is attached once per view holder and reads holder.layoutPosition at click
        // time, so it follows whichever item the holder currently shows.
        binding.root.setOnClickListener {
            // Any exception in the click handling, including a bad position or cast, is printed,
            // and the click then does nothing.
            try {
                // With no permissions stored for this law id (a null id is looked up as ""), the
                // PDF never opens. If neither VIP product id is stored, a "no permission" toast is
                // shown; otherwise VipUtils.checkPermission is called with the "SOURCE_STUDY" tag.
                if (SharePreferencesUtil.getUserPermissions(it.context, lawId ?: "")
                        .isEmpty()
                ) {
                    if (SharePreferencesUtil.getVipProductId(this@LawsAndRegulationsActivity.context)
                            .isNullOrEmpty() && SharePreferencesUtil.getBigVipProductId(this@LawsAndRegulationsActivity.context)
                            .isNullOrEmpty()
                    ) {
                        showToast("无权限")
                        return@setOnClickListener
                    }
                    VipUtils.checkPermission(this@LawsAndRegulationsActivity.context,
                        lawId ?: "", "SOURCE_STUDY"
                    )
                    return@setOnClickListener
                }
                val bean = mData[holder.layoutPosition] as LawsAndRegulationsBean
                // Opens the item's url in PdfActivity, with its name.
                readyGo(PdfActivity::class.java, PdfActivity.getBundle(bean.url,bean.name))
            }catch (e:Exception){
                e.printStackTrace()

            }

        }

        }

        override fun createViewBinding(
            parent: ViewGroup,
            viewType: Int
        ): ItemCsTwoBinding {
            return ItemCsTwoBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        }

        override fun onBindViewHolder(
            holder: BaseViewHolder,
            position: Int
        ) {
            // Each item is cast to LawsAndRegulationsBean, and only its name is bound.
            val bean = mData[position] as LawsAndRegulationsBean
            holder.binding.icoLawName.text = bean.name
        }


    }


    companion object{

        /**
         * Stores the id under "lawId", the key initIntent reads.
         */
        fun getBundle(lawId: String):Bundle{
            return Bundle().apply {
                putString("lawId",lawId)
            }
        }

    }



}
