/*
 * Lays out a search form as a vertical column that puts 8 dp between its children, and runs the
 * caller's content inside a scope built around that column's own scope.
 */
package com.lorrerio.v2.uicore.input.searchform

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun SearchForm(
    modifier: Modifier = Modifier,
    content: @Composable SearchFormScope.() -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        modifier = modifier
    ) {
        // The content sees the column's scope together with the search form's buttons.
        createSearchFormScope(this).content()
    }
}

/**
 * Builds a new wrapper on each call and forwards ColumnScope members such as weight and align to
 * the given scope.
 */
fun createSearchFormScope(columnScope: ColumnScope): SearchFormScope =
    SearchFormScopeInstance(columnScope)
