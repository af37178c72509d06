package com.lorrerio.v2.presentation.shared.components

/** Something that presents to a view of type [V]. */
interface Presentable<V> {
    fun attachView(view: V)
}
