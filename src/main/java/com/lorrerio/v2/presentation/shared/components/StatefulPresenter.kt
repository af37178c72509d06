package com.lorrerio.v2.presentation.shared.components

/** A presenter that keeps its last content [VM] and hands it to the view [V] whenever one is attached. */
abstract class StatefulPresenter<V, VM> : Presentable<V>, Disposable {
    private var attachedView: V? = null
    private var content: VM? = null

    fun getAttachedView(): V? = attachedView

    override fun attachView(view: V) {
        attachedView = view
        onViewAttached(view)
        content?.let { onContentAttached(view, it) }
    }

    protected fun setContent(content: VM) {
        this.content = content
        attachedView?.let { onContentAttached(it, content) }
    }

    abstract fun onViewAttached(attachedView: V)
    abstract fun onContentAttached(attachedView: V, content: VM)

    override fun dispose() {
        attachedView = null
    }
}
