package com.lorrerio.v2.presentation.base

import com.lorrerio.v2.services.eventbus.GreenBus
import javax.inject.Inject

/** One per screen component: holds the screen's event bus. */
class ControlTower @Inject constructor(val greenBus: GreenBus)
