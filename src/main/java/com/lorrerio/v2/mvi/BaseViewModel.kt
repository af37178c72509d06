package com.lorrerio.v2.mvi

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * A view model holding one state: events come in through [handleEvent], reducers applied with
 * [apply] publish the next state on [state]. The scope given (tests) replaces viewModelScope.
 */
abstract class BaseViewModel<Event : UiEvent, State : UiState>(
    private val scope: CoroutineScope?,
    private val logger: ViewModelLogger,
) : ViewModel() {

    private val tag: String = javaClass.simpleName

    // Built on first read, after the subclass has set the fields createInitialState reads.
    private val mutableState: MutableStateFlow<State> by lazy { MutableStateFlow(createInitialState()) }

    val state: StateFlow<State> get() = mutableState.asStateFlow()

    protected abstract fun createInitialState(): State

    abstract fun handleEvent(event: Event)

    protected fun scope(): CoroutineScope = scope ?: viewModelScope

    protected fun Reducer<State>.apply() {
        val next = reduce(mutableState.value)
        logger.logOutgoingState(tag, next)
        mutableState.value = next
    }
}
