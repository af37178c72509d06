package com.lorrerio.v2.mvi

/** Marker for the events a [BaseViewModel] handles. */
interface UiEvent
