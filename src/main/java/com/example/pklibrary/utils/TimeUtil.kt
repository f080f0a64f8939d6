/*
 * Counts an integer from a start value to an end value, one step per second on the main thread,
 * and reports each value through TimerListener. timerTask clears any running count and schedules
 * TimerTaskRunnable. That runnable reports, steps and reposts itself on whole seconds of uptime
 * until it reaches the end value or stop is called.
 */
package com.example.pklibrary.utils

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

class TimeUtil {
    private var isStop = false
    private var startTime = -1
    private var endTime = -1
    private var currentTime = -1
    private val handler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }
    private var run: TimerTaskRunnable? = null
    var listener: TimerListener? = null

    fun timerTask(sTime: Int, eTime: Int) {
        handler.removeCallbacksAndMessages(null)
        //重新启动定时器时将停止状态修改
        isStop = false
        //开始时间相等则推出
        if (sTime == eTime) {
            listener?.nextTime(sTime)
            listener?.end()
            return
        }
        currentTime = sTime
        startTime = sTime
        endTime = eTime
        run = TimerTaskRunnable()
        // The first value is reported at the next whole second of uptime, not immediately.
        handler.postDelayed(run!!, getTimeToNextSecond())
    }


    fun setOnClickListener(listener: TimerListener) {
        this.listener = listener
    }

    fun stop() {
        isStop = true
        handler.removeCallbacksAndMessages(null)
        listener?.stop()
    }


    /**
     * 前往下一秒的延迟
     */
    private fun getTimeToNextSecond(): Long {
        // E.g. uptime 12345 ms gives 655 ms; exactly on a second boundary gives a full 1000.
        return 1000 - SystemClock.uptimeMillis() % 1000
    }


    interface TimerListener {
        fun nextTime(time: Int)

        fun stop()

        fun end()
    }

    private inner class TimerTaskRunnable : Runnable {
        override fun run() {
            if (isStop) {
                listener?.stop()
                return
            }
            // Counting from 3 to 1 reports 3, 2 and 1, then end.
            listener?.nextTime(currentTime)
            //当前时间等于结束时间退出延迟
            if (currentTime == endTime) {
                isStop = true
                listener?.end()
                return
            }
            //控制修改currentTime
            if (startTime < endTime) {
                currentTime++
            } else {
                currentTime--
            }
            handler.postDelayed(this, getTimeToNextSecond())
        }
    }


}
