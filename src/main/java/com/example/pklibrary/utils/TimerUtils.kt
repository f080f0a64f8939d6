/*
 * Runs a repeating tick on the given looper, once right after start and then on each whole second
 * of uptime. Each tick reports the current uptime and the milliseconds elapsed since start. stop
 * only clears a flag; the next tick sees it, drops the handler and ends the chain, so start
 * creates a fresh handler only when none is held.
 */
package com.example.pklibrary.utils

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

class TimerUtils(private val looper: Looper) {
    private var tickerRun = false
    private var mCalHandler: Handler? = null
    private var nowTimeListener: OnTimerStepListener? = null
    private var useTimeListener: OnUseTimeListener? = null
    private var startTime: Long = 0

    interface OnTimerStepListener {
        fun timerStep(time: Long)
    }

    interface OnUseTimeListener {
        fun useTime(time: Long)
    }

    fun setOnTimerStepListener(listener: OnTimerStepListener?): TimerUtils {
        nowTimeListener = listener
        return this
    }

    fun setOnUseTimerListener(listener: OnUseTimeListener?): TimerUtils {
        useTimeListener = listener
        return this
    }

    /**
     * 开始运行
     */
    fun start() {
        tickerRun = true
        startTime = SystemClock.uptimeMillis()
        if (mCalHandler == null) {
            mCalHandler = Handler(looper)
            // If a tick chain is still alive, start only resets the flag and start time, and the
            // existing chain keeps running.
            mCalHandler!!.post(mTicker)
        }

    }

    fun reStart() {
        mCalHandler?.removeCallbacks(mTicker)
        mCalHandler = null
        startTime = 0
        start()
    }

    fun stop() {
        tickerRun = false
    }

    /**
     * 刷新
     */
    private val mTicker: Runnable = object : Runnable {
        override fun run() {
            if (!tickerRun) {
                if (mCalHandler != null)
                    mCalHandler!!.removeCallbacks(this)
                mCalHandler = null
                return
            }
            val now = SystemClock.uptimeMillis()
            // E.g. now 12345 gives next 13000.
            val next = now + (1000 - now % 1000)
            if (mCalHandler != null)
                mCalHandler!!.postAtTime(this, next)
            nowTimeListener?.timerStep(now)
            useTimeListener?.useTime(now - startTime)
        }
    }
}
