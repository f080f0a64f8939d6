/*
 * Shows learning statistics as two radar charts and one line chart, all filled from one view
 * model. initViewAndData shows a loading dialog and starts two loads. Each result arrives through
 * its own LiveData observer in initModel, which hides the dialog, checks the data and passes it to
 * a chart builder. The radar builders plot userRadar percentages with labels from totalRadar, so
 * both lists must be non-empty and of equal length; the observer checks this before calling them.
 * The line builder plots one point per list item and labels only a few x positions.
 */
package com.example.pklibrary.activity

import android.graphics.Color
import com.example.pklibrary.base.BaseActivity
import com.example.pklibrary.bean.RadarChartDataBean
import com.example.pklibrary.bean.ZsdPeopleCountBean
import com.example.pklibrary.databinding.ActivityRadarChartBinding
import com.example.pklibrary.viewmodel.AiAnswerDetailsActivityViewModel
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.charts.RadarChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.RadarData
import com.github.mikephil.charting.data.RadarDataSet
import com.github.mikephil.charting.data.RadarEntry
import com.github.mikephil.charting.formatter.IValueFormatter
import com.github.mikephil.charting.utils.ViewPortHandler

/**
 * Description:  学习统计 折线图
 */
class RadarChartActivity : BaseActivity<ActivityRadarChartBinding, AiAnswerDetailsActivityViewModel>() {

    override fun getViewBinding(): ActivityRadarChartBinding {
        return ActivityRadarChartBinding.inflate(layoutInflater)
    }

    override fun getViewModel(): Class<AiAnswerDetailsActivityViewModel> {
        return AiAnswerDetailsActivityViewModel::class.java
    }

    /**
     * Both loads start together, and each observer calls hideDialogLoading itself, whichever
     * result arrives first.
     */
    override fun initViewAndData() {
        setTitle("学习统计")
        showDialogLoading()
        getModel().loadRadarChartData()
        getModel().getZsdPcData()
    }

    override fun initClick() {
    }

    override fun initModel() {
        model.radarChartData.observe(this) {
            hideDialogLoading()
            if (it==null){
                showEmptyPager("暂无数据")
                return@observe
            }

            // Empty or mismatched lists leave both radar charts unset and do not show the empty
            // page. The check is needed because the builders read totalRadar at the same index as
            // each userRadar entry.
            if (it.userRadar.isNullOrEmpty() || it.totalRadar.isNullOrEmpty() || it.userRadar.size != it.totalRadar.size){
                return@observe
            }

            // Both builders read the same bean: the first plots only the user's values, and the
            // second overlays the totalRadar values on them.
            initRadarChart1(binding!!.arcRc1, it)
            initRadarChart2(binding!!.arcRc2, it)

        }

        model.zsdPeopleCountBean.observe(this){
            hideDialogLoading()
            // Only a missing bean or an empty passStat or passFreedomStat shows the empty page,
            // yet the chart itself is built from getList().
            if (it==null || it.passStat.isNullOrEmpty() || it.passFreedomStat.isNullOrEmpty()){
                showEmptyPager("暂无数据")
                return@observe
            }

            initZsdLineChart(it, binding!!.azpcLineMaster)
        }
    }

    /**
     * Builds the line chart with x as the list index and y as userCount, so x runs from 0 to size
     * - 1 and the axis formatter maps each x back to its list item.
     */
    private fun initZsdLineChart(countBean: ZsdPeopleCountBean, lcZsd: LineChart) {
        val values = ArrayList<Entry>()
        for (i in 0 until countBean.getList().size) {
            values.add(
                Entry(
                    i.toFloat(),
                    countBean.getList()[i].userCount.toFloat()
                )
            )
        }
        //初始化数据集
        val dataSet = LineDataSet(values, "人数")
        dataSet.color = Color.parseColor("#217ff3")
        dataSet.fillColor = Color.parseColor("#08217ff3")
        dataSet.setDrawFilled(true)
        dataSet.fillAlpha = 10
        dataSet.lineWidth = 1f
        dataSet.setDrawCircleHole(false)
        dataSet.setDrawCircles(false)
        // Returning an empty string hides the number that would be drawn above each point.
        dataSet.valueFormatter= IValueFormatter{ value: Float, entry: Entry?, dataSetIndex: Int, viewPortHandler: ViewPortHandler? -> "" }

        //添加数据集

        lcZsd.data = LineData(dataSet) //绘制图表

        lcZsd.setScaleXEnabled(false) //x轴 是否可以缩放
        lcZsd.setScaleYEnabled(false) //y轴 是否可以缩放

        lcZsd.setScaleMinima(1f, 1f)
        // Scrolls so that the last point, at index size - 1, is in view.
        lcZsd.moveViewToX((values.size - 1).toFloat()) //移动到某个位置显示
        lcZsd.xAxis.setLabelCount(values.size, false) //强制设置x轴 显示个数, 不一定准确
        lcZsd.xAxis.setGranularity(1f) //x轴 间距

        // The value is truncated to a list index. Only a few indexes get a label, and every other
        // index gets an empty string.
        lcZsd.xAxis.setValueFormatter { value, axis ->
            val index = value.toInt()

            // Example: with 23 items, 23 / 5 is 4 in integer division, so labels appear at indices
            // 4, 8, 12, 16 and 22. With fewer than 5 items, size / 5 is 0, so index 0 is labelled.
            // These checks run before the getMyPassCount test, so when the user's position falls
            // on one of these indexes it shows the count and not 我.
            if (index == countBean.getList().size - 1 ||
                index == (countBean.getList().size / 5 * 1) ||
                index == (countBean.getList().size / 5 * 2) ||
                (index == countBean.getList().size / 5 * 3) ||
                index == (countBean.getList().size / 5 * 4)
            ) {
                return@setValueFormatter countBean.getList()[index].zhishiCount.toString() //x轴 刻度值
            }else if (index==countBean.getMyPassCount()){
                return@setValueFormatter "我"
            }
            else return@setValueFormatter ""
        }
        //其他设置
        lcZsd.description.isEnabled = false //是否展示描述
        lcZsd.xAxis.setPosition(XAxis.XAxisPosition.BOTTOM) //x轴 位置
        lcZsd.legend.isEnabled = false //是否展示图例列表
        lcZsd.axisRight.isEnabled = false //是否展示右y轴
        lcZsd.axisLeft.axisMinimum = 0f //左y轴 最小值
        // Drops the fraction, so 12.5 is shown as 12.
        lcZsd.axisLeft.setValueFormatter { value, axis -> "" + value.toInt() } //左y轴 刻度值
        lcZsd.notifyDataSetChanged() //数据发生改变通知图表更新
        lcZsd.invalidate()
    }

    /**
     * 设置雷达网图
     *
     * @param view
     */
    private fun initRadarChart1(view: RadarChart, chartDataBean: RadarChartDataBean) {
        // Builds the first radar chart from the user's percentages only. Each vertex is labelled
        // with the lawName at the same index of totalRadar, so the caller must already have
        // checked that both lists are non-null, non-empty and the same size.
        val entries1 = ArrayList<RadarEntry>()
        for (item in chartDataBean.userRadar!!) {
            // A null or blank percent is plotted as 0, so this list keeps the length of totalRadar.
            // Every entry then stays at its own label index.
            if (item == null || item.percent.isNullOrEmpty()) {
                entries1.add(RadarEntry(0f))
                continue
            }
            // The percent string is divided by 100, so "75" becomes 0.75, which fits the 0 to 1
            // range set on the y axis.
            entries1.add(
                RadarEntry(item.percent.toFloat() / 100f)
            )
        }

        view.webColor = Color.parseColor("#666666")
        view.webColorInner = Color.parseColor("#999999")
        view.setBackgroundColor(Color.WHITE)

        //N边形的顶点文字
        val xAxis = view.xAxis
        xAxis.textColor = Color.parseColor("#666666")
        xAxis.textSize = 12f

        // Any value outside userRadar's range gets an empty label. A null item or a null lawName
        // also gives an empty label.
        xAxis.setValueFormatter { value, axis ->
            if (value < 0 || value >= chartDataBean.userRadar!!.size) return@setValueFormatter ""
            return@setValueFormatter chartDataBean.totalRadar!![value.toInt()]?.lawName ?: ""
        }

        //雷达轴线上的数值
        val yAxis = view.yAxis
        yAxis.setDrawLabels(false)
        yAxis.textColor = Color.parseColor("#666666")
        // A fixed 0 to 1 range keeps 100% at the outer web, instead of scaling the chart to its
        // largest value.
        yAxis.axisMaximum = 1f
        yAxis.axisMinimum = 0f
        yAxis.setLabelCount(chartDataBean.totalRadar!!.size , false)

        view.description.isEnabled = false

        //底部文字描述
        val legend = view.legend
        legend.isEnabled = false
        legend.horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
        legend.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
        legend.orientation = Legend.LegendOrientation.HORIZONTAL

        val dataSet = RadarDataSet(entries1, "个人做题列表")
        dataSet.setColor(Color.parseColor("#1890FF"))
        dataSet.setFillColor(Color.WHITE)
        dataSet.setDrawFilled(true)
        dataSet.fillAlpha = 30
        dataSet.lineWidth = 2f
        dataSet.setDrawValues(false)
        dataSet.valueTextSize = 12f
        dataSet.valueTextColor = Color.parseColor("#666666")
        view.data = RadarData(dataSet)
        view.invalidate()
    }

    /**
     * Builds the comparison chart, with the user's values and the totalRadar values as two
     * overlaid data sets that share the same vertex labels. It relies on the same size check as
     * initRadarChart1, because entries at the same index must refer to the same vertex.
     */
    private fun initRadarChart2(view: RadarChart, chartDataBean: RadarChartDataBean) {
        val entries1 = ArrayList<RadarEntry>()
        for (item in chartDataBean.userRadar!!) {
            if (item == null || item.percent.isNullOrEmpty()) {
                entries1.add(RadarEntry(0f))
                continue
            }
            entries1.add(
                RadarEntry(item.percent.toFloat() / 100f)
            )
        }

        // Uses the same conversion as entries1: a null item or a null or empty percent becomes 0,
        // so every position stays lined up with its label.
        val entries2 = ArrayList<RadarEntry>()
        for (item in chartDataBean.totalRadar!!) {
            if (item == null || item.percent.isNullOrEmpty()) {
                entries2.add(RadarEntry(0f))
                continue
            }
            entries2.add(
                RadarEntry(item.percent.toFloat() / 100f)
            )
        }

        view.webColor = Color.parseColor("#666666")
        view.webColorInner = Color.parseColor("#999999")
        view.setBackgroundColor(Color.WHITE)

        //N边形的顶点文字
        val xAxis = view.xAxis
        xAxis.textColor = Color.parseColor("#666666")
        xAxis.textSize = 12f

        // The bound here comes from totalRadar. The observer has already made it the same size as
        // userRadar, so both charts get identical labels.
        xAxis.setValueFormatter { value, axis ->
            if (value < 0 || value >= chartDataBean.totalRadar!!.size) return@setValueFormatter ""
            return@setValueFormatter chartDataBean.totalRadar!![value.toInt()]?.lawName ?: ""
        }

        //雷达轴线上的数值
        val yAxis = view.yAxis
        yAxis.setDrawLabels(false)
        yAxis.textColor = Color.parseColor("#666666")
        yAxis.axisMaximum = 1f
        yAxis.axisMinimum = 0f
        yAxis.setLabelCount(chartDataBean.totalRadar!!.size, false)

        view.description.isEnabled = false

        //底部文字描述
        val legend = view.legend
        legend.isEnabled = false
        legend.horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
        legend.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
        legend.orientation = Legend.LegendOrientation.HORIZONTAL

        val dataSet = RadarDataSet(entries1, "个人")
        dataSet.setColor(Color.RED)
        dataSet.setFillColor(Color.WHITE)
        dataSet.setDrawFilled(true)
        dataSet.fillAlpha = 30
        dataSet.lineWidth = 2f
        dataSet.setDrawValues(false)
        dataSet.valueTextSize = 12f
        dataSet.valueTextColor = Color.parseColor("#666666")

        val rsdAll = RadarDataSet(entries2, "平均")
        rsdAll.setColor(Color.BLUE)
        rsdAll.setFillColor(Color.WHITE)
        rsdAll.setDrawFilled(true)
        rsdAll.fillAlpha = 30
        rsdAll.lineWidth = 2f
        rsdAll.setDrawValues(false)
        rsdAll.valueTextSize = 12f
        rsdAll.valueTextColor = Color.parseColor("#666666")
        // Both sets go into one RadarData, so each vertex shows the user value (red) and the total
        // value (blue) on the same 0 to 1 scale.
        view.data = RadarData(dataSet, rsdAll)
        view.invalidate()
    }
}
