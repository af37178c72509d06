package com.lorrerio.v2.commonUi.ext

import androidx.annotation.PluralsRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.pluralStringResource

/** This count in the plural [id], the count as its argument. */
@Composable
fun Int.resourceExt(@PluralsRes id: Int): String = pluralStringResource(id, this, this)
