package com.lorrerio.v2.flightsv3.presentation.searchresults.ui.resultsoutdated.watchdog

import android.os.CountDownTimer

class QueryIdTimer(
    millis: Long,
    private val onFinishCallback: () -> Unit,
) : CountDownTimer(millis, 1000) {
    /**
     * Ticks every second but ignores them; only the finish callback matters.
     */
    override fun onTick(millisUntilFinished: Long) = Unit
    override fun onFinish() = onFinishCallback.invoke()

    companion object
}
