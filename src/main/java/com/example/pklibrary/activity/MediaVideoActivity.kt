/*
 * Plays a lesson's videos in a player above a tab pager, with the tabs depending on which menu
 * entries the server marks as shown. Intent extras are read in initIntent; initViewAndData then
 * takes the phaseId path (getVideoList) or the classId path (fetchMenuData). The menuData observer
 * builds the tabs and may request play data. The detailData observer picks the first video, and
 * the videoSelect observer loads it into the player. Configuration changes swap between a portrait
 * layout and a full-screen landscape layout.
 */
package com.example.pklibrary.activity

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.example.pklibrary.base.BaseActivity
import com.example.pklibrary.bean.MediaDetailEntity
import com.example.pklibrary.databinding.ActivityMediaVideoBinding
import com.example.pklibrary.fragment.HandoutListFragment
import com.example.pklibrary.fragment.MediaListFragment
import com.example.pklibrary.utils.DialogUtil
import com.example.pklibrary.viewmodel.MediaVideoViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class MediaVideoActivity : BaseActivity<ActivityMediaVideoBinding,MediaVideoViewModel>(){

    private val isvideo=true
    private var classId:String?=null
    private var phaseId:String?=null
    private var lawId:String?=null
    private var year:String?=null
    private var phaseName:String?=null
    /**
     * initIntent always assigns this, falling back to "1", so it must run before initViewAndData
     * or onConfigurationChanged read it, or Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var orientation:String

    companion object{
        /**
         * Keys here must match those read in initIntent; this bundle leads to the menu-driven
         * classId path.
         */
        fun getBundle(
            classId: String,
            lawId: String?,
            year: String?,
            phaseName: String?,
        ): Bundle {
            val bundle=Bundle()
            bundle.putString("classId",classId)
            bundle.putString("lawId",lawId)
            bundle.putString("year",year)
            bundle.putString("phaseName",phaseName)
            return bundle
        }
        /**
         * Leads to the phaseId path. An explicitly passed null is stored as null, and initIntent
         * turns it back into "1".
         */
        fun getBundle(phaseId:String,orientation:String?="1"):Bundle{
            val bundle=Bundle()
            bundle.putString("phaseId",phaseId)
            bundle.putString("orientation",orientation)
            return bundle
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returns from other screens, not only the first start.
        getModel().getLockMessage()
    }

    override fun initIntent(intent: Intent) {
        super.initIntent(intent)
        classId=intent.getStringExtra("classId")
        lawId=intent.getStringExtra("lawId")
        year=intent.getStringExtra("year")
        phaseName=intent.getStringExtra("phaseName")
        phaseId=intent.getStringExtra("phaseId")
        orientation=intent.getStringExtra("orientation")?:"1"
    }

    override fun getViewBinding(): ActivityMediaVideoBinding {
        return ActivityMediaVideoBinding.inflate(layoutInflater)
    }

    override fun initViewAndData() {
        getModel().lawId = lawId
        // Starts in the portrait layout; the orientation string is passed unchanged to the player,
        // both here and on each configuration change.
        getBinding()?.amvPlayer?.setFullViewVisibility(View.VISIBLE)
        getBinding()?.amvPlayer?.onViewChange(Configuration.ORIENTATION_PORTRAIT,orientation)
        val phase=phaseId
        // phaseId wins over classId: no loading dialog is shown and fetchMenuData is not called on
        // this path.
        if (!phase.isNullOrEmpty()){
            getModel().getVideoList(phase)
            return
        }
        if (classId.isNullOrEmpty()){
            showEmptyPager("班级错误，请重试")
            return
        }
        // The loading dialog is hidden by the detail-data observer, or by the menu observer when
        // the menu comes back empty.
        showDialogLoading()
        getModel().fetchMenuData()

    }

    override fun initModel() {
        getModel().menuData.observe(this){
            if (it.isNullOrEmpty()){
                hideDialogLoading()
                showEmptyPager("请稍后重试")
                return@observe
            }
            // The catalogue tab is always index 0, and fragments and titles are appended in step
            // so the mediator's index matches. Example: with 讲义 and 小测 shown, the fragments are
            // MediaList, Handout(讲义), Handout(小测) and the titles are 目录, 讲义, 小测. Entries with
            // other names or an isShow other than "1" are skipped.
            val listFragment= arrayListOf<Fragment>(MediaListFragment())
            val title= arrayListOf("目录")
            it.forEach { menu->
                when{
                    menu.name=="讲义"&&menu.isShow=="1"->{
                        getModel().getHandoutData(lawId, year, phaseName)
                        listFragment.add(HandoutListFragment.getInstance("讲义"))
                        title.add("讲义")
                    }
                    menu.name=="资料"&&menu.isShow=="1"->{
                        getModel().getZiLiaoData(classId,lawId)
                        listFragment.add(HandoutListFragment.getInstance("资料"))
                        title.add("资料")
                    }
                    menu.name=="小测"&&menu.isShow=="1"->{
                        getModel().getXiaoCeData(classId)
                        listFragment.add(HandoutListFragment.getInstance("小测"))
                        title.add("小测")
                    }
                }
            }
            // The adapter has to be set before attach(), because TabLayoutMediator requires the
            // ViewPager2 to already have one.
            getBinding()?.amvVp?.adapter=VpAdapter(listFragment,this)
            TabLayoutMediator(getBinding()!!.amvTab,getBinding()!!.amvVp,true){ tab: TabLayout.Tab, i: Int ->
                tab.text=title[i]
            }.attach()

            // it[0] exists because empty lists returned above. In the code shown, menu data is
            // only fetched after classId was checked non-empty, which backs the !! below.
            if (it[0].id!="-1"){
                getModel().getMediaPlayData(classId!!)
            }
        }
        getModel().detailData.observe(this){t->
            hideDialogLoading()
            if (t==null){
                showEmptyPager("视频加载失败，请重试")
                return@observe
            }
            initView(t)
        }
        // The if has no braces, so only the title line depends on an empty phaseName; setVideoPath
        // runs for every selection. Any exception, such as a null binding hit by !!, is printed
        // and swallowed.
        getModel().videoSelect.observe(this){
            try {
                val title=getModel().detailData.value?.phaseName
                if (title.isNullOrEmpty())
                getBinding()!!.toolBarTitle.text=it?.name?:""
                getBinding()?.amvPlayer?.setVideoPath(it.video)
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
    }

    /**
     * The first video is selected automatically. The toolbar shows phaseName when present, else
     * that video's name, else an empty string.
     */
    private fun initView(t: MediaDetailEntity) {
       val listVideo=t.videoList
        if (listVideo.isNullOrEmpty()){
            showEmptyPager("视频加载失败，请重试")
            return
        }
        getModel().selectVideo(listVideo[0])
        getBinding()!!.toolBarTitle.text=if (t.phaseName.isNullOrEmpty())listVideo[0].name?:"" else t.phaseName!!
    }

    override fun initClick() {
        // The dialog opens with the player's current speed and writes the chosen speed straight
        // back to the player.
        getBinding()!!.rightImg.setOnClickListener {
            DialogUtil.mediaSpeedDialog(this,
            getBinding()!!.amvPlayer.currentSpeed(),object : DialogUtil.MediaSpeedClickListener{
                override fun onSpeed(speed: Float) {
                    getBinding()?.amvPlayer?.setSpeed(speed)
                }
            })
        }
        getBinding()!!.back.setOnClickListener {
            finish()
        }
    }

    override fun getViewModel(): Class<MediaVideoViewModel> {
        return MediaVideoViewModel::class.java
    }

    /**
     * Hands back the prebuilt fragment instances instead of creating new ones, so the item count
     * equals the list size and stays aligned with the tab titles.
     */
    class VpAdapter(private val fragments:ArrayList<Fragment>,fragmentActivity: FragmentActivity): FragmentStateAdapter(fragmentActivity){
        override fun getItemCount(): Int {
            return fragments.size
        }

        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }

    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Deferred through the root view's message queue, so the layout switch runs after this
        // configuration callback returns.
        getBinding()?.root?.post {
            if (newConfig.orientation==Configuration.ORIENTATION_LANDSCAPE){
                //当前横屏
                setStatusBarColor(Color.TRANSPARENT)
                switchOrientation(View.GONE)
                getBinding()?.amvPlayer?.setFullViewVisibility(View.GONE)
                // Landscape hides the top view, tabs and pager, and lets the player container fill
                // the window. The portrait branch undoes each step in reverse order.
                getBinding()?.amvPlayerParent?.layoutParams?.height=WindowManager.LayoutParams.MATCH_PARENT
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            }else if (newConfig.orientation==Configuration.ORIENTATION_PORTRAIT){
                //当前竖屏
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                getBinding()?.amvPlayerParent?.layoutParams?.height=WindowManager.LayoutParams.WRAP_CONTENT
                getBinding()?.amvPlayer?.setFullViewVisibility(View.VISIBLE)
                switchOrientation(View.VISIBLE)
                setStatusBarColor(Color.WHITE)
            }
            // Runs even when the orientation is neither landscape nor portrait, in which case
            // neither branch above changed the layout.
            getBinding()?.amvPlayer?.onViewChange(newConfig.orientation,orientation)
        }
    }

    private fun switchOrientation(visibility:Int){
        getBinding()?.amvTopView?.setVisibility(visibility)
        getBinding()?.amvTab?.setVisibility(visibility)
        getBinding()?.amvVp?.setVisibility(visibility)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // In landscape, Back is consumed here to force portrait; in portrait the usual behaviour,
        // finishing through super, applies.
        if (event.keyCode==KeyEvent.KEYCODE_BACK&&
            resources.configuration.orientation== Configuration.ORIENTATION_LANDSCAPE){
            // Back in landscape returns to portrait, then releases the orientation lock once the
            // device is held upright
            this.requestedOrientation= ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            getBinding()?.amvPlayer?.unlockOrientationWhenUpright()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        // The player is released before super.onDestroy, while the binding is still reachable.
        getBinding()?.amvPlayer?.release()
        super.onDestroy()
    }

}
