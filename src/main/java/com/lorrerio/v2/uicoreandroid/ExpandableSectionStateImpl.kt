/*
 * Holds a section's fixed title and description rows plus an expanded flag kept in Compose state,
 * so composables reading isExpanded recompose after setExpanded changes it.
 */
package com.lorrerio.v2.uicoreandroid

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class ExpandableSectionStateImpl(
    headerText: String,
    description: List<List<Description>>,
    isExpanded: Boolean
): ExpandableSectionState {

    private val headerText: String = headerText
    private val description: List<List<Description>> = description
    /**
     * The isExpanded argument only seeds this state; later changes come through setExpanded.
     */
    private val expandedState: MutableState<Boolean> = mutableStateOf(isExpanded)

    override fun setExpanded(expanded: Boolean) {
        expandedState.value = expanded
    }

    override fun getTitle(): String {
        return headerText
    }

    override fun getDescription(): List<List<Description>> {
        return description
    }

    override fun isExpanded(): Boolean {
        return expandedState.value
    }

}
