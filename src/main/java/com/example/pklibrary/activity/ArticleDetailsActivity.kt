/*
 * Shows one article's details, picked by an id from the launching intent, and lists its comments.
 * The id is read in initIntent, initViewAndData sets up both lists and calls getData, and the
 * articleDetailsData observer in initModel fills the views. Official articles show as HTML in a
 * JsWebViewFragment; the others show as plain text plus a horizontal image list. Like taps change
 * the bean held in the view model's LiveData and the UI at once, then send the request, and finish
 * reports the last like state to the caller.
 */
package com.example.pklibrary.activity

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.example.pklibrary.PkApplication
import com.example.pklibrary.R
import com.example.pklibrary.adapter.ImageAdapter
import com.example.pklibrary.base.BaseActivity
import com.example.pklibrary.bean.ArticleDetailsBean
import com.example.pklibrary.bean.BaseErrorBean
import com.example.pklibrary.databinding.ActivityArticleDetailsBinding
import com.example.pklibrary.databinding.ItemArticleDetailsBinding
import com.example.pklibrary.fragment.JsWebViewFragment
import com.example.pklibrary.utils.DateUtils
import com.example.pklibrary.utils.DensityUtil
import com.example.pklibrary.utils.DialogUtil
import com.example.pklibrary.utils.SharePreferencesUtil
import com.example.pklibrary.viewmodel.ArticleDetailsActivityViewModel

class ArticleDetailsActivity : BaseActivity<ActivityArticleDetailsBinding, ArticleDetailsActivityViewModel>() {
    /**
     * CHANGE_LIKE is the result code set in finish. STATE_LIKE lives in the companion, so all
     * instances share it; it holds the last like value ("0" or "1") until finish sends it and
     * clears it.
     */
    companion object {
        const val ID_ARTICLE = "articleId"
        const val CHANGE_LIKE = 1002
        var STATE_LIKE: String? = null
        /**
         * Builds the extras a caller passes to open this screen, with the id stored under
         * ID_ARTICLE, the key that initIntent reads.
         */
        fun getBundle(id: String): Bundle {
            val bundle = Bundle()
            bundle.putString(ID_ARTICLE, id)
            return bundle
        }
    }

    override fun getViewBinding(): ActivityArticleDetailsBinding {
        return ActivityArticleDetailsBinding.inflate(layoutInflater)
    }

    override fun getViewModel(): Class<ArticleDetailsActivityViewModel> {
        return ArticleDetailsActivityViewModel::class.java
    }

    /**
     * Null until initIntent runs. If it is null or empty, initViewAndData shows the empty page and
     * never loads data.
     */
    private var articleId: String? = null



    override fun initIntent(intent: Intent) {
        super.initIntent(intent)
        articleId = intent.getStringExtra(ID_ARTICLE)
    }

    private val adapter = AadAdapter()
    private val imageAdapter = ImageAdapter()

    /**
     * The empty-id check returns before any list setup or request, so getData's non-null assertion
     * is never reached on this path.
     */
    override fun initViewAndData() {
        setTitle("详情")
        if (articleId.isNullOrEmpty()) {
            showEmptyPager("文章不存在或已经删除")
            return
        }
        val manager = LinearLayoutManager(context)
        manager.orientation = LinearLayoutManager.HORIZONTAL
        binding!!.aadContentRv.layoutManager = manager
        val pix = DensityUtil.dp2px(context, 12F)
        // 图片之间的间距
        binding!!.aadContentRv.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                outRect.right = pix
            }
        })
        binding!!.aadContentRv.adapter = imageAdapter


        binding!!.aadRv.layoutManager = LinearLayoutManager(context)
        binding!!.aadRv.adapter = adapter
        getData()
    }

    override fun initModel() {
        // A null value means the request failed; the empty page then gets a retry action that
        // calls getData again.
        model.articleDetailsData.observe(this) {
            hideDialogLoading()
            if (it == null) {
                showEmptyPager("请求失败，请稍候再试") {
                    getData()
                }
            } else {
                binding!!.aadTitle.text = it.title
                binding!!.aadName.text = it.ncName
                binding!!.aadDate.text = DateUtils.getFormalityDate(it.publishDate)
                binding?.aadHead?.let { head -> head.loadRoundImg(it.loadImage) }
                // 是否点赞
                if (it.isLiked()) {
                    binding?.aadLikeIv?.setImageResource(R.mipmap.dianzan_yes_big)
                }
                // Only the exact string "1" counts as official; null or any other value takes the
                // plain-text branch.
                val isOfficialArticle = (it.isOfficial == "1")
                if (isOfficialArticle) {
                    binding?.aadContentFl?.visibility = View.VISIBLE
                    binding?.aadContentTv?.visibility = View.GONE
                    binding?.aadContentRv?.visibility = View.GONE
                    val childFragmentManager = supportFragmentManager.beginTransaction()
                    val htmlText = it.content.replace("data-src=\"http", "src=\"http")
                    // replace swaps out any fragment already in the container, so a reload after
                    // adding a comment does not stack web views.
                    childFragmentManager.replace(R.id.aad_content_fl,
                        JsWebViewFragment.getInstall(htmlText, false))
                    childFragmentManager.commit()
                } else {
                    binding?.aadContentFl?.visibility = View.GONE
                    binding?.aadContentTv?.visibility = View.VISIBLE
                    binding?.aadContentRv?.visibility = View.VISIBLE
                    binding?.aadContentTv?.text = it.content
                    imageAdapter.data = it.getImageList()
                }
                imageAdapter.data = it.getImageList()
                // 评论数量
                binding!!.aadAddCommentTv.text = ((it.commentNum ?: 0)).toString()
                // 点赞数量
                binding!!.aadLikeTv.text = ((it.likeNum ?: 0)).toString()
                val commentList = it.commentList
                // With no comments the list area shows its own empty page; otherwise
                // restoreStatusPage clears any status page shown earlier.
                if (commentList.isNullOrEmpty()) {
                    binding?.aadRv?.let { rv -> showEmptyPager(rv, "暂无评论") }
                } else {
                    adapter.setData(commentList)
                    restoreStatusPage()
                }
            }
        }
        // Removes the row whose index the adapter saved when the delete was confirmed, without
        // reloading the article.
        model.deleteCommentResult.observe(this) {
            hideDialogLoading()
            showToast("删除成功")
            adapter.deleteSuccess()
        }
        model.like.observe(this) {
            hideDialogLoading()
            showToast("操作成功")
        }
        // A new comment reloads the whole article, so the comment count and the list come from the
        // server.
        model.add.observe(this) {
            hideDialogLoading()
            showToast("评论成功")
            getData()
        }
    }

    private fun getHtmlText(it: ArticleDetailsBean): String {
        val builder = StringBuilder()
        builder.append("<p>")
        builder.append(it.content)
        builder.append("</p>")
        for (url in it.getImageList()) {
            builder.append("<p>")
            builder.append("<img src=\"")
            builder.append(url)
            builder.append("\" style=\"width: 500px; height: 500px;\" title=\"6952efe88d9ddd41ee2450d27cbc2ba0.jpeg\" width=\"500\" height=\"500\" border=\"0\" vspace=\"0\" alt=\"6952efe88d9ddd41ee2450d27cbc2ba0.jpeg\"/>")
            builder.append("</p>")
        }
        return builder.toString()
    }

    /**
     * Shows the loading dialog that each observer in initModel hides when its result arrives.
     */
    private fun getData() {
        showDialogLoading()
        model.getData(articleId!!)
    }

    /**
     * Errors tagged commentLikeState are handled by calling changeLikeState; all other errors go
     * to the base handling.
     */
    override fun errorEvent(bean: BaseErrorBean) {
        if (bean.tag == "commentLikeState") {
            changeLikeState()
        } else
        super.errorEvent(bean)
    }

    override fun initClick() {
        // The like state is flipped locally before the request is sent. This requires
        // articleDetailsData to already hold a value, or the !! fails.
        binding!!.aadLikeParent.setOnClickListener {
            if (!PkApplication.isLogin()) {
                showToast("请先登录后再进行操作")
                readyGo(LoginActivity::class.java, null)
                return@setOnClickListener
            }
            changeLikeState()
            model.articleLikeState(model.articleDetailsData.value!!.id)
        }
        binding!!.aadAddCommentParent.setOnClickListener {
            // The dialog's confirm passes the typed text straight to addComment; the add observer
            // then reloads the page.
            DialogUtil.showEditDialog(context, "请输入评论内容", object : com.example.pklibrary.interfac.DialogItemClickListener {
                override fun confirm(result: String) = model.addComment(articleId!!, result)
            })
        }
    }

    /**
     * 更改本地状态和UI
     */
    private fun changeLikeState() {
        val bean = model.articleDetailsData.value!!
        if (bean.isLiked()) {
            bean.isLike = "0"
            if (bean.likeNum != null) {
                bean.likeNum = bean.likeNum!! -1
            }
            binding!!.aadLikeTv.text = (bean.likeNum ?: 0).toString()
            binding?.aadLikeIv?.setImageResource(R.mipmap.dianzan_no_big)
        } else {
            bean.isLike = "1"
            if (bean.likeNum != null) {
                bean.likeNum = bean.likeNum!! + 1
            }
            binding!!.aadLikeTv.text = (bean.likeNum ?: 0).toString()
            binding?.aadLikeIv?.setImageResource(R.mipmap.dianzan_yes_big)
        }
        STATE_LIKE = bean.isLike
    }

    /**
     * Only when a like was toggled: the state goes back under the key "state" with result code
     * CHANGE_LIKE. Clearing STATE_LIKE keeps a later instance from sending it again.
     */
    override fun finish() {
        if (!STATE_LIKE.isNullOrEmpty()) {
            val b = Bundle()
            b.putString("state", STATE_LIKE)
            intent.putExtras(b)
            setResult(CHANGE_LIKE, intent)
            STATE_LIKE = null
        }
        super.finish()
    }

    /**
     * 评论列表的Adapter
     */
    inner class AadAdapter : RecyclerView.Adapter<AadAdapter.ViewHolder>() {
        // 默认图
        private val optionResId = R.mipmap.mine_notice_icon
        // 配置
        private val options = RequestOptions()
            .placeholder(optionResId)//加载中显示的图片
            .error(optionResId)//加载出错显示的图片
            .centerCrop()//图片的缩放属性
            .diskCacheStrategy(DiskCacheStrategy.ALL)

        /**
         * Comment rows shown by the list. setData replaces them all, and deleteSuccess removes
         * one.
         */
        val data = ArrayList<ArticleDetailsBean.Comment>()

        /**
         * 数据更新
         */
        fun setData(list: List<ArticleDetailsBean.Comment>) {
            this.data.clear()
            this.data.addAll(list)
            notifyDataSetChanged()
        }

        /**
         * 删除成功后，直接删除本地的记录
         */
        fun deleteSuccess() {
            // A value of -1 means no delete is pending, so a late or repeated result does nothing.
            // Resetting it after removal keeps the same row from being removed twice.
            if (deleteIndex >= 0) {
                this.data.removeAt(deleteIndex)
                notifyItemRemoved(deleteIndex)
                deleteIndex = -1
            }
        }

        /**
         * Set in the delete dialog's confirm to the row's layoutPosition, then read by
         * deleteSuccess when the delete result arrives.
         */
        private var deleteIndex = -1


        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                ItemArticleDetailsBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ))
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val binding = holder.binding
            val bean = data[position]
            // 头像
            binding.iadHead.loadRoundImg(bean.loadImage)
            // 评论
            binding.iadContent.text = bean.content
            // 姓名
            binding.iadName.text = bean.ncName
            // 时间
            binding.iadDate.text = DateUtils.getFormalityDate(bean.createDate)
            // 点赞数量
            val likeNum = (bean.likeNum ?: 0).toString().let {
                if (it == "0") return@let "喜欢"
                return@let it
            }
            binding.iadSupportTv.text = likeNum
            // imageView
            val resId = if (bean.isLiked()) {
                R.mipmap.dianzan_topic_yes
            } else {
                R.mipmap.dianzan_topic_no
            }
            binding.iadSupportIv.setImageResource(resId)
            // 删除按钮
            val isMe = if (bean.userId.isNullOrEmpty()) {
                false
            } else {
                val userId = SharePreferencesUtil.getUserId(binding.root.context)
                userId == bean.userId
            }
            binding.iadDelete.visibility = if (isMe) { View.VISIBLE } else { View.GONE }
        }

        override fun getItemCount(): Int {
            return data.size
        }

        /**
         * Listeners are set once per holder in init and read layoutPosition when clicked, so they
         * act on whatever row the holder is bound to at that moment.
         */
        inner class ViewHolder(val binding: ItemArticleDetailsBinding) : RecyclerView.ViewHolder(binding.root) {
            init {
                // 删除评论
                binding.iadDelete.setOnClickListener {
                    DialogUtil.show2ButtonDialog(itemView.context, "确定删除此评论吗?", null, null, object : DialogUtil.DialogClickListener {
                        override fun confirm() {
                            // The index is saved before the request so that deleteSuccess knows
                            // which local row to remove.
                            deleteIndex = layoutPosition
                            showDialogLoading()
                            model.deleteComment(data[layoutPosition].id)
                        }

                        override fun cancel() {
                        }
                    })
                }
                // 点赞
                binding.iadSupportParent.setOnClickListener {
                    // Changes the comment bean in place the same way as changeLikeState, redraws
                    // the row, and then sends the request. A failure comes back through errorEvent
                    // with the commentLikeState tag.
                    val bean = data[layoutPosition]
                    if (bean.isLiked()) {
                        bean.isLike = "0"
                        if (bean.likeNum != null) {
                            bean.likeNum = bean.likeNum!! -1
                        }
                    } else {
                        bean.isLike = "1"
                        if (bean.likeNum != null) {
                            bean.likeNum = bean.likeNum!! + 1
                        }
                    }
                    notifyItemChanged(layoutPosition ,false)
                    model.commentLikeState(bean.id)
                }
            }
        }
    }
}
