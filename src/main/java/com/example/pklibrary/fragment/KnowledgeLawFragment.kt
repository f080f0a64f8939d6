/*
 * Shows a list of law subjects as cards and requests the list from the view model on every resume
 * of this fragment and of its parent fragment's view. initViewAndData picks one of two adapters by
 * host activity: a single-column list with KnowledgeLawAdapterOld inside KnowledgeLawActivity,
 * otherwise a two-column grid with KnowledgeLawAdapter. initModel observes lawList to fill the
 * adapter, and observes errorMsg to clear login state, show an empty page with a retry, or show a
 * toast. Card buttons go through go2PointActivity, go2TestActivity and go2MediaActivity, which
 * check stored permissions or the selected flag before opening a screen or handing off to
 * VipUtils. The type argument decides which permission check and target screen apply, and whether
 * the test and memory buttons are hidden.
 */
package com.example.pklibrary.fragment

import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.example.pklibrary.R
import com.example.pklibrary.activity.ClassListActivity
import com.example.pklibrary.activity.EnhanceMemoryActivity
import com.example.pklibrary.activity.HomeActivity
import com.example.pklibrary.activity.KnowledgeLawActivity
import com.example.pklibrary.activity.KnowledgePointsActivity
import com.example.pklibrary.activity.KnowledgeSubjectiveActivity
import com.example.pklibrary.activity.TestActivity
import com.example.pklibrary.base.BaseAdapter
import com.example.pklibrary.base.BaseFragment
import com.example.pklibrary.bean.KnowledgeLawBean
import com.example.pklibrary.databinding.FragmentKnowledgeLawBinding
import com.example.pklibrary.databinding.ItemKnowledgeLawBinding
import com.example.pklibrary.databinding.ItemKnowledgeLawOldBinding
import com.example.pklibrary.http.HttpUtil
import com.example.pklibrary.statistics.HdStatisticsUtils
import com.example.pklibrary.utils.DensityUtil
import com.example.pklibrary.utils.GlideUtils
import com.example.pklibrary.utils.LawUtils
import com.example.pklibrary.utils.SharePreferencesUtil
import com.example.pklibrary.utils.VipUtils
import com.example.pklibrary.viewmodel.KnowledgeLawActivityViewModel

class KnowledgeLawFragment :
    BaseFragment<FragmentKnowledgeLawBinding, KnowledgeLawActivityViewModel>() {

    /**
     * Set once in initViewAndData from the arguments bundle; it stays null only if the fragment
     * was created without arguments.
     */
    private var type: Int? = null
    /**
     * Star-projected so either adapter class fits; callers use only setData, itemCount and
     * notifyDataSetChanged, which both adapters share.
     */
    private var adapter: BaseAdapter<*>? = null

    /**
     * Read only by KnowledgeLawAdapter's bind, where it toggles the classroom button and the state
     * button's weight; KnowledgeLawAdapterOld ignores it.
     */
    private var showKt = false
    /**
     * Every row is redrawn because visibility and weight are set only in onBindViewHolder; if no
     * adapter exists yet, the flag is just stored and the first bind picks it up.
     */
    fun setShowKt(b: Boolean) {
        this.showKt = b
        adapter?.notifyDataSetChanged()
    }

    companion object {
        /**
         * Type goes into the arguments bundle rather than a field, so Android restores it when it
         * recreates the fragment.
         */
        fun getInstance(type: Int = 0): KnowledgeLawFragment {
            val fragment = KnowledgeLawFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentKnowledgeLawBinding {
        val binding = FragmentKnowledgeLawBinding.inflate(inflater, container, false)
        return binding
    }

    override fun onResume() {
        super.onResume()
        try {
            showDialogLoading()
            // Each resume shows the loading dialog and refetches; the try keeps a failing model!!
            // or request from crashing the resume.
            model!!.getDataList(type)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun initViewAndData() {
        type = arguments?.getInt("type", 0)

        // Host activity decides layout: e.g. inside KnowledgeLawActivity rows stack vertically,
        // anywhere else cards sit two per row.
        if (activity is KnowledgeLawActivity) {
            adapter = KnowledgeLawAdapterOld()
            binding!!.aklRv.layoutManager = LinearLayoutManager(requireContext())
        } else {
            adapter = KnowledgeLawAdapter()
            binding!!.aklRv.layoutManager = GridLayoutManager(requireContext(), 2)
        }
        binding!!.aklRv.adapter = adapter
        // 12dp is converted to pixels once and captured by the decoration below.
        val dp2px = DensityUtil.dp2px(requireContext(), 12F)

        binding!!.aklRv.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, itemPosition: Int, parent: RecyclerView) {
                outRect.top = dp2px
                // In the grid, even positions are the left column and odd the right, so each side
                // gets half the gap; at a density where dp2px is 24, position 4 gets right 12 and
                // position 5 left 12, leaving 24 px between them. The top offset applies in both
                // layouts.
                if (parent.layoutManager is GridLayoutManager && itemPosition % 2 == 0) {
                    outRect.right = dp2px / 2
                }
                if (parent.layoutManager is GridLayoutManager && itemPosition % 2 == 1) {
                    outRect.left = dp2px / 2
                }
            }

        })

        // Hooks reloads to the parent fragment's view lifecycle; with no parent fragment nothing
        // is registered. onDestroyView removes it again.
        parentFragment?.viewLifecycleOwner?.lifecycle?.addObserver(passwordObserver)
    }


    /**
     * Grid card adapter with icon, study, test, classroom and memory buttons plus four progress
     * rows.
     */
    inner class KnowledgeLawAdapter : BaseAdapter<ItemKnowledgeLawBinding>() {
        override fun createViewBinding(
            parent: ViewGroup, viewType: Int
        ): ItemKnowledgeLawBinding {
            val binding =
                ItemKnowledgeLawBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return binding
        }

        /**
         * Listeners are attached once per holder and read the bean at holder.layoutPosition on
         * click, so a recycled card acts on whatever row it shows now.
         */
        override fun initVH(
            binding: ItemKnowledgeLawBinding, holder: BaseViewHolder
        ) {


            // Tracking fires only when hosted by HomeActivity; navigation happens either way.
            binding.iklLawState.setOnClickListener {
                val mData2 = mData[holder.layoutPosition] as KnowledgeLawBean
                if (requireActivity() is HomeActivity) {
                    //埋点 home_law_study
                    HdStatisticsUtils.upDataStatistics(
                        "home",
                        "home_law_study",
                        mData2.lawId
                    )
                }
                go2PointActivity(mData2)
            }
            binding.iklTest.setOnClickListener {
                val mData = mData[holder.layoutPosition] as KnowledgeLawBean
                go2TestActivity(mData)
            }
            binding.iklLawRoom.setOnClickListener {
                val mData = mData[holder.layoutPosition] as KnowledgeLawBean

                if (requireActivity() is HomeActivity) {
                    //埋点 home_law_class
                    HdStatisticsUtils.upDataStatistics(
                        "home",
                        "home_law_class",
                        mData.lawId
                    )
                }

                go2MediaActivity(mData)
            }
            binding.iklLawRemember.setOnClickListener {
                val mData = mData[holder.layoutPosition] as KnowledgeLawBean
                // A blank lawId stops the memory screen with a toast, before any tracking is sent.
                if (TextUtils.isEmpty(mData.lawId)) {
                    showToast("暂时无法使用" + getString(R.string.enhance_memory))
                    return@setOnClickListener
                }
                //埋点 home_memory
                HdStatisticsUtils.upDataStatistics(
                    "study",
                    "home_memory",
                    mData.lawId
                )


                val bundle = Bundle()
                bundle.putString("lawId", mData.lawId)
                // Memory screen gets listType2, while go2PointActivity passes listType.
                bundle.putString("listType", mData.listType2)
                readyGo(EnhanceMemoryActivity::class.java, bundle)
            }

        }

        override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
            val binding = holder.binding
            val mData = mData[position] as KnowledgeLawBean
            val lawIcon = LawUtils.getLawIcon(mData.lawId)
            GlideUtils.loadImg(requireContext(), lawIcon, binding.iklLawName)
            // Trial laws are re-read from preferences for each bound row; the badge shows when
            // that set contains this lawId.
            val trialLaw = SharePreferencesUtil.getTrialLaw(requireContext())
            binding.iklLawTemporary.visibility =
                if (trialLaw.contains(mData.lawId)) View.VISIBLE else View.GONE

            binding.iklLawRoom.visibility = if (showKt) View.VISIBLE else View.GONE
            // Weight is changed on the existing params object and reassigned below so the layout
            // takes it up. Values of selected other than "0" or "1" leave text, background and
            // weight as the recycled view had them.
            val layoutParams = binding.iklLawState.layoutParams as LinearLayout.LayoutParams
            when (mData.selected) {
                "0" -> {
                    layoutParams.weight = 1f
                    binding.iklLawState.text = "学习"
                    binding.iklLawState.setBackgroundResource(R.drawable.bg_f5f5f5_radio_10)
                    binding.iklLawState.setTextColor(Color.parseColor("#666666"))
                }
                "1" -> {
                    if (showKt) {
                        layoutParams.weight = 1f
                    } else {
                        // Without the classroom button, the "1" state button takes weight 1.5
                        // instead of 1 to fill more of the row.
                        layoutParams.weight = 1.5f
                    }
                    binding.iklLawState.text = "学习中"
                    binding.iklLawState.setBackgroundResource(R.drawable.store_f87c7c_radio_10)
                    binding.iklLawState.setTextColor(Color.parseColor("#f87c7c"))
                }
            }
            binding.iklLawState.layoutParams = layoutParams

            if (mData.percentLevel0 == null) {
                // INVISIBLE keeps the row's space so cards stay aligned. The percent is a Double
                // truncated by toInt, e.g. 66.9 shows as 66.
                binding.iklLpNewParent.visibility = View.INVISIBLE
            } else {
                binding.iklLpNewParent.visibility = View.VISIBLE
                //新知
                binding.iklLpNewProgress.progress = (mData.percentLevel0 ?: 0.0).toInt()
            }
            //会做
            if (mData.percentLevel1 == null) {
                binding.iklLpMustParent.visibility = View.INVISIBLE
            } else {
                binding.iklLpMustParent.visibility = View.VISIBLE
                binding.iklLpMustProgress.progress = (mData.percentLevel1 ?: 0.0).toInt()
            }
            //巩固
            if (mData.percentLevel2 == null) {
                binding.iklLpNeedParent.visibility = View.INVISIBLE
            } else {
                binding.iklLpNeedParent.visibility = View.VISIBLE
                binding.iklLpNeedProgress.progress = (mData.percentLevel2 ?: 0.0).toInt()
            }
            //灵活应用
            if (mData.percentLevel3 == null) {
                binding.iklLpLastParent.visibility = View.INVISIBLE
            } else {
                binding.iklLpLastParent.visibility = View.VISIBLE
                binding.iklLpLastProgress.progress = (mData.percentLevel3 ?: 0.0).toInt()
            }
            // Type is fixed per fragment, so hiding without ever restoring affects every row
            // alike; type 1 cards offer only study and classroom.
            if (type != null && type!! == 1) {
                binding.iklTest.visibility = View.GONE
                binding.iklLawRemember.visibility = View.GONE
            }


        }
    }


    /**
     * List-row adapter showing the law name as text instead of an icon, with only study and
     * classroom buttons; the classroom button does not follow showKt.
     */
    inner class KnowledgeLawAdapterOld : BaseAdapter<ItemKnowledgeLawOldBinding>() {
        override fun createViewBinding(
            parent: ViewGroup, viewType: Int
        ): ItemKnowledgeLawOldBinding {
            val binding = ItemKnowledgeLawOldBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return binding
        }

        override fun initVH(
            binding: ItemKnowledgeLawOldBinding, holder: BaseViewHolder
        ) {
            binding.iklLawState.setOnClickListener {
                val mData2 = mData[holder.layoutPosition] as KnowledgeLawBean
                if (requireActivity() is HomeActivity) {
                    //埋点 home_law_study
                    HdStatisticsUtils.upDataStatistics(
                        "home",
                        "home_law_study",
                        mData2.lawId
                    )
                }
                go2PointActivity(mData2)
            }
            binding.iklLawRoom.setOnClickListener {
                val mData3 = mData[holder.layoutPosition] as KnowledgeLawBean
                if (requireActivity() is HomeActivity) {
                    //埋点 home_law_class
                    HdStatisticsUtils.upDataStatistics(
                        "home",
                        "home_law_class",
                        mData3.lawId
                    )
                }
                go2MediaActivity(mData3)
            }
        }

        override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
            val binding = holder.binding
            val mData = mData[position] as KnowledgeLawBean
            // The same lawName fills both the image-area text and the title.
            binding.iklImg.text = mData.lawName
            binding.iklLawName.text = mData.lawName
            val trialLaw = SharePreferencesUtil.getTrialLaw(requireContext())
            binding.iklLawTemporary.visibility =
                if (trialLaw.contains(mData.lawId)) View.VISIBLE else View.GONE
            when (mData.selected) {
                "0" -> {
                    binding.iklLawState.text = "学习"
                    binding.iklLawState.setBackgroundResource(R.drawable.store_217ff3_radio_25)
                    binding.iklLawState.setTextColor(Color.parseColor("#217ff3"))
                }
                "1" -> {
                    binding.iklLawState.text = "学习中"
                    binding.iklLawState.setBackgroundResource(R.drawable.store_f87c7c_radio_25)
                    binding.iklLawState.setTextColor(Color.parseColor("#f87c7c"))
                }
            }
            //新知
            if (mData.percentLevel0 == null) {
                // Here a null level 0 collapses the row with GONE; the other three bars are always
                // shown, with null drawn as 0.
                binding.iklLpNewParent.visibility = View.GONE
            } else {
                binding.iklLpNewParent.visibility = View.VISIBLE
                binding.iklLpNewProgress.progress = (mData.percentLevel0 ?: 0.0).toInt()
            }
            //会做
            binding.iklLpMustProgress.progress = (mData.percentLevel1 ?: 0.0).toInt()

            //巩固
            binding.iklLpNeedProgress.progress = (mData.percentLevel2 ?: 0.0).toInt()

            //灵活应用
            binding.iklLpLastProgress.progress = (mData.percentLevel3 ?: 0.0).toInt()

        }
    }

    override fun initClick() {

    }

    /**
     * Type 0 opens KnowledgePointsActivity after checking general permissions; any other type,
     * including null, opens KnowledgeSubjectiveActivity after checking subjective permission. In
     * both, selected "1" skips the permission check, e.g. type 1 with selected "0" and no
     * subjective permission goes to VipUtils.checkPermissionSubjective.
     */
    private fun go2PointActivity(mData1: KnowledgeLawBean) {
        if (type == null || type != 0) {
            if (SharePreferencesUtil.hasSubjectivePermission(
                    requireContext(),
                    mData1.lawId
                ) || mData1.selected == "1"
            ) {
                val bundle1 = KnowledgePointsActivity.getBundle(mData1.lawId)
                readyGo(KnowledgeSubjectiveActivity::class.java, bundle1)
            } else {//弹出提示权限
                VipUtils.checkPermissionSubjective(requireContext(), mData1.lawId)
            }
        } else {
            if (SharePreferencesUtil.getUserPermissions(requireContext(), mData1.lawId).isNotEmpty()
                || mData1.selected == "1"
            ) {
                val bundle1 = KnowledgePointsActivity.getBundle(mData1.lawId)
                // listType is added only on the type 0 path.
                bundle1.putString("listType", mData1.listType)
                readyGo(KnowledgePointsActivity::class.java, bundle1)
            } else {//弹出提示权限
                VipUtils.checkPermission(requireContext(), mData1.lawId, "SOURCE_STUDY")
            }
        }
    }

    /**
     * The test event is tracked before the permission check, so it is sent even when access is
     * refused. The bundle from KnowledgePointsActivity.getBundle is reused for TestActivity with
     * lawName added.
     */
    private fun go2TestActivity(mData: KnowledgeLawBean) {
        //埋点 home_law_test
        HdStatisticsUtils.upDataStatistics(
            "home",
            "home_law_test",
            mData.lawId
        )
        //已有权限，直接去练习
        if (SharePreferencesUtil.getUserPermissions(
                requireContext(), mData.lawId
            ).isNotEmpty() || mData.selected == "1"
        ) {
            val bundle2 = KnowledgePointsActivity.getBundle(mData.lawId)
            bundle2.putString("lawName", mData.lawName)
            readyGo(TestActivity::class.java, bundle2)
        } else {//弹出提示权限
            VipUtils.checkPermission(requireContext(), mData.lawId, "SOURCE_STUDY")
        }
    }

    private fun go2MediaActivity(mData3: KnowledgeLawBean?) {
        // The safe call makes isNullOrEmpty cover both a null bean and an empty lawId, so the !!
        // below runs only on a non-null bean.
        if (mData3?.lawId.isNullOrEmpty()) {
            showToast("暂时无法使用课堂")
        } else {
            readyGo(ClassListActivity::class.java, ClassListActivity.getBundle(mData3!!.lawId))
        }
    }

    override fun initModel() {

        // Observed with the fragment itself as owner, so updates stop when the fragment is
        // destroyed.
        model!!.errorMsg.observe(this) {
            hideDialogLoading()
            // Code "102" clears HttpUtil's stored state; only under HomeActivity is that activity
            // restarted with NEW_TASK and CLEAR_TOP, other hosts stay put.
            if (it.code == "102") {
                HttpUtil.clean(requireContext())
                if (requireActivity() is HomeActivity) {
                    val intent = Intent(context, HomeActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    requireContext().startActivity(intent)
                }
            } else {
                // The empty page with retry appears only when nothing is listed yet; with rows
                // already shown, a toast keeps them on screen.
                if (adapter != null && adapter!!.itemCount == 0) {
                    showEmptyPager(it.msg) {
                        showDialogLoading()
                        model!!.getDataList(type)
                    }
                } else {
                    showToast(it.msg)
                }
            }
        }
        model!!.lawList.observe(this) {
            hideDialogLoading()
            // A null or empty list shows the empty page and skips setData, so the adapter is not
            // cleared.
            if (it == null || it.isEmpty()) {
                showEmptyPager("暂无数据，请稍候重试") {
                    showDialogLoading()
                    model!!.getDataList(type)
                }
                return@observe
            }
            if (adapter != null) {
                adapter!!.setData(it)
            }
        }

    }

    /**
     * Created with the fragment, so it exists before initViewAndData registers it. It reloads
     * without the loading dialog, and when this fragment and its parent both resume, the list can
     * be requested twice.
     */
    private val passwordObserver = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_RESUME) {
            //父页面恢复时重新加载列表
            try {
                model!!.getDataList(type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun getViewModel(): Class<KnowledgeLawActivityViewModel> =
        KnowledgeLawActivityViewModel::class.java

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the observer from the same lifecycle it was added to, so a destroyed view no
        // longer triggers reloads.
        parentFragment?.viewLifecycleOwner?.lifecycle?.removeObserver(passwordObserver)
    }

}
