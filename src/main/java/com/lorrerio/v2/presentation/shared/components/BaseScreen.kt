package com.lorrerio.v2.presentation.shared.components

/** A screen: its presenter [P] and the layout [L] it binds to. */
abstract class BaseScreen<P : Disposable, L> {
    var presenter: P? = null

    abstract fun start()
    abstract fun bindLayout(view: L)

    fun dispose() {
        presenter?.dispose()
    }
}
