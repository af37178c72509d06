/*
 * Runs a one-shot expiry callback at a stored instant, counting only while a lifecycle owner is
 * resumed. start records the deadline and callback and schedules a QueryIdTimer for the time left.
 * ON_PAUSE cancels that timer, and ON_RESUME rebuilds it from the same stored deadline, so paused
 * time is not credited back. ON_DESTROY or the timer's own expiry calls clear, which drops the
 * deadline and callback so later resumes schedule nothing.
 */
package com.lorrerio.v2.flightsv3.presentation.searchresults.ui.resultsoutdated.watchdog

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

/**
 * Lifecycle-aware timer
 * - start waiting for expiration when [State.RESUMED]
 * - cancel timer when leaves [State.RESUMED]
 */
internal class QueryIdWatchdogWithLifecycleObserver(
    private var timer: QueryIdTimer? = null,
) : LifecycleEventObserver {
    private var expiresAt: Instant? = null
    private var expireCallback: (() -> Unit)? = null

    private fun pauseTimer() {
        cancelTimer()
    }

    private fun scheduleTimer(
        now: Instant = Clock.System.now(),
    ) {
        expiresAt?.let { expiresAt ->
            cancelTimer()
            // Measured from the current instant on every schedule, so the value shrinks after each
            // pause and is zero or negative once the deadline has passed.
            val millisUntilExpires = (expiresAt - now).inWholeMilliseconds

            QueryIdTimer(millis = millisUntilExpires) {
                expireCallback?.invoke()
                clear() // make sure to not use single instance after expired / cancelled
            }.apply { start() }
                .let { timer = it }
        }
    }

    private fun cancelTimer() {
        timer?.cancel()
        timer = null
    }

    fun clear() {
        cancelTimer()
        expiresAt = null
        expireCallback = null
    }

    fun start(
        expiresAt: Instant,
        expireCallback: () -> Unit,
    ) {
        // A running timer makes start a no-op, so the first deadline and callback stay in place
        // until clear or expiry resets the timer to null.
        if (timer == null) {
            this.expiresAt = expiresAt
            this.expireCallback = expireCallback

            scheduleTimer()
        }
    }

    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event,
    ) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> scheduleTimer()
            Lifecycle.Event.ON_PAUSE -> pauseTimer()
            Lifecycle.Event.ON_DESTROY -> clear()
            else -> Unit
        }
    }
}
