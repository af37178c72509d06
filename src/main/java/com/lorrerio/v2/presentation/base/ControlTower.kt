package com.lorrerio.v2.presentation.base

import com.lorrerio.v2.services.eventbus.GreenBus
import javax.inject.Inject

/** One per screen component: directs the activity's traffic on the event bus. */
class ControlTower @Inject constructor(val greenBus: GreenBus)
