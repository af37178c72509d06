package com.lorrerio.v2.utils

import android.content.Context

/** The installed app's version, for code that reports or checks it. */
class AppVersionProvider(private val context: Context)
