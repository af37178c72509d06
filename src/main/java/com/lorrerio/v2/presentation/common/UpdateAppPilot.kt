package com.lorrerio.v2.presentation.common

import com.lorrerio.updates.UpdateInfoAPI
import com.lorrerio.v2.presentation.common.dialog.DialogsPilot
import com.lorrerio.v2.presentation.shared.UIContext
import com.lorrerio.v2.services.eventbus.GreenBus
import javax.inject.Inject

/** One per screen component: holds the event bus, the UI context, the dialogs pilot and the app-update info. */
class UpdateAppPilot @Inject constructor(
    val greenBus: GreenBus,
    val uiContext: UIContext,
    val dialogsPilot: DialogsPilot,
    val updateInfo: UpdateInfoAPI,
)
