/*
 * Joins a column scope with SearchFormScope's default buttons through ColumnScope delegation.
 */
package com.lorrerio.v2.uicore.input.searchform

import androidx.compose.foundation.layout.ColumnScope

class SearchFormScopeInstance(columnScope: ColumnScope) : ColumnScope by columnScope,
    SearchFormScope
