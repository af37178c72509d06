/*
 * Declares the app-wide services that screens read and keeps one instance in a static holder: init
 * stores it, get returns it.
 */
package com.lorrerio.v2.dagger.app.services

import com.lorrerio.updates.UpdateInfoAPI
import com.lorrerio.v2.ResourcesProvider
import com.lorrerio.v2.presentation.base.BaseActivityService
import com.lorrerio.v2.presentation.shared.UIContext
import com.lorrerio.v2.services.crashlogger.CrashLogger
import com.lorrerio.v2.services.eventbus.GreenBus
import com.lorrerio.v2.services.pushnotification.PushTokenRepository

/** The app's loggers. */
class Loggers(private val crashLogger: CrashLogger) {
    fun crashLogger() = crashLogger
}

/** The app-wide services the hand-kept screen components read; built once by the Application. */
interface ServicesComponent {
    fun greenBus(): GreenBus
    fun uiContext(): UIContext
    fun updateInfoService(): UpdateInfoAPI
    fun androidResources(): ResourcesProvider
    fun baseActivityService(): BaseActivityService
    fun loggers(): Loggers
    fun pushTokenRepository(): PushTokenRepository

    companion object {
        /**
         * get() before init throws UninitializedPropertyAccessException; a second init replaces
         * the instance for later callers.
         */
        private lateinit var instance: ServicesComponent

        @JvmStatic
        fun init(component: ServicesComponent) {
            instance = component
        }

        @JvmStatic
        fun get(): ServicesComponent = instance
    }
}
