package com.lorrerio.v2.presentation.common.dialog

import com.lorrerio.v2.presentation.base.ControlTower
import com.lorrerio.v2.presentation.shared.UIContext
import com.lorrerio.v2.services.eventbus.GreenBus
import javax.inject.Inject

/** One per screen component: holds the event bus, the UI context and the control tower that dialogs use. */
class DialogsPilot @Inject constructor(
    val greenBus: GreenBus,
    val uiContext: UIContext,
    val controlTower: ControlTower,
)
