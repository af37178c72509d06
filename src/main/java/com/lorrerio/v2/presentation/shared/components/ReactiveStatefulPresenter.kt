/*
 * Presenter base that keeps its content in StatefulPresenter and runs background work in its own
 * coroutine scope. asyncExec runs a block on the given dispatcher and calls onSuccess or onError
 * back in the scope's context. Failures are logged first. Disposing detaches the view and cancels
 * every job still running.
 */
package com.lorrerio.v2.presentation.shared.components

import com.lorrerio.infrastructure.environment.Environment
import com.lorrerio.v2.services.crashlogger.CrashLogger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A stateful presenter that runs work on [dispatcher] and takes the outcome back in [scope];
 * disposing it cancels the work still running.
 */
abstract class ReactiveStatefulPresenter<V, VM>(
    scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher,
    protected val logger: CrashLogger,
    protected val environment: Environment,
) : StatefulPresenter<V, VM>() {
    /**
     * The new SupervisorJob has no parent, so this work stops on dispose and not when the given
     * scope is cancelled. One failed job also leaves the others running.
     */
    private val work = CoroutineScope(scope.coroutineContext + SupervisorJob())

    /**
     * Stores the content and, when a view is attached, binds it at once.
     */
    fun updateContent(viewModel: VM) = setContent(viewModel)

    abstract fun bindContent(attachedView: V, viewModel: VM)

    /**
     * Final, so subclasses bind through bindContent only.
     */
    final override fun onContentAttached(attachedView: V, content: VM) = bindContent(attachedView, content)

    protected fun <T> asyncExec(block: suspend () -> T, onSuccess: (T) -> Unit, onError: (Throwable) -> Unit) {
        work.launch {
            // runCatching also catches cancellation, hence the rethrow below.
            val result = runCatching { withContext(dispatcher) { block() } }
            result.onSuccess(onSuccess).onFailure {
                // Work cancelled by dispose neither logs nor calls onError.
                if (it is CancellationException) throw it
                logger.logException(it)
                onError(it)
            }
        }
    }

    /**
     * The view is detached before the jobs are cancelled.
     */
    override fun dispose() {
        super.dispose()
        work.cancel()
    }
}
