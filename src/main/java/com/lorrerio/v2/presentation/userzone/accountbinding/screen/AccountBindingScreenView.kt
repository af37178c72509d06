/*
 * Inflates the screen layout into this RelativeLayout and closes the screen on request. Each
 * constructor inflates the same binding attached to this view, so the binding is ready however the
 * view is created.
 */
package com.lorrerio.v2.presentation.userzone.accountbinding.screen

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.lorrerio.v2.databinding.ViewAccountBindingScreenBinding

class AccountBindingScreenView : RelativeLayout, AccountBindingScreenContract.Screen.View {

    val binding: ViewAccountBindingScreenBinding

    constructor(context: Context) : super(context) {
        binding = ViewAccountBindingScreenBinding.inflate(LayoutInflater.from(getContext()), this, true)
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(
        context,
        attributeSet
    ) {
        binding = ViewAccountBindingScreenBinding.inflate(LayoutInflater.from(getContext()), this, true)
    }

    constructor(context: Context, attributeSet: AttributeSet?, defAttrStyleRes: Int) : super(
        context,
        attributeSet,
        defAttrStyleRes
    ) {
        binding = ViewAccountBindingScreenBinding.inflate(LayoutInflater.from(getContext()), this, true)
    }

    /**
     * Needs the view's context to be the Activity itself; any other context makes the cast throw.
     */
    override fun finish() = (context as Activity).finish()
}
