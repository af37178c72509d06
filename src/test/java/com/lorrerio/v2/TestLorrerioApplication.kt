package com.lorrerio.v2

import java.lang.reflect.Method
import org.koin.core.context.stopKoin
import org.robolectric.TestLifecycleApplication

/** Robolectric starts this in place of LorrerioApplication: the app's start, with Koin stopped after each test. */
class TestLorrerioApplication : LorrerioApplication(), TestLifecycleApplication {
    override fun beforeTest(method: Method?) = Unit
    override fun prepareTest(test: Any?) = Unit
    override fun afterTest(method: Method?) {
        stopKoin()
    }
}
