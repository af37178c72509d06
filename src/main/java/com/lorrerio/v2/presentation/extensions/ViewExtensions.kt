/*
 * Shortcuts setting a View's visibility; INVISIBLE keeps the view's layout space.
 */
package com.lorrerio.v2.presentation.extensions

import android.view.View

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}
