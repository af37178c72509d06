/*
 * Supplies content for ExpandableSection: an empty block, a plain text block, a full-width 60.dp
 * shimmering placeholder, and a preview that builds a section state and renders the text block
 * inside it.
 */
package com.lorrerio.v2.uicoreandroid

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer

/**
 * Emits nothing, for sections that should show no body.
 */
internal val expandableSectionEmptyContent: @Composable () -> Unit = {
}
internal val expandableSectionTextContent: @Composable () -> Unit = {
  Text(text = "Text")
}
// Shimmering placeholder shown while the section is loading
internal val expandableSectionPlaceholder: @Composable () -> Unit = {
  Box(modifier = Modifier.fillMaxWidth().placeholder(visible = true, highlight =
      PlaceholderHighlight.shimmer()).height(60.dp))
}
/**
 * The description is a list of lists, here two groups of one Description.Text each; the icon is a
 * platform drawable, so the preview needs no app resources.
 */
internal val expandableSectionPreview: @Composable () -> Unit = {
  ExpandableSection(painter = painterResource(id = android.R.drawable.arrow_up_float), state =
      rememberExpandableSectionState(headerText = "Section header", description =
      listOf(listOf(Description.Text("Desc here 1")),
          listOf(Description.Text("Desc here 2")))), content = expandableSectionTextContent)
}
