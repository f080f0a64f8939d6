/*
 * Shows an answer card that sorts questions by their xzms value into three grids and returns the
 * chosen question's index to the caller. A caller builds the extras with getBundle, and initIntent
 * parses the JSON list back. initViewAndData numbers every question with its index in the full
 * list before splitting it. Tapping a card finishes the page with result code CHANGE_POSITION and
 * that index under "position".
 */
package com.example.pklibrary.activity

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.pklibrary.R
import com.example.pklibrary.adapter.CardAdapter
import com.example.pklibrary.base.BaseActivity
import com.example.pklibrary.base.BaseModel
import com.example.pklibrary.base.BaseViewModel
import com.example.pklibrary.bean.QuestionDataBean
import com.example.pklibrary.databinding.ActivityQuestionCardBinding
import com.example.pklibrary.interfac.OnItemClickListener
import com.example.pklibrary.utils.JsonUtil
import com.squareup.moshi.Types

class QuestionCardActivity : BaseActivity<ActivityQuestionCardBinding, BaseViewModel<BaseModel>>() {

    companion object {


        const val SUBMIT = 1022
        const val CHANGE_POSITION = 1021

        /**
         * Serializes the list to JSON under the key "list", the key initIntent reads back with a
         * List<QuestionDataBean> parameterized type.
         */
        fun getBundle(list: List<QuestionDataBean>): Bundle =
            Bundle().apply {
                putString(
                    "list",
                    JsonUtil.toJson(
                        JsonUtil.moshi.adapter<List<QuestionDataBean>>(List::class.java),
                        list,
                        ""
                    )
                )
            }
    }

    /**
     * Set in initIntent once the JSON parses, then read by initViewAndData.
     */
    private lateinit var questionList: List<QuestionDataBean>

    override fun getViewModel(): Class<BaseViewModel<BaseModel>>? = null

    override fun getViewBinding(): ActivityQuestionCardBinding =
        ActivityQuestionCardBinding.inflate(layoutInflater)

    override fun initClick() {
    }

    override fun initModel() {
    }

    override fun initIntent(intent: Intent) {
        super.initIntent(intent)
        val json = intent.getStringExtra("list")
        if (json.isNullOrEmpty()) {
            showToast("数据错误")
            finish()
        } else {

            // The parameterized type tells the Moshi adapter the element class of the list, which
            // the raw List class used in getBundle does not carry.
            val type = Types.newParameterizedType(List::class.java, QuestionDataBean::class.java)

            questionList = (try {
                JsonUtil.moshi.adapter<List<QuestionDataBean>>(type).fromJson(json)
            }catch (e:Exception){
                println("################################################")
                e.printStackTrace()
                println("################################################")
                null
            })!!

        }

    }

    override fun initViewAndData() {
        setTitle("答题卡")
        //🔥 区分类型
        val dxtList1 = ArrayList<QuestionDataBean>()
        val dxtList2 = ArrayList<QuestionDataBean>()
        val dxtList3 = ArrayList<QuestionDataBean>()

        // serialNumber is the index in the full list, not within a grid. For xzms values
        // "1","2","1","3", grid one gets numbers 0 and 2, grid two gets 1 and grid three gets 3. A
        // question with any other xzms value keeps its number but lands in no grid.
        for (i in questionList.indices) {
            questionList[i].run {
                serialNumber = i
                when (xzms) {
                    "1" -> dxtList1.add(this)
                    "2" -> dxtList2.add(this)
                    "3" -> dxtList3.add(this)
                }
            }
        }

        //🔥 装载数据
        binding!!.run {
            setAdapter(dxtList1, aqcRv1, aqcParent1)
            setAdapter(dxtList2, aqcRv2, aqcParent2)
            setAdapter(dxtList3, aqcRv3, aqcParent3)
        }
    }

    private fun setAdapter(list: ArrayList<QuestionDataBean>, rv: RecyclerView, parent: View) {

        // An empty category hides its whole section instead of showing an empty grid.
        if (list.isEmpty()) parent.visibility = View.GONE
        else {
            val adapter = CardAdapter()
            // Six cards per row.
            rv.layoutManager = GridLayoutManager(this, 6)
            rv.isNestedScrollingEnabled = false
            adapter.analysis = false
            rv.adapter = adapter
            rv.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // Every card gets a bottom gap of R.dimen.ten, truncated to whole pixels.
                    outRect.bottom = resources.getDimension(R.dimen.ten).toInt()
                }
            })
            adapter.setData(list)
            adapter.setOnItemClick(object : OnItemClickListener<QuestionDataBean> {
                override fun itemCLick(view: View?, position: Int?, data: QuestionDataBean) {
                    // The extras are added to the activity's own launching intent, so the result
                    // still carries the original "list" extra as well. Position falls back to -1
                    // when no serial number is available.
                    intent.putExtras(Bundle().apply {
                        putInt("position", data?.serialNumber ?: -1)
                    })
                    setResult(CHANGE_POSITION, intent)
                    finish()
                }
            })
        }
    }

}
