package com.lorrerio.v2

import android.content.Context
import android.content.res.Resources

/** Gives the app's current resources. */
class ResourcesProvider(private val context: Context) {
    val resources: Resources get() = context.resources
}
