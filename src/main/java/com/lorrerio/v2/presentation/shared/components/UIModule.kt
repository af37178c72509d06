package com.lorrerio.v2.presentation.shared.components

/** A self-contained part of a screen with its own view [V]; run starts it. */
interface UIModule<V> : Presentable<V>, Disposable {
    fun run()
}
