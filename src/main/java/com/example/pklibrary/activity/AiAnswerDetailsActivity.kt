/*
 * Shows the details of one AI answer. initIntent stores the answer id and optional fallback text
 * from the extras, and initViewAndData then uses them. An empty id shows an empty page and makes
 * no request. Otherwise it attaches the list, shows the loader and asks the view model for data by
 * id. The observer registered in initModel fills the header topic and image and the answer list.
 * errorEvent either shows the error message or falls back to a single answer built from the intent
 * text.
 */
package com.example.pklibrary.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.pklibrary.base.BaseActivity
import com.example.pklibrary.bean.AiAnswerDetailsBean
import com.example.pklibrary.bean.BaseErrorBean
import com.example.pklibrary.databinding.ActivityAiAnswerDetailsBinding
import com.example.pklibrary.databinding.ItemArticleDetailsBinding
import com.example.pklibrary.utils.DateUtils
import com.example.pklibrary.viewmodel.AiAnswerDetailsActivityViewModel

class AiAnswerDetailsActivity : BaseActivity<ActivityAiAnswerDetailsBinding, AiAnswerDetailsActivityViewModel>() {

    companion object{
        const val ID_ANSWER = "answerId"
        const val TEXT_ANSWER = "answerText"

        /**
         * Builds the extras that initIntent reads back; answerText may be null, and then
         * errorEvent shows the error page instead of a fallback answer.
         */
        fun getBundle(id: String, answerText: String?)= Bundle().apply {
            putString(ID_ANSWER, id)
            putString(TEXT_ANSWER, answerText)
        }
    }

    private var answerId: String? = null
    private var answerText: String? = null
    /**
     * Lazy, so the one adapter is created on first use, whether from initViewAndData, the observer
     * or errorEvent.
     */
    private val adapter: AadAdapter by lazy {
        AadAdapter()
    }

    override fun getViewBinding(): ActivityAiAnswerDetailsBinding {
        return ActivityAiAnswerDetailsBinding.inflate(layoutInflater)
    }

    override fun initIntent(intent: Intent) {
        super.initIntent(intent)
        answerId = intent.getStringExtra(ID_ANSWER)
        answerText = intent.getStringExtra(TEXT_ANSWER)
    }

    override fun initViewAndData() {

        setTitle("详情")

        if (answerId.isNullOrEmpty()) {
            showEmptyPager("该问题不在或其他原因暂时无法显示")
        } else {
            binding!!.aaadRv.layoutManager = LinearLayoutManager(context)
            binding!!.aaadRv.adapter = adapter
            showDialogLoading()
            // The check above guarantees answerId is non-null and non-empty here.
            model.getData(answerId!!)
        }

    }

    override fun initClick() {
    }

    override fun getViewModel(): Class<AiAnswerDetailsActivityViewModel> {
        return AiAnswerDetailsActivityViewModel::class.java
    }

    override fun initModel() {

        // A null value means loading failed; the empty page's retry action shows the loader again
        // and requests the same id.
        model.backData.observe(this, Observer {

            hideDialogLoading()

            if (it == null) {
                showEmptyPager("数据加载失败请稍后再试") {
                    showDialogLoading()
                    model.getData(answerId!!)
                }
                return@Observer
            }

            binding?.aaadContentTv?.text = it.topic

            // Only a non-empty image is loaded; otherwise the header image view keeps the
            // visibility set in its layout.
            if(it.img.isNotEmpty()){
                binding?.aaadContentIv?.run {
                    Glide.with(this@AiAnswerDetailsActivity.context)
                        .load(it.img)
                        .into(this)
                }
            }

           // Replaces the whole list with this response's answers.
           adapter.setData(it.answers)

        })

    }


    /**
     * With no intent text the server message is shown; otherwise one answer is built from that
     * text.
     */
    override fun errorEvent(bean: BaseErrorBean) {
        if(answerText.isNullOrEmpty()) {
            showEmptyPager(bean.msg)
        }else{
            // Fall back to the answer text passed in with the intent
            adapter.setData(listOf(AiAnswerDetailsBean.Answer(answerText ?: "")))
        }
    }


    class AadAdapter : RecyclerView.Adapter<AadAdapter.ViewHolder>() {

        val data = arrayListOf<AiAnswerDetailsBean.Answer>()

        /**
         * Copies the list's items into its own list, so later changes to the caller's list are not
         * shown, then redraws every row.
         */
        fun setData(list: List<AiAnswerDetailsBean.Answer>) {
            data.clear()
            data.addAll(list)
            notifyDataSetChanged()
        }

        inner class ViewHolder(val binding: ItemArticleDetailsBinding) :
            RecyclerView.ViewHolder(binding.root) {
            /**
             * Support and delete controls are hidden once per holder because these rows only
             * display answers.
             */
            init {
                binding.iadSupportParent.visibility = View.GONE
                binding.iadDelete.visibility = View.GONE
                binding.iadContentIv.visibility = View.VISIBLE
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                ItemArticleDetailsBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.binding.run {
                data[position].let {
                    iadContent.text = it.answer
                    iadName.text = it.name
                    iadDate.text = DateUtils.getFormalityDate(it.createDate)
                    // Both branches set visibility because a recycled holder may still hold the
                    // previous row's image state.
                    if(it.img.isNotEmpty()){
                        iadContentIv.visibility = View.VISIBLE
                        Glide.with(root.context)
                            .load(it.img)
                            .into(iadContentIv)
                    }else{
                        iadContentIv.visibility = View.GONE
                    }
                }
            }
        }

        override fun getItemCount(): Int = data.size
    }

}
