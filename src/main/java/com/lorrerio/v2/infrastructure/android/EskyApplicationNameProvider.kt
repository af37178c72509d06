/*
 * Reports the context's package name as the application name; nothing here actually suspends.
 */
package com.lorrerio.v2.infrastructure.android

import android.content.Context
import com.lorrerio.v2.infrastructure.ApplicationNameProvider

class EskyApplicationNameProvider(private val applicationContext: Context): ApplicationNameProvider {

    override suspend fun getApplicationName(): String =
        applicationContext.packageName
}
