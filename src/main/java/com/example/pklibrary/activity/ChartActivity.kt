/*
 * Draws a bar chart of how often one knowledge point appeared in each year. The PointYearsBean
 * list travels as a JSON string under the "json" key. getBundle writes it, and initIntent parses
 * it back with a Moshi adapter into the list field. initViewAndData then turns that list into bar
 * entries and axis labels. Any failure along the way, such as a missing extra, bad JSON or an
 * empty array, leaves list empty and ends in an empty page instead of a chart.
 */
package com.example.pklibrary.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import com.example.pklibrary.base.BaseActivity
import com.example.pklibrary.base.BaseModel
import com.example.pklibrary.base.BaseViewModel
import com.example.pklibrary.bean.PointYearsBean
import com.example.pklibrary.databinding.ActivityChartBinding
import com.example.pklibrary.utils.JsonUtil
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.formatter.IValueFormatter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType

/**
 * 知识点柱状图
 */
class ChartActivity : BaseActivity<ActivityChartBinding, BaseViewModel<BaseModel>>() {
    companion object {
        @JvmStatic
        fun getBundle(list: List<PointYearsBean>): Bundle {
            val adapter = JsonUtil.moshi.adapter(List::class.java)
            val json = JsonUtil.toJson(adapter, list, "")
            return Bundle().apply {
                // The key must match the one initIntent reads back.
                putString("json", json)
            }
        }
    }

    /**
     * Holds the parsed years in display order: the item at index i becomes the bar at x = i and
     * supplies that bar's axis label.
     */
    private var list = arrayListOf<PointYearsBean>()
    private lateinit var barChart: BarChart


    override fun getViewModel(): Class<BaseViewModel<BaseModel>>? =
        null

    override fun getViewBinding(): ActivityChartBinding {
        return ActivityChartBinding.inflate(layoutInflater)
    }

    override fun initIntent(intent: Intent) {
        val strJson = intent.getStringExtra("json")
        if (strJson.isNullOrEmpty())
            showEmptyPager("数据为空")
        else {
            // Builds the List<PointYearsBean> type so Moshi can create typed elements; an adapter
            // for the raw List class would not know the element type.
            val parameterizedType: ParameterizedType =
                Types.newParameterizedType(List::class.java, PointYearsBean::class.java)
            val adapter: JsonAdapter<List<PointYearsBean>> = JsonUtil.moshi.adapter(parameterizedType)
            // A parse error is printed and turned into null instead of crashing the activity, so
            // the list stays empty and initViewAndData shows the error page.
            val result = try {
                adapter.fromJson(strJson)
            } catch (e: Exception) {
                println("################################################")
                e.printStackTrace()
                println("################################################")
                null
            }
            list.addAll(result ?: emptyList())
        }

    }

    override fun initClick() {
    }

    override fun initModel() {
    }

    override fun initViewAndData() {
        if (list.isEmpty())
            // Returning here leaves barChart uninitialised, which is fine because only
            // initBarChart reads it.
            return showEmptyPager("暂时无法查看，数据出错")

        // The title extra is optional; without it the layout's heading stays as it is.
        intent.getStringExtra("title")?.also { title ->
            binding!!.acTitle.text = "知识点（$title）历年出现次数表"
        }

        barChart = binding!!.acBarChart
        initBarChart()
    }

    /**
     * Filled by initBarChart without being cleared first, so a second call would append a
     * duplicate set of bars.
     */
    private val yValues1: MutableList<BarEntry> = ArrayList()

    private fun initBarChart() {

        // Example: three years with passesNum 2, 5 and 0 give the entries (0,2), (1,5) and (2,0).
        list.indices.forEach {
            yValues1.add(BarEntry(it.toFloat(), list[it].passesNum.toFloat()))
        }

        barChart.run {
            xAxis.run {
                granularity = 1f
                setCenterAxisLabels(true)
                textSize = 8f
                axisMinimum = 0f
                axisMaximum = list.size.toFloat()
                setLabelCount(list.size, false)

                //设置位置
                position = XAxis.XAxisPosition.BOTTOM
                // This and the two range lines below override the values set a few lines above.
                // With three years the axis runs from -0.5 to 2.5, so each bar is centred on a
                // whole number with half a unit of margin on either side.
                setCenterAxisLabels(false)
                setDrawGridLines(false)//不绘制网格线
                axisMinimum = (-0.5).toFloat()
                axisMaximum = (list.size - 0.5).toFloat()
                isAvoidFirstLastClipping = false

                // toInt truncates, so 1.0 selects list[1]; an index outside the list throws, and
                // the label is left empty.
                valueFormatter = IAxisValueFormatter { value, _ ->
                    try {
                        list[value.toInt()].year
                    } catch (e: Exception) {
                        ""
                    }
                }
            }

            axisLeft.run {
                //left轴
                setDrawGridLines(false)//不绘制网格线
                axisMinimum = 0f
                // Only whole values get a label: 3f prints as "3.0" and shows as "3", while 2.5f
                // shows nothing, so no fractional ticks appear.
                valueFormatter = object : IAxisValueFormatter {
                    override fun getFormattedValue(value: Float, axis: AxisBase?): String {
                        val valueStr = value.toString()
                        return if (valueStr.endsWith(".0") || valueStr.endsWith(".00"))
                            valueStr.substring(0, valueStr.indexOf("."))
                        else ""
                    }
                }
            }

            // A minimum X scale of 1.4 makes the chart open already zoomed in horizontally, so the
            // user scrolls through the years.
            setScaleMinima(1.4f, 1f)     //将 X轴进行缩放,x轴放大

            setScaleXEnabled(true)
            // Pinch zoom acts only on the time axis; bar heights keep a fixed scale.
            setScaleYEnabled(false)
            description.isEnabled = false
            axisRight.isEnabled = false

            //添加数据

            val data = BarData()
            val barDataSet = BarDataSet(yValues1, "维度").apply {
                color = Color.parseColor("#63A0A8")
            }
            data.addDataSet(barDataSet)

            // Drops the fractional part of each count shown above a bar, so 5.0 is shown as "5".
            barDataSet.valueFormatter = IValueFormatter { value, _, _, _ ->
                val valueStr = value.toString()
                if (valueStr.isEmpty()) "" else valueStr.substring(0, valueStr.indexOf("."))
            }

            this.data = data

            // 设置每个条形的宽度，占比是 0~1
            data.barWidth = 0.5f
            invalidate()
            refreshDrawableState()
        }
    }

}
