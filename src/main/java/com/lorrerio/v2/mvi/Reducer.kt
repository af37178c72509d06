package com.lorrerio.v2.mvi

/** Turns the current state into the next one. */
fun interface Reducer<S> {
    fun reduce(state: S): S
}
