/*
 * Simulates an opponent that answers after a random delay. start picks an end time and hands it to
 * a TimeUtil timer. When that timer ends, the listener gets a right/wrong verdict weighted by
 * successRate, together with that end time.
 */
package com.example.pklibrary.utils

class PkRobotUtil(successRate: Float, robotResultListener: OnRobotResultListener) {
    private var endTime: Int = 10
    val successRate: Float
    private var timeUtil: TimeUtil?
    private var listener: TimeUtil.TimerListener
    val robotResultListener: OnRobotResultListener
    fun start(duringTime: Int) {
        // Math.random() is in [0,1), so this gives 1..duringTime. Values 1 to 3 are then raised by
        // 4. For example, duringTime 10 with random 0.05 gives 1, which becomes 5.
        endTime = (duringTime * Math.random()).toInt() + 1
        if (endTime < 4) {
            endTime = endTime + 4
        }
        timeUtil?.timerTask(endTime, 0)
    }

    private fun isRight(): Boolean {
        // True with probability successRate. For example, 0.7 is right about 70% of the time, 1.0
        // is always right and 0 is never right.
        return successRate > Math.random()
    }

    interface OnRobotResultListener {
        fun robotResultListener(isRight: Boolean, endTime: Int)
    }


    init {
        listener = object : TimeUtil.TimerListener {
            // The verdict is drawn here, when the timer ends, not when start is called.
            override fun end() {
                robotResultListener.robotResultListener(isRight(), endTime)
            }

            override fun stop() {}
            override fun nextTime(time: Int) {}
        }
        timeUtil = TimeUtil()
        timeUtil!!.setOnClickListener(listener)
        this.successRate = successRate
        this.robotResultListener = robotResultListener
    }
}
