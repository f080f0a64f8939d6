/*
 * Shows questions in a list, loaded either as a whole group or as one question picked by id, and
 * lets each row be collected, uncollected or deleted. initIntent reads the intent extras, and
 * initViewAndData builds the adapter and starts the load through initData. initModel observes the
 * view model's LiveData to fill or update the adapter. Row actions in initClick record the tapped
 * position in upDataPosition, so the collect observer knows which row to flip. A successful delete
 * or collect sets RESULT_OK for the caller.
 */
package com.example.pklibrary.activity

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.pklibrary.adapter.QuestionAdapter
import com.example.pklibrary.base.BaseActivity
import com.example.pklibrary.bean.BaseErrorBean
import com.example.pklibrary.databinding.ActivityQuestionBinding
import com.example.pklibrary.utils.MoshiUtil
import com.example.pklibrary.utils.QuadrilateralEqualityItemDecoration
import com.example.pklibrary.viewmodel.QuestionViewModel
import java.lang.reflect.ParameterizedType

/**
 *  题目页：按 [ID_GROUP] 加载题目列表，或按 [ID_QUESTION] 加载单个题目（可带 [ID_ERROR]、[TYPE_PK]、[ID_LAW]）
 */
class QuestionActivity : BaseActivity<ActivityQuestionBinding, QuestionViewModel>() {

    private var groupId: String? = null         //题目列表传参
    private var lawId: String? = null          //法则ID
    private var questionId: String? = null      //题目ID
    private var errorId: String? = null         //错题ID
    private var pkType: String? = null          //PK类型
    private var showDelete = false
    private var adapter: QuestionAdapter? = null
    /**
     * Position of the row whose collect, uncollect or delete request is in flight; it is -1 until
     * a row action has run.
     */
    private var upDataPosition: Int = -1


    companion object {
        const val ID_GROUP = "groupId"
        const val ID_ERROR = "errorId"
        const val ID_QUESTION = "questionId"
        const val ID_LAW = "lawId"
        const val SHOW_DELETE = "showDelete"
        const val TYPE_PK = "pkType"
    }


    override fun getViewBinding(): ActivityQuestionBinding =
        ActivityQuestionBinding.inflate(layoutInflater)

    override fun getViewModel(): Class<QuestionViewModel> =
        QuestionViewModel::class.java

    /**
     * The listener is attached through a null-safe call, so it is only registered if
     * initViewAndData has already created the adapter.
     */
    override fun initClick() {


        adapter?.setOnCollectOrDeleteListener(object : QuestionAdapter.OnCollectOrDeleteListener {
            override fun onCollect(position: Int, qtId: String, lawId: String, qtType: String) {
                showDialogLoading()
                upDataPosition = position
                getModel().questionCollect(qtId, lawId, qtType)
            }

            override fun onUnCollect(position: Int, qtId: String, lawId: String) {
                showDialogLoading()
                upDataPosition = position
                // The activity's own lawId from the intent takes precedence; the row's lawId is
                // used only when that extra is null or empty.
                getModel().questionUnCollect(
                    qtId,
                    if (this@QuestionActivity.lawId.isNullOrEmpty()) lawId
                    else this@QuestionActivity.lawId!!
                )
            }

            override fun onDelete(position: Int, id: String) {
                showDialogLoading()
                upDataPosition = position
                // The delete request sends the error id from the intent, not the row's id
                // argument.
                getModel().questionDelete(errorId!!)
            }
        })


    }

    override fun initModel() {

        getModel().errorMsg.observe(this) { it ->
            var msg = ""
            hideDialogLoading()

            try {
                // Builds the Java type for BaseErrorBean through an anonymous subclass of
                // MoshiTypeReference, reading the type argument from its generic superclass.
                val type = (object : MoshiUtil.MoshiTypeReference<BaseErrorBean>() {}.javaClass
                    .genericSuperclass as ParameterizedType).actualTypeArguments.first()
                // The error bean is turned back into a JSON string and shown as the toast; if this
                // throws, the toast shows the initial value of msg.
                msg = MoshiUtil.moshi.adapter<BaseErrorBean>(type).indent("")
                    .toJson(it)
            } catch (e: Exception) {
                println("################################################")
                e.printStackTrace()
                println("################################################")
            }

            showToast(msg)
        }
        getModel().getQuestionList().observe(this) {
            if (it.isNullOrEmpty()) showToast("暂无数据")
            else adapter?.setData(it)
        }
        getModel().getQuestionDelete().observe(this) {
            hideDialogLoading()
            showToast(it ?: "删除成功")
            // RESULT_OK tells the caller to refresh.
            setResult(RESULT_OK)
            finish()
        }
        // Unlike delete, a collect result keeps the page open: it sets RESULT_OK and flips the
        // collect state of the row at upDataPosition.
        getModel().getQuestionCollect().observe(this) {
            hideDialogLoading()
            showToast(it ?: "操作成功")
            setResult(RESULT_OK)
            adapter?.changeCollect(upDataPosition)
        }
    }

    /**
     * A group id wins over a question id, and with groupId set the whole list is loaded. Otherwise
     * questionId "7" with errorId "3" uses the overload taking pkType and errorId, while
     * questionId "7" alone passes lawId. With neither id the page shows a toast and closes.
     */
    private fun initData() {
        if (groupId.isNullOrEmpty()) {
            if (questionId.isNullOrEmpty()) {
                showToast("数据错误")
                finish()
            } else {
                pkType = intent.getStringExtra(TYPE_PK)
                if (errorId.isNullOrEmpty()) getModel().getQuestionWithId(
                    questionId!!,
                    lawId
                )
                else getModel().getQuestionWithId(
                    questionId = questionId!!,
                    pkType = pkType,
                    errorId!!
                )
            }
        } else {
            getModel().getQuestionList(groupId!!)
        }
    }

    override fun initViewAndData() {
        binding?.recycler?.run {
            this@QuestionActivity.adapter = QuestionAdapter()
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(QuadrilateralEqualityItemDecoration(20))
            this.adapter = this@QuestionActivity.adapter
            this@QuestionActivity.adapter!!.showDelete = showDelete
        }
        // Loading starts only after the adapter exists, so the list observer has an adapter to
        // fill.
        initData()
    }

    override fun initIntent(intent: Intent) {
        groupId = intent.getStringExtra(ID_GROUP)
        showDelete = intent.getBooleanExtra(SHOW_DELETE, false)
        questionId = intent.getStringExtra(ID_QUESTION)
        errorId = intent.getStringExtra(ID_ERROR)
        lawId = intent.getStringExtra(ID_LAW)
    }


}
