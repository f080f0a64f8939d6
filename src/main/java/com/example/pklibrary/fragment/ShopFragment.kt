/*
 * Shows a paged product list that loads through FragmentShopViewModel, supports pull-to-refresh
 * and load-more, and opens each product in a different way depending on its flags. getData records
 * whether the call is a refresh and moves pageNo forward, then asks the view model for that page.
 * The homeData observer either replaces or appends rows, depending on the last isRefresh, and
 * turns load-more on or off. When a page comes back empty or fails, pageNo is moved back so the
 * same page is requested next time.
 */
package com.example.pklibrary.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.pklibrary.activity.AcquireNewActivity
import com.example.pklibrary.base.BaseAdapter
import com.example.pklibrary.base.BaseFragment
import com.example.pklibrary.bean.BaseErrorBean
import com.example.pklibrary.bean.HomeShopBean
import com.example.pklibrary.databinding.FragmentShopBinding
import com.example.pklibrary.databinding.ItemHomeShopBinding
import com.example.pklibrary.utils.DensityUtil
import com.example.pklibrary.utils.GlideUtils
import com.example.pklibrary.utils.ItemDecorationTop
import com.example.pklibrary.utils.SharePreferencesUtil
import com.example.pklibrary.utils.WxUtil
import com.example.pklibrary.viewmodel.FragmentShopViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

//商城页
class ShopFragment : BaseFragment<FragmentShopBinding,FragmentShopViewModel>() {

    /**
     * Holds the last page requested. It starts at 0, so the first getData asks for page 1.
     */
    private var pageNo=0
    private val pageSize=20
    private val adapter by lazy { ShopAdapter() }
    /**
     * Only the latest getData call sets this flag, and the observer reads it when data arrives to
     * choose setData or addData.
     */
    private var isRefresh=true

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentShopBinding {
        return FragmentShopBinding.inflate(inflater,container,false)
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not only at setup.
        model?.getlxdhData()
    }

    override fun initViewAndData() {
        binding!!.fsRv.layoutManager=LinearLayoutManager(requireContext())
        binding!!.fsRv.addItemDecoration(ItemDecorationTop(DensityUtil.dp2px(requireContext(),12f)))
        binding!!.fsRv.adapter=adapter
        // The loading dialog is closed by hideDialogLoading when the observer receives a result.
        showDialogLoading()
        getData(true)
    }

    private fun getData(isRe:Boolean){
        this.isRefresh=isRe
        // The page number goes up even on a refresh, so onRefresh sets pageNo to 0 first to get
        // page 1 again.
        pageNo++
        model?.getShopList(pageNo,pageSize)
    }

    override fun initModel() {
        model?.homeData?.observe(this){
            hideDialogLoading()
            if (it.isNullOrEmpty()){
                // Rolls back the increment so the next load-more asks for the same page again. For
                // example, if page 3 comes back empty, pageNo returns to 2, and the next load-more
                // requests page 3.
                pageNo--
                if (adapter.itemCount==0){ //第一页，显示空数据
                    showEmptyPager("点击重试") {showDialogLoading();getData(true) }
                }else{ //不是第一页，提示
                    showToast("暂无商品。")
                }
                // A non-null empty list turns load-more off. A null result leaves load-more as it
                // was.
                if (it!=null)
                    binding?.fsSrl?.setEnableLoadMore(false)
            }else{
                if (isRefresh)
                    adapter.setData(it)
                else
                    adapter.addData(it)
                // Only a full page suggests there is more data. A page of 20 items keeps load-more
                // on, and a page of 13 turns it off.
                binding?.fsSrl?.setEnableLoadMore(it.size>=pageSize)
            }

        }
    }

    override fun errorEvent(bean: BaseErrorBean) {
        super.errorEvent(bean)
        // Same rollback as for an empty result. If a later page fails, the rows already shown and
        // the load-more state stay as they are.
        pageNo--
        if (adapter.itemCount==0){ //第一页，显示空数据
            showEmptyPager("点击重试") {showDialogLoading();getData(true) }
        }
    }

    override fun initClick() {
        binding?.fsSrl?.setOnRefreshLoadMoreListener(object :OnRefreshLoadMoreListener{
            override fun onRefresh(refreshLayout: RefreshLayout) {//下拉刷新
                pageNo=0
                getData(true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) { //加载更多
                getData(false)
            }
        })
    }

    override fun hideDialogLoading() {
        super.hideDialogLoading()
        // The observer calls this after every result, so this also stops whichever gesture is
        // active: the refresh header or the load-more footer.
        if (binding?.fsSrl?.isRefreshing == true) binding?.fsSrl?.finishRefresh()
        if (binding?.fsSrl?.isLoading == true) binding?.fsSrl?.finishLoadMore()
    }

    override fun getViewModel(): Class<FragmentShopViewModel> {
        return FragmentShopViewModel::class.java
    }

    //适配器
    inner class ShopAdapter : BaseAdapter<ItemHomeShopBinding>(){

        override fun initVH(
            binding: ItemHomeShopBinding,
            holder: BaseViewHolder
        ) {
            //点击事件
            binding.ihsPay.setOnClickListener {
                try {
                    // The position is read when the row is clicked, not captured at bind time. The
                    // surrounding catch covers a bad index or a failed cast.
                    val bean=mData[holder.layoutPosition] as HomeShopBean?
                    if (bean==null) return@setOnClickListener
                    // An auditFlag of "3" is checked before saleFlag. A saleFlag value other than
                    // "1", "2" or "3" does nothing.
                    if ("3"==bean.auditFlag) //立即查看，直接跳转
                        readyGo(AcquireNewActivity::class.java,null)
                    else when(bean.saleFlag){
                        "1" -> { //PK商品
                            if (bean.id.isEmpty()) return@setOnClickListener
                            startWebViewActivity("http://shop.example/site/hd/resources/app/pk/pk_detail.html?id=${bean.id}",true,bean.name)
                        }
                        "2" -> { //第三方商品
                            if (bean.tmUrl.isEmpty()) return@setOnClickListener
                            startWebViewActivity(bean.tmUrl,true,bean.name)
                        }
                        "3" -> { //小程序商品
                            if (bean.appId.isEmpty() || bean.appUrl.isEmpty()) return@setOnClickListener
                            //检测用户是否分销用户
                            val userInfo=SharePreferencesUtil.getUserInfoBean(requireContext())
                            // The role and user parameters are added only when the stored user's
                            // isFxUser is "1". If no user info is stored, the plain appUrl is
                            // used.
                            val path=if("1"==userInfo?.isFxUser)
                            {
                                bean.appUrl+"?roleId=${bean.id}&type=android&glUserId=${userInfo.glUserId}"
                            }else
                                bean.appUrl
                            WxUtil.Applet(requireContext(),bean.appId,path)
                        }
                    }
                }catch (e:Exception){
                    e.printStackTrace()
                }


            }
        }

        override fun onBindViewHolder(
            holder: BaseViewHolder,
            position: Int
        ) {
            // A null entry leaves the row unbound.
            val bean=mData[position] as HomeShopBean? ?: return
            val binding=holder.binding
            GlideUtils.loadImg(binding.root.context,bean.productImg,binding.ihsIv)
            binding.ihsName.text=bean.name
            // An auditFlag of "3" changes the price text, the button label and the notice
            // visibility together. This matches the click branch that opens AcquireNewActivity.
            binding.ihsPrice.text=if ("3"==bean.auditFlag) "免费领取" else "￥${bean.price}"
            binding.tvNotice.text=bean.remarks
            binding.ihsPay.text=if ("3"==bean.auditFlag) "立即查看" else "立即购买"
            binding.tvNotice.visibility=if ("3"==bean.auditFlag) View.GONE else View.VISIBLE
        }
        override fun createViewBinding(
            parent: ViewGroup,
            viewType: Int
        ): ItemHomeShopBinding {
            return ItemHomeShopBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        }

    }

}
