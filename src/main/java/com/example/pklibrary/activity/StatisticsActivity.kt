/*
 * Builds a study-statistics screen from three view-model streams: a grouped bar chart and two line
 * charts from the statistics data, two radar charts from the radar data, and a filled line chart
 * of people counts. initViewAndData shows a loading dialog and starts the three loads. Each
 * observer in initModel hides the dialog, then either shows an empty pager or passes the delivered
 * bean to one of the chart builders. The bar chart path relies on shared state: initBarChartData
 * sorts items into the eight yValues lists by lawId, and initBarData wraps each list in a coloured
 * data set. Every builder sets up its axes and formatters, sets the data, then invalidates the
 * chart so it redraws.
 */
package com.example.pklibrary.activity

import android.graphics.Color
import com.example.pklibrary.base.BaseActivity
import com.example.pklibrary.bean.BaseErrorBean
import com.example.pklibrary.bean.RadarChartDataBean
import com.example.pklibrary.bean.StatisticsBean
import com.example.pklibrary.bean.ZsdPeopleCountBean
import com.example.pklibrary.databinding.ActivityStatisticsBinding
import com.example.pklibrary.viewmodel.StatisticsActivityViewModel
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.charts.RadarChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.RadarData
import com.github.mikephil.charting.data.RadarDataSet
import com.github.mikephil.charting.data.RadarEntry
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.formatter.IValueFormatter

/**
 * 学习统计
 */
class StatisticsActivity : BaseActivity<ActivityStatisticsBinding, StatisticsActivityViewModel>() {

    private lateinit var barChart: BarChart
    /**
     * X-axis labels for the three bar groups; indices 0, 1 and 2 match the x positions that
     * initBarChart passes for the must, should and lost-property lists.
     */
    private val titleList = arrayListOf("必须掌握", "要掌握", "拾遗")
    /**
     * Law ids in bar order within each group; lawId values from the data are matched against these
     * exact strings, and colorList and yValues1 to yValues8 line up with them by index.
     */
    private val lawList = arrayListOf("XF", "MF", "XZF", "MS", "XS", "SJF", "LLF", "SGF")
    private val colorList = arrayListOf(
        "#5389E9", "#6B57C3", "#5BA45F", "#F1BC4E", "#EC753A", "#D751A9", "#64CD9C", "#534153"
    )
    /**
     * One entry list per lawList index, shared by two methods: initBarChartData appends to these
     * lists and initBarData wraps them in data sets.
     */
    private val yValues1: ArrayList<BarEntry> = ArrayList()
    private val yValues2: ArrayList<BarEntry> = ArrayList()
    private val yValues3: ArrayList<BarEntry> = ArrayList()
    private val yValues4: ArrayList<BarEntry> = ArrayList()
    private val yValues5: ArrayList<BarEntry> = ArrayList()
    private val yValues6: ArrayList<BarEntry> = ArrayList()
    private val yValues7: ArrayList<BarEntry> = ArrayList()
    private val yValues8: ArrayList<BarEntry> = ArrayList()


    override fun getViewBinding(): ActivityStatisticsBinding {
        return ActivityStatisticsBinding.inflate(layoutInflater)
    }

    override fun getViewModel(): Class<StatisticsActivityViewModel> {
        return StatisticsActivityViewModel::class.java
    }

    /**
     * barChart is assigned here, and the statistics observer reads it; the lateinit field throws
     * if it is read before this runs.
     */
    override fun initViewAndData() {
        setTitle("学习统计")
        barChart = binding?.asBarChart!!

        // One loading dialog covers all three requests, and whichever observer fires first hides
        // it.
        showDialogLoading()

        //获取学习统计数据
        model.loadStatisticsData()

        //获取雷达图数据
        model.loadRadarChartData()

        model.getZsdPcData()
    }

    override fun initClick() = Unit

    override fun initModel() {
        model.errorMsg.observe(this) { data ->
            showToast(data.msg)
        }

        //学习统计(必须 要点 拾遗)
        model.statisticsData.observe(this) { data ->
            hideDialogLoading()
            // A null bean replaces the screen with an empty pager, and no chart is built.
            if (data == null) {
                showEmptyPager("暂无数据，请稍候再试")
                return@observe
            }
            // Example: countMonth has entries but all three mastery lists are empty, so only the
            // bar chart gets the empty pager; in the reverse case only the line chart does. If
            // both sides are empty or both have data, no pager is shown here.
            var empty = data.mustMasterList.isEmpty() && data.lostPropertyList.isEmpty() && data.shouldMasterList.isEmpty()
            if (data.countMonth.isNotEmpty() && empty) {
                showEmptyPager(barChart, "暂无数据")
            } else if (data.countMonth.isEmpty() && !empty) {
                showEmptyPager(binding!!.asLineChart, "暂无数据")
            }
            // All charts are still built after a partial empty pager; initLineChart returns early
            // for a null or empty month list.
            initBarChart(data)
            binding?.asLineChart?.let { initLineChart(data.countMonth, it) }
            binding?.asLineMaster?.let { initLineChart(data.masteredMonth, it) }

        }

        //雷达图
        model.radarChartData.observe(this) { data ->
            hideDialogLoading()
            if (data == null) {
                showEmptyPager("暂无数据")
                return@observe
            }
            // Both radar charts need user and total lists of the same length, because their vertex
            // labels index totalRadar at each user entry's position; if the lengths differ,
            // neither chart is drawn.
            if (!data.userRadar.isNullOrEmpty() && !data.totalRadar.isNullOrEmpty()
                && data.userRadar.size == data.totalRadar.size) {
                initRadarChart1(binding!!.arcRc1, data)
                initRadarChart2(binding!!.arcRc2, data)
            }
        }

        //通过人数变化
        model.zsdPeopleCountBean.observe(this) { data ->
            hideDialogLoading()
            // Both stat lists must be non-empty, otherwise the whole screen shows the empty pager.
            if (data == null || data.passStat.isNullOrEmpty() || data.passFreedomStat.isNullOrEmpty()) {
                showEmptyPager("暂无数据")
                return@observe
            }
            initZsdLineChart(data, binding!!.azpcLineMaster)
        }

    }

    /**
     * Fills the shared entry lists, then sets x to run from 0 to 3 with one group of eight bars
     * per unit and y to run from 0 to 100.
     */
    private fun initBarChart(statisticsBean: StatisticsBean) {
        //数据
        initBarChartData(0F, statisticsBean.mustMasterList)
        initBarChartData(1F, statisticsBean.shouldMasterList)
        initBarChartData(2F, statisticsBean.lostPropertyList)

        //设置x轴
        barChart.xAxis.apply {
            granularity = 1F
            setCenterAxisLabels(true)
            axisMinimum = 0F
            // With axisMaximum 3 and centred labels, each group spans one unit; for example, group
            // 1 covers x from 1 to 2.
            axisMaximum = titleList.size.toFloat()
            setLabelCount(titleList.size, false)
            position = XAxis.XAxisPosition.BOTTOM
            setDrawGridLines(false)
            // Only the exact values 0, 1 and 2 get a title; every other axis value gets a blank
            // label.
            valueFormatter = IAxisValueFormatter { value, _ ->
                return@IAxisValueFormatter when (value) {
                    0F -> {
                        titleList[0]
                    }
                    1F -> {
                        titleList[1]
                    }
                    2F -> {
                        titleList[2]
                    }
                    else -> {
                        ""
                    }
                }
            }
        }

        //设置y轴
        barChart.axisLeft.apply {
            valueFormatter = IAxisValueFormatter { value, _ ->
                //y轴
                "${value.toInt()}"
            }
            setDrawGridLines(false)
            axisMinimum = 0F
            // The fixed 0 to 100 range fits the bar heights, which are percentage multiplied by
            // 100.
            axisMaximum = 100F
        }

        barChart.apply {
            setScaleMinima(1F, 1F)//设置最小伸缩比例.
            isScaleXEnabled = true//x轴可以缩放
            isScaleYEnabled = false//y轴缩放关闭
            description.isEnabled = false
            axisRight.isEnabled = false
        }
        //定义数据
        val data = BarData()
        initBarData(data)
        // Bar value labels are truncated to whole numbers, so 75.9 is shown as 75.
        data.setValueFormatter { value, entry, dataSetIndex, viewPortHandler ->
            return@setValueFormatter value.toInt().toString()
        }
        barChart.data = data

        //设置group的起点，以及每组数据之间及组内bar数据之间的间距
        data.barWidth = 0.1f
        // groupBars needs the bar width set first. With eight data sets, the group width is 8 ×
        // (0.1 + 0) + 0.2 = 1.0, exactly one x unit, so the three groups fill 0 to 3. Adding or
        // removing a law changes this sum and misaligns the groups with the axis.
        barChart.groupBars(0f, 0.2f, 0f)

        barChart.invalidate()
        barChart.refreshDrawableState()


    }

    private fun initBarData(barData: BarData) {
        // Data sets are added in lawList order, so XF bars come first in each group, and each
        // entry list is paired with the colour at the same index.
        lawList.forEach {
            val bds = when (it) {
                lawList[0] -> {
                    BarDataSet(yValues1, "刑法").apply {
                        color = Color.parseColor(colorList[0])
                    }
                }
                lawList[1] -> {
                    BarDataSet(yValues2, "民法").apply {
                        color = Color.parseColor(colorList[1])
                    }
                }
                lawList[2] -> {
                    BarDataSet(yValues3, "行政法").apply {
                        color = Color.parseColor(colorList[2])
                    }
                }
                lawList[3] -> {
                    BarDataSet(yValues4, "民诉").apply {
                        color = Color.parseColor(colorList[3])
                    }
                }
                lawList[4] -> {
                    BarDataSet(yValues5, "刑诉").apply {
                        color = Color.parseColor(colorList[4])
                    }
                }
                lawList[5] -> {
                    BarDataSet(yValues6, "商经法").apply {
                        color = Color.parseColor(colorList[5])
                    }
                }
                lawList[6] -> {
                    BarDataSet(yValues7, "理论法").apply {
                        color = Color.parseColor(colorList[6])
                    }
                }
                lawList[7] -> {
                    BarDataSet(yValues8, "三国法").apply {
                        color = Color.parseColor(colorList[7])
                    }
                }
                else -> {
                    // Only an id outside lawList reaches this branch; a null result adds no data
                    // set.
                    null
                }
            }
            bds?.let { barData.addDataSet(it) }
        }
    }

    /**
     * The y parameter is the group's x position, not a bar height. Each item goes into the list
     * whose lawId matches, with percentage × 100 as its height, so 0.42 becomes 42. Items with an
     * unknown lawId are dropped, and a repeated lawId adds a second entry at the same x.
     */
    private fun initBarChartData(y: Float, list: List<StatisticsBean.ShouldMaster>) {
        list.forEach {
            it.apply {
                if (this.lawId == lawList[0]) {
                    yValues1.add(BarEntry(y, percentage * 100))
                    return@forEach
                }
                if (this.lawId == lawList[1]) {
                    yValues2.add(BarEntry(y, percentage * 100))
                    return@forEach
                }
                if (this.lawId == lawList[2]) {
                    yValues3.add(BarEntry(y, percentage * 100))
                    return@forEach
                }
                if (this.lawId == lawList[3]) {
                    yValues4.add(BarEntry(y, percentage * 100))
                    return@forEach
                }
                if (this.lawId == lawList[4]) {
                    yValues5.add(BarEntry(y, percentage * 100))
                    return@forEach
                }
                if (this.lawId == lawList[5]) {
                    yValues6.add(BarEntry(y, percentage * 100))
                    return@forEach
                }
                if (this.lawId == lawList[6]) {
                    yValues7.add(BarEntry(y, percentage * 100))
                    return@forEach
                }
                if (this.lawId == lawList[7]) {
                    yValues8.add(BarEntry(y, percentage * 100))
                    return@forEach
                }

            }
        }
    }


    /**
     * Plots one count per month, using the index into the reversed list as x and labelling each
     * point with its month.
     */
    private fun initLineChart(countMonth: List<StatisticsBean.CountMonth>?, lineChart: LineChart) {
        if (countMonth.isNullOrEmpty()) {
            return
        }
        // A reversed copy: the x-axis formatter below reads it later, so labels follow the
        // reversed order, and the caller's list stays as delivered when it is drawn again.
        val countMonth = countMonth.reversed()

        val values: ArrayList<Entry> = ArrayList()
        var maxCount = 0
        // Tracks the largest count, truncated to Int, to set the y-axis ceiling below.
        for (m in countMonth.indices) {
            if (countMonth[m].count.toInt() > maxCount) {
                maxCount = countMonth[m].count.toInt()
            }
            val value = Entry(m.toFloat(), countMonth[m].count.toFloat())
            values.add(value)
        }

        val set1 = LineDataSet(values, "题量")
        set1.color = Color.parseColor("#217ff3") //线的颜色

        set1.fillColor = Color.parseColor("#217ff3")  //折线下方的填充色
        set1.setDrawFilled(false)   //设置是否使用Filled
        set1.fillAlpha = 10   //填充色透明度


        set1.lineWidth = 1f  //坐标之间线的宽度
        set1.setDrawCircleHole(false)  //是否绘制空洞的圆圈
        set1.valueFormatter =
            IValueFormatter { value, entry, dataSetIndex, viewPortHandler -> return@IValueFormatter value.toInt().toString() }
        val data = LineData(set1)

        lineChart.apply {
            setData(data)
            isScaleXEnabled = true//x轴可以缩放
            isScaleYEnabled = false//y轴缩放关闭
            // The minimum zoom keeps about eight months on screen. For example, 20 months give
            // 2.5; 5 months give 0.625, which is clamped to 1 so short series are not shrunk.
            var xScale = countMonth.size / 8F
            if (xScale < 1F) {
                xScale = 1F
            }
            setScaleMinima(xScale, 1f)//设置最小伸缩比例.
            // Scrolls the view so the last entry of the reversed list is visible.
            moveViewToX(values.size - 1.toFloat())
            xAxis.setLabelCount(values.size, false)//设置x轴的显示个数
            xAxis.granularity = 1f //最小间隔为1
            xAxis.valueFormatter =
                IAxisValueFormatter { value, axis ->
                    if (value>=0f&&value < countMonth.size) {
                        // The range check above stops axis values outside the list from being used
                        // as an index.
                        return@IAxisValueFormatter  countMonth[value.toInt()].month
                    }
                    return@IAxisValueFormatter  ""
                }
            description.isEnabled = false
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            legend.isEnabled = false
            axisRight.isEnabled = false
            axisLeft.apply {
                // Rounds up to the next multiple of 6 strictly above the maximum: 13 gives 18, 12
                // gives 18, and 0 gives 6.
                val max = ((maxCount / 6) * 6 + 6).toFloat()  //最大值
                axisMaximum = max //设置y轴的最大值

                valueFormatter = IAxisValueFormatter { value, axis ->
                    //y轴
                    "${value.toInt()}"
                }
            }

            notifyDataSetChanged()
            invalidate()
        }


    }

    /**
     * Plots userCount for each index of countBean.getList() as a filled line, with no point
     * circles or value labels.
     */
    private fun initZsdLineChart(countBean: ZsdPeopleCountBean, lineChart: LineChart) {
        val values: ArrayList<Entry> = ArrayList()
        for (m in countBean.getList().indices) {
            val value = Entry(m.toFloat(), countBean.getList()[m].userCount.toFloat())
            values.add(value)
        }

        val set1 = LineDataSet(values, "人数")
        set1.color = Color.parseColor("#217ff3") //线的颜色

        set1.fillColor = Color.parseColor("#08217ff3")  //折线下方的填充色
        set1.setDrawFilled(true)   //设置是否使用Filled
        set1.fillAlpha = 10   //填充色透明度


        set1.lineWidth = 1f  //坐标之间线的宽度
        set1.setDrawCircleHole(false)  //是否绘制空洞的圆圈

        set1.setDrawCircles(false)

        // Returning empty text hides the value label on every point.
        set1.valueFormatter =
            IValueFormatter { value, entry, dataSetIndex, viewPortHandler -> return@IValueFormatter "" }
        val data = LineData(set1)

        lineChart.apply {

            setData(data)

            // With zoom off and a minimum scale of 1, the whole series stays in view.
            isScaleXEnabled = false  //x轴缩放关闭
            isScaleYEnabled = false //y轴缩放关闭

            var xScale = 1f
            setScaleMinima(xScale, 1f)//设置最小伸缩比例.
            moveViewToX(values.size - 1.toFloat())
            xAxis.setLabelCount(values.size, false)  //设置x轴的显示个数
            xAxis.granularity = 1f //最小间隔为1
            // 只在末位和五等分点标出知识点数，自己的位置标"我"
            xAxis.valueFormatter =
                IAxisValueFormatter { value, axis ->
                    val index = value.toInt()
                    // Labels only the last index and the fifth points of the list size with
                    // zhishiCount. For 23 items, size / 5 is 4, so indices 4, 8, 12, 16 and 22 are
                    // labelled. With fewer than 5 items, every fifth point collapses to index 0.
                    if(index==(countBean.getList().size-1)||index==(countBean.getList().size/5*1)||index==(countBean.getList().size/5*2)||index==(countBean.getList().size/5*3)||index==(countBean.getList().size/5*4)){
                        return@IAxisValueFormatter  countBean.getList()[value.toInt()].zhishiCount.toString()
                    }
                    // The index equal to getMyPassCount shows 我 unless it is already a fifth or
                    // last index, because the check above returns first.
                    if (value.toInt() == countBean.getMyPassCount()) {
                        return@IAxisValueFormatter  "我"
                    }
                    return@IAxisValueFormatter  ""
                }
            description.isEnabled = false
            xAxis.position=XAxis.XAxisPosition.BOTTOM
            legend.isEnabled =false
            axisRight.isEnabled=false
            axisLeft.apply {
                // The y-axis starts at 0 so counts are measured from a zero baseline.
                axisMinimum =0F  //设置y轴的最小值

                valueFormatter = IAxisValueFormatter { value, axis ->

                    //y轴
                    "${value.toInt()}"
                }
            }

            notifyDataSetChanged()

            invalidate()
        }


    }


    /**
     * Draws a single radar series of the user's percents; vertex labels come from the law names in
     * totalRadar.
     */
    private fun initRadarChart1(view: RadarChart, chartDataBean: RadarChartDataBean) {
        val userValues = ArrayList<RadarEntry>()

        chartDataBean.userRadar!!.forEach {
            if (it != null && !it.percent.isNullOrEmpty()) {
                // Each percent string is divided by 100 to fit the 0 to 1 axis, so "85" becomes
                // 0.85. A null item or empty percent is plotted as 0, so the vertex count always
                // equals the list size. A non-numeric string throws from toFloat.
                userValues.add(RadarEntry(it.percent.toFloat() / 100F))
            } else {
                userValues.add(RadarEntry(0F))
            }
        }

        //绘制蜘蛛网的颜色
        view.webColor = Color.parseColor("#666666")
        //绘制蜘蛛网分离线的颜色
        view.webColorInner = Color.parseColor("#999999")
        //背景色
        view.setBackgroundColor(Color.WHITE)

        //顶点文字样式
        val xAxis = view.getXAxis()
        xAxis.textColor = Color.parseColor("#666666")
        xAxis.textSize = 12f
        xAxis.valueFormatter = IAxisValueFormatter { value, axis ->
            if (value >= 0 && value < chartDataBean.userRadar!!.size) {
                // This guard checks userRadar's size but indexes totalRadar; the observer's
                // equal-size check keeps the index in range.
                chartDataBean.totalRadar!!.get(value.toInt())?.lawName ?: ""
            } else {
                ""
            }
        }

        //最大值 和最大刻度
        val yaxis = view.yAxis
        yaxis.setDrawLabels(false)//不绘制刻度文字
        yaxis.textColor = Color.parseColor("#666666")
        // The 0 to 1 range matches the percents after they are divided by 100.
        yaxis.axisMaximum = 1F
        yaxis.axisMinimum = 0F

        // Tick count follows the number of laws; the tick labels themselves are hidden above.
        yaxis.setLabelCount(chartDataBean.totalRadar!!.size, false)

        view.description.isEnabled = false
        val legend: Legend = view.getLegend()
        // The legend is turned off, so the alignment and orientation settings below have no
        // visible effect unless it is turned back on.
        legend.isEnabled = false
        legend.horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
        legend.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
        legend.orientation = Legend.LegendOrientation.HORIZONTAL

        // 个人
        val set1 = RadarDataSet(userValues, "个人做题列表").apply {
            color = Color.parseColor("#1890FF")//线颜色
            setFillColor(Color.WHITE)//填充色
            setDrawFilled(true)//是否填充

            fillAlpha = 30//透明度
            lineWidth = 2f//线宽度
            setDrawValues(false)//是否显示文字
            valueTextSize = 12f//文字大小 dp
            valueTextColor = Color.parseColor("#666666")//文字颜色
        }


        val radarData = RadarData(set1)//单
        view.setData(radarData)
        view.invalidate()
    }

    /**
     * Overlays the user's percents in red on the total percents in blue, both scaled the same way,
     * so each law's two values can be compared on one web.
     */
    private fun initRadarChart2(view: RadarChart, chartDataBean: RadarChartDataBean) {
        val values = ArrayList<RadarEntry>()


        val userValues = ArrayList<RadarEntry>()

        chartDataBean.userRadar!!.forEach {
            if (it != null && !it.percent.isNullOrEmpty()) {
                userValues.add(RadarEntry(it.percent.toFloat() / 100F))
            } else {
                userValues.add(RadarEntry(0F))
            }
        }


        // Totals follow the same conversion as the user values: divide by 100, and plot 0 for a
        // null item or empty percent.
        chartDataBean.totalRadar!!.forEach {
            if (it != null && !it.percent.isNullOrEmpty()) {
                values.add(RadarEntry(it.percent.toFloat() / 100F))
            } else {
                values.add(RadarEntry(0F))
            }
        }

        //绘制蜘蛛网的颜色
        view.webColor = Color.parseColor("#666666")
        //绘制蜘蛛网分离线的颜色
        view.webColorInner = Color.parseColor("#999999")
        //背景色
        view.setBackgroundColor(Color.WHITE)

        //顶点文字样式
        val xAxis = view.getXAxis()
        xAxis.textColor = Color.parseColor("#666666")
        xAxis.textSize = 12f
        xAxis.valueFormatter = IAxisValueFormatter { value, axis ->
            if (value >= 0 && value < chartDataBean.totalRadar!!.size) {
                chartDataBean.totalRadar!!.get(value.toInt())?.lawName ?: ""
            } else {
                ""
            }
        }

        //最大值 和最大刻度
        val yaxis = view.yAxis
        yaxis.setDrawLabels(false)//不绘制刻度文字
        yaxis.textColor = Color.parseColor("#666666")
        yaxis.axisMaximum = 1F
        yaxis.axisMinimum = 0F

        yaxis.setLabelCount(chartDataBean.totalRadar!!.size, false)

        view.description.isEnabled = false
        val legend: Legend = view.getLegend()
        legend.isEnabled = false
        legend.horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
        legend.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
        legend.orientation = Legend.LegendOrientation.HORIZONTAL

        // 个人
        val set1 = RadarDataSet(userValues, "个人").apply {
            color = Color.RED//线颜色
            setFillColor(Color.WHITE)//填充色
            setDrawFilled(true)//是否填充

            fillAlpha = 30//透明度
            lineWidth = 2f//线宽度
            setDrawValues(false)//是否显示文字
            valueTextSize = 12f//文字大小 dp
            valueTextColor = Color.parseColor("#666666")//文字颜色
        }
        val set2 = RadarDataSet(values, "平均").apply {
            color = Color.BLUE//线颜色
            setFillColor(Color.WHITE)//填充色
            setDrawFilled(true)//是否填充

            fillAlpha = 30//透明度
            lineWidth = 2f//线宽度
            setDrawValues(false)//是否显示文字
            valueTextSize = 12f//文字大小 dp
            valueTextColor = Color.parseColor("#666666")//文字颜色
        }

        val radarData = RadarData(set1, set2)//双
        view.setData(radarData)
        view.invalidate()
    }

    /**
     * After the base class handles the error, its message is also shown as an empty pager.
     */
    override fun errorEvent(bean: BaseErrorBean) {
        super.errorEvent(bean)
        showEmptyPager(bean.msg)
    }

}
