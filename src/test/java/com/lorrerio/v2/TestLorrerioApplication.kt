package com.lorrerio.v2

import android.os.Looper
import java.lang.reflect.Method
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import org.robolectric.TestLifecycleApplication

/** Robolectric starts this in place of LorrerioApplication: the app's start, with Koin stopped after each test. */
class TestLorrerioApplication : LorrerioApplication(), TestLifecycleApplication {
    override fun beforeTest(method: Method?) = Unit
    override fun prepareTest(test: Any?) = Unit
    override fun afterTest(method: Method?) {
        // Runs what the test's last state writes posted: Compose's process-wide main dispatcher waits for its
        // posted message, and the looper is cleared before the next test.
        shadowOf(Looper.getMainLooper()).idle()
        stopKoin()
    }
}
