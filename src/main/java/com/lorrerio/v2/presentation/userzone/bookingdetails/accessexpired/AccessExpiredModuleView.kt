package com.lorrerio.v2.presentation.userzone.bookingdetails.accessexpired

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.esky.R

/** Tells that the booking can't be seen any more; the screen shows it in place of the booking. */
class AccessExpiredModuleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {
    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.view_access_expired_module, this, true)
    }
}
