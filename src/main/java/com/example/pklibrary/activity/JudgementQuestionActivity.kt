/*
 * Runs a true/false practice session for the question set whose id arrives in the intent.
 * initViewAndData shows a loading dialog and asks QuestionRelatedViewModel for the questions. The
 * panDuan observer then hides the dialog and either shows an empty page or installs a ViewPager2
 * adapter with one TrueOrFalseQuestionFragment per question index. The next button advances the
 * pager. A page-change callback keeps the position counter and the button label ("下一题" or "最后一题")
 * in step with the current page.
 */
package com.example.pklibrary.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.example.pklibrary.base.BaseActivity
import com.example.pklibrary.bean.BaseErrorBean
import com.example.pklibrary.databinding.ActivityJudgementQuestionBinding
import com.example.pklibrary.fragment.TrueOrFalseQuestionFragment
import com.example.pklibrary.viewmodel.QuestionRelatedViewModel

class JudgementQuestionActivity : BaseActivity<ActivityJudgementQuestionBinding,QuestionRelatedViewModel>() {

    companion object{
        fun getBundle(id:String):Bundle{
            var bundle=Bundle()
            bundle.putString("id",id)
            return bundle
        }
    }

    /**
     * Stays null if the extra is missing, and is passed to the view model as-is.
     */
    private var id:String?=null

    override fun initIntent(intent: Intent) {
        super.initIntent(intent)

        id=intent.getStringExtra("id")

    }

    override fun getViewBinding(): ActivityJudgementQuestionBinding {
        return ActivityJudgementQuestionBinding.inflate(layoutInflater)
    }

    override fun initViewAndData() {
        setTitle("练习")
        showDialogLoading()
        model.getPanDuanQuestionData(id)
    }

    override fun initModel() {
        model.panDuan.observe(this){
            hideDialogLoading()
            if(null==it || it.qtList.isNullOrEmpty()){

                showEmptyPager("暂无题目")

            }else{
                // With 5 questions this shows "/5题", and the page callback fills in the current
                // number beside it.
                binding?.questionSize?.text="/${it.qtList!!.size}题"
                binding?.aoqNext?.text=if (it.qtList!!.size==1) "最后一题" else "下一题"

                // A new adapter replaces the old one on every emission; each page receives only
                // its position.
                binding?.viewpager?.adapter=object:FragmentStateAdapter(this){
                    override fun getItemCount(): Int {
                        return it.qtList!!.size
                    }

                    override fun createFragment(position: Int): Fragment {
                        return TrueOrFalseQuestionFragment.getInstance(position)
                    }

                }
            }

        }
    }

    /**
     * Besides the base handling, errors replace the content with an empty page that shows the
     * server message.
     */
    override fun errorEvent(bean: BaseErrorBean) {
        super.errorEvent(bean)
        showEmptyPager(bean.msg)
    }

    override fun initClick() {
        binding!!.aoqNext.setOnClickListener {

           // On the last page ViewPager2 clamps the index to itemCount-1, so pressing again stays
           // put; exceptions, such as from the non-null assertion, are only printed.
           try {
               binding?.viewpager?.setCurrentItem(binding?.viewpager?.currentItem!! +1)
           }catch (e:Exception){
               println("################################################")
               e.printStackTrace()
               println("################################################")
           }
        }

        binding!!.viewpager.registerOnPageChangeCallback(object :ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding?.questionPosition?.text="${position+1}"
                // For example, with 3 questions position 2 is the last, so the label becomes
                // "最后一题"; adapter!! relies on the observer having set the adapter first.
                binding?.aoqNext?.text=if (position==binding!!.viewpager.adapter!!.itemCount-1) "最后一题" else "下一题"
            }
        })
    }


    override fun getViewModel(): Class<QuestionRelatedViewModel> {
        return QuestionRelatedViewModel::class.java
    }
}
