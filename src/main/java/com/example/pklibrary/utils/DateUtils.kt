/*
 * Converts between timestamps, date strings and second counts for display. A "yyyy.MM.dd HH:mm"
 * string goes through the String overload of getFormalityDate, which parses it with the shared sdf
 * field and hands the millis to the Long overload. That overload delegates to descriptiveData,
 * which uses startOfDay to count calendar days from now. The other helpers format parts of the
 * current time, compare a parsed string with now, and convert between "HH:mm:ss" and seconds. Bad
 * input yields "" or 0, except in compareDates, which has no catch and lets parse errors reach the
 * caller.
 */
package com.example.pklibrary.utils

import android.annotation.SuppressLint
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

@SuppressLint("SimpleDateFormat")
object DateUtils {
    /**
     * Shared formatter used only by the String overload of getFormalityDate; built without a
     * Locale argument, so it takes the default locale at creation.
     */
    private  var sdf = SimpleDateFormat("yyyy.MM.dd HH:mm");
    fun getFormalityDate(timeString:String?) :String{
        if (timeString.isNullOrEmpty()){
            return ""
        }else{
            try {
                // A string that does not match the pattern, such as one without the time part,
                // throws ParseException, which the catch below turns into "".
                val date: Date? = sdf.parse(timeString)
                val time: Long? = date?.time
                // time is Long?, so Kotlin picks the Long? overload here rather than calling this
                // method again.
                return getFormalityDate(time)
            } catch (e: ParseException) {
                println("################################################");
                e.printStackTrace()
                println("################################################");
            }
        }
        // Reached only after a caught ParseException.
        return ""
    }

    /**
     *  日期工具类:
     *      时间戳转规范时间
     * @return yyyy.MM.dd 或者 昨天 HH:mm  （哪种哪式适合）
     */
    fun getFormalityDate(date: Long?): String {
        if (null == date) {
            return ""
        } else {
            val descriptiveData = descriptiveData(date)
            if (descriptiveData.isEmpty()) {
                return ""
            } else {
                return  descriptiveData
            }
        }
    }

    /**
     * 日期格式转换：
     * @param timestamp 时间戳
     */
    fun descriptiveData(timestamp: Long): String {

        var formattedTime = ""
        var dateFormat = "yyyy.MM.dd"

        val currentDate = Calendar.getInstance()
        val targetDate =  Calendar.getInstance()
        targetDate.timeInMillis = timestamp

        // 判断是否是今天、昨天或者明天
        if (Math.abs(currentDate.get(Calendar.YEAR) - targetDate.get(Calendar.YEAR)) <= 1) {
            // Subtracts the two midnights and divides by milliseconds per day, rounding so a 23-
            // or 25-hour day still yields a whole number; for example, target at 23:50 the
            // previous day and now at 00:10 gives 86400000 / 86400000 = 1, so the result is "昨天
            // 23:50". The year check above lets a 31 Dec / 1 Jan pair through.
            val dayDiff = Math.round((startOfDay(currentDate) - startOfDay(targetDate)) / 86400000.0).toInt()

            // Any other dayDiff keeps the "yyyy.MM.dd" pattern and an empty prefix.
            when (dayDiff) {
                0 -> {
                    dateFormat = "HH:mm"
                    formattedTime = "今天 "
                }
                1 -> {
                    dateFormat = "HH:mm"
                    formattedTime = "昨天 "
                }
                -1 -> {
                    dateFormat = "HH:mm"
                    formattedTime = "明天 "
                }
            }
        }
        // New local formatter that shadows the shared field, so this path does not touch sdf.
        val sdf = SimpleDateFormat(dateFormat, Locale.getDefault())
        val format = sdf.format(targetDate.time)
        // A prefix set by the when gives "今天 09:05"; otherwise the plain date alone is returned.
        if(!formattedTime.isNullOrEmpty()){
            formattedTime+=format
        }else{
            formattedTime=format
        }
        return formattedTime
    }


    /**
     * Works on a clone so the caller's Calendar keeps its time; zeroes the time fields in that
     * calendar's time zone to get local midnight in millis.
     */
    private fun startOfDay(calendar: Calendar): Long {
        val day = calendar.clone() as Calendar
        day.set(Calendar.HOUR_OF_DAY, 0)
        day.set(Calendar.MINUTE, 0)
        day.set(Calendar.SECOND, 0)
        day.set(Calendar.MILLISECOND, 0)
        return day.timeInMillis
    }

    /**
     * Full precision down to seconds, with dots between the date parts.
     */
    fun longToDate(timeStamp:Long):String{
        val targetDate =  Calendar.getInstance()
        targetDate.timeInMillis = timeStamp
        val sdf=SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.getDefault())
        return sdf.format(targetDate.time)
    }

    /**
     * Example: 3725 gives 1 hour, 2 minutes, 5 seconds, so "01:02:05"; hours are not wrapped at
     * 24, so 90000 gives "25:00:00".
     */
    fun formatSecondsToHHmmss(totalSeconds: Int):String{
        // 计算小时数
        val hours = totalSeconds / 3600
        // 计算剩余的分钟数
        val minutes = (totalSeconds % 3600) / 60
        // 计算剩余的秒数
        val seconds = totalSeconds % 60
        // 将每个值格式化为两位数
        return String.format("%02d:%02d:%02d", hours, minutes, seconds)
    }

    fun getCurrentDay():String{
        // Separates the date parts with colons, unlike the dotted patterns elsewhere in this
        // object.
        val sdf=SimpleDateFormat("yyyy:MM:dd", Locale.getDefault())
        val targetDate =  Calendar.getInstance()
        targetDate.timeInMillis = System.currentTimeMillis()
        return  sdf.format(targetDate.time)
    }

    fun getCurrentYear():String{
        val sdf=SimpleDateFormat("yyyy", Locale.getDefault())
        val targetDate =  Calendar.getInstance()
        targetDate.timeInMillis = System.currentTimeMillis()
        return  sdf.format(targetDate.time)
    }

    fun getCurrentMonth():String{
        val sdf=SimpleDateFormat("MM", Locale.getDefault())
        val targetDate =  Calendar.getInstance()
        targetDate.timeInMillis = System.currentTimeMillis()
        return  sdf.format(targetDate.time)

    }


    /**
     * Returns only the two-digit day of the month of the given date, not the current date.
     */
    fun getcurrentDay(date: Date):String{
        val sdf=SimpleDateFormat("dd", Locale.getDefault())
        return  sdf.format(date)
    }

    /**
     * Parses givenDate with the caller's pattern and compares it with now to the millisecond: -1
     * if earlier, 1 if later, 0 only on an exact millisecond match. A null parse result is also
     * reported as -1.
     */
    fun compareDates(givenDate: String, rules:String): Int {
        val formatter = SimpleDateFormat(rules)
        val currentTimeMillis = System.currentTimeMillis()
        val currentDate: Date = Date(currentTimeMillis)
        val givenDateParsed:Date? = formatter.parse(givenDate)
        if(null==givenDateParsed){
            return -1
        }
        when {
            givenDateParsed.before(currentDate) -> return -1
            givenDateParsed.after(currentDate) -> return 1
            else -> return 0
        }
    }

    /**
     * Example: "01:02:05" gives 3600 + 120 + 5 = 3725. A wrong number of parts or a non-numeric
     * part is caught and returns 0. Values are not range-checked, so "0:90:0" gives 5400.
     */
    fun stringToSeconds(timeString: String): Int {
        return try {
            val timeParts = timeString.split(":")
            if (timeParts.size != 3) {
                throw IllegalArgumentException("Invalid time format. Expected 'HH:mm:ss'")
            }
            val hours = timeParts[0].toInt()
            val minutes = timeParts[1].toInt()
            val seconds = timeParts[2].toInt()

            hours * 3600 + minutes * 60 + seconds
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }
}
