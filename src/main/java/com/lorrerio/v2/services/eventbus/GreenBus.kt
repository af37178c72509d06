package com.lorrerio.v2.services.eventbus

/** The app-wide UI event bus the activity pilots share. */
class GreenBus
