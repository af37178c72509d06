package com.lorrerio.v2.utils

import android.content.res.Resources

/** Density-independent pixels to whole screen pixels on this device. */
fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()
