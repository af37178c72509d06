package com.lorrerio.v2.mvi

/** Marker for the states a [BaseViewModel] publishes. */
interface UiState
