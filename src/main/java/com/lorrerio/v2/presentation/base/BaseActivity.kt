/*
 * Base activity whose six public service fields and component are filled in onCreate. The subclass
 * builds the component in createComponent, and the component's inject receives this activity right
 * after super.onCreate.
 */
package com.lorrerio.v2.presentation.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.lorrerio.v2.dagger.BaseActivityComponent
import com.lorrerio.v2.presentation.common.UpdateAppPilot
import com.lorrerio.v2.presentation.common.dialog.DialogsPilot
import com.lorrerio.v2.presentation.shared.UIContext
import com.lorrerio.v2.services.eventbus.GreenBus

/** An activity whose members its screen component injects in onCreate. */
abstract class BaseActivity : AppCompatActivity() {
    lateinit var greenBus: GreenBus
    lateinit var uiContext: UIContext
    lateinit var dialogsPilot: DialogsPilot
    lateinit var updateAppPilot: UpdateAppPilot
    lateinit var controlTower: ControlTower
    lateinit var baseActivityService: BaseActivityService

    /**
     * Only onCreate assigns this. Reading it earlier throws, because it is lateinit.
     */
    protected lateinit var component: BaseActivityComponent
        private set

    abstract fun createComponent(): BaseActivityComponent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Subclasses such as ViewBindingScreenActivity read component and the injected fields only
        // after calling super.onCreate.
        component = createComponent().also { it.inject(this) }
    }
}
