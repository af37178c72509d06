package com.lorrerio.v2.presentation.common.dialog

import com.lorrerio.v2.presentation.base.ControlTower
import com.lorrerio.v2.presentation.shared.UIContext
import com.lorrerio.v2.services.eventbus.GreenBus
import javax.inject.Inject

/** One per screen component: shows the dialogs asked for on the event bus. */
class DialogsPilot @Inject constructor(
    val greenBus: GreenBus,
    val uiContext: UIContext,
    val controlTower: ControlTower,
)
