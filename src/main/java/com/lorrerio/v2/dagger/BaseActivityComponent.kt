package com.lorrerio.v2.dagger

import com.lorrerio.v2.presentation.base.BaseActivity

/** What every screen component does for its activity: inject the BaseActivity members. */
interface BaseActivityComponent {
    fun inject(activity: BaseActivity)
}
