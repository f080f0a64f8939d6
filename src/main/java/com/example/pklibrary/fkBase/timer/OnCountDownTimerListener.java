package com.example.pklibrary.fkBase.timer;

/**
 * Callbacks of a countdown timer
 */

public interface OnCountDownTimerListener {

    /**
     * Calls each countdown interval
     */
    void onTick(long millisUntilFinished);

    /**
     * End of countdown call
     */
    void onFinish();
}
