package com.lorrerio.v2.presentation.shared.components

/** Something that holds on to views or work until disposed. */
interface Disposable {
    fun dispose()
}
