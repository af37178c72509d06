package com.lorrerio.v2

import org.koin.core.context.stopKoin

/** Robolectric makes a new Application for each test in one JVM: the previous test's Koin goes first. */
class TestLorrerioApplication : LorrerioApplication() {
    override fun onCreate() {
        stopKoin()
        super.onCreate()
    }
}
