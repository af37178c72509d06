package com.lorrerio.v2.presentation.utils

import android.app.Activity
import android.view.View
import androidx.annotation.IdRes

/** The activity's bottom sheet with id [id], as the view of [type] it is. */
fun <T : View> Activity.findBottomSheetView(@IdRes id: Int, type: Class<T>): T =
    type.cast(requireNotNull(findViewById<View>(id)) { "No bottom sheet ${resources.getResourceName(id)}" })!!
