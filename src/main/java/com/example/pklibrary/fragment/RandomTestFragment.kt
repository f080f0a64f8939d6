/*
 * Shows a paged list of random-test messages and opens a test when one is tapped. The fragment
 * takes a message id from its arguments, builds the adapter, and gives it with the refresh layout
 * to PageListPlugin, whose loader asks the view model for the list with type "3" and the requested
 * page and size. Tapping an unread item marks it read locally, redraws that row and reports the
 * read to the model before navigating, while setAllRead flips every loaded item at once.
 */
package com.example.pklibrary.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.pklibrary.R
import com.example.pklibrary.activity.ObjectiveTestActivity
import com.example.pklibrary.base.BaseFragment
import com.example.pklibrary.base.PageListPlugin
import com.example.pklibrary.bean.MessageListBean
import com.example.pklibrary.bean.SystemMessageBean
import com.example.pklibrary.databinding.FragmentRandomTestBinding
import com.example.pklibrary.viewmodel.ActivityJhViewModel

class RandomTestFragment : BaseFragment<FragmentRandomTestBinding, ActivityJhViewModel>() {
    companion object {
        /**
         * Stores msgId in the arguments bundle under the key that initIntent reads back.
         */
        fun getInstance(msgId: String?): RandomTestFragment {
            return RandomTestFragment().apply {
                arguments = Bundle().apply {
                    putString("msgId",msgId)
                }
            }
        }
    }

    private var msgId:String = ""
    private lateinit var adapter: RandomTestAdapter
    private lateinit var plugin: PageListPlugin<SystemMessageBean, MessageListBean>

    override fun initIntent(arguments: Bundle) {
        super.initIntent(arguments)
        // A missing key or a null value both come back as the empty-string default, so msgId is
        // never null.
        msgId = arguments.getString("msgId","")
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentRandomTestBinding = FragmentRandomTestBinding.inflate(layoutInflater,container,false)

    override fun initViewAndData() {
        // Starts with no items; all rows are supplied later by the plugin's loads.
        adapter = RandomTestAdapter(null)
        binding.recyclerView.adapter = adapter
        // The lambda is the plugin's page loader, called with each page number and size it
        // requests; "3" is passed unchanged on every call.
        plugin = PageListPlugin(adapter,binding.smartRefresh){ page, size ->
            model.getRandomTestList("3",page,size)
        }
        // Must run after adapter and plugin are assigned, since initData touches both lateinit
        // fields.
        initData()
    }

    fun initData(){
        // Starts the refresh indicator, then the plugin loads the first page.
        binding.smartRefresh.autoRefresh()
        plugin.initData()
    }

    /**
     * Changes only the loaded beans in memory and sends nothing to the model; a full redraw
     * follows because any row may change.
     */
    fun setAllRead(){
        for(i in adapter.data){
            i.isRead = "1"
        }
        adapter.notifyDataSetChanged()
    }

    override fun getViewModel(): Class<ActivityJhViewModel> = ActivityJhViewModel::class.java
    override fun initClick() {

    }
    override fun initModel() {
    }

    inner class RandomTestAdapter(var list: List<SystemMessageBean>?): BaseQuickAdapter<SystemMessageBean, BaseViewHolder>(R.layout.item_random_test, list) {
        override fun convert(viewHolder: BaseViewHolder, bean: SystemMessageBean) {
            viewHolder.setText(R.id.item_title,bean.title)
            viewHolder.setText(R.id.item_info,bean.briefIntroduce)
            viewHolder.setText(R.id.item_content,bean.content)
            viewHolder.setText(R.id.item_time,bean.releaseTime)
            // The item_read view is shown while the bean is unread ("0") and hidden once it is
            // "1".
            viewHolder.setGone(R.id.item_read,bean.isRead=="0")
            viewHolder.itemView.setOnClickListener {
                // Only an unread bean is reported, so tapping the same item again does not repeat
                // the userReadMsg call.
                if(bean.isRead=="0"){
                    bean.isRead = "1"
                    // Redraws just this row so its read marker updates at once.
                    notifyItemChanged(viewHolder.adapterPosition,false)
                    model.userReadMsg(bean.id)
                }
                // Navigation happens whether or not the item was unread, passing the bean's
                // details as the test ids.
                Bundle().apply {
                    putBoolean("isRandomTest",true)
                    putString("test_ids",bean.details)
                    readyGo(ObjectiveTestActivity::class.java,this)
                }
            }
        }
    }
}
