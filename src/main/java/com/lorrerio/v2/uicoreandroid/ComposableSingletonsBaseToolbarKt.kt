/*
 * Provides toolbar slot content and two previews that each place a BaseToolbar in a Scaffold's top
 * bar over a tiny placeholder body. The two previews share the same title and no-op back handler
 * and differ only in extraContent, so putting them side by side shows what that slot adds.
 */
package com.lorrerio.v2.uicoreandroid

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Emits nothing, leaving the toolbar's action row empty.
 */
internal val toolbarEmptyActions: @Composable RowScope.() -> Unit = {

}
/**
 * The content description gives screen readers a label for the back arrow.
 */
internal val toolbarBackIcon: @Composable () -> Unit = {
  Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = "Go back.")
}

// Preview of a toolbar without content
internal val toolbarPreviewTopBar: @Composable () -> Unit = {
  BaseToolbar(title = "Demo Toolbar!", onBack = {})
}
/**
 * The Scaffold's inner padding is received but not applied; the 1.dp Box just gives the body
 * minimal content to lay out.
 */
internal val toolbarPreviewBody: @Composable (PaddingValues) -> Unit = { innerPadding: PaddingValues ->
  Box(modifier = Modifier.size(1.dp))
}
internal val toolbarPreviewScaffold: @Composable () -> Unit = {
  Scaffold(topBar = toolbarPreviewTopBar, content = toolbarPreviewBody)
}

// Preview of a toolbar with extra content
internal val toolbarPreviewContent: @Composable () -> Unit = {
  Text(text = "Something here??", modifier = Modifier.padding(16.dp))
}
/**
 * Matches toolbarPreviewTopBar except that toolbarPreviewContent is passed as extraContent.
 */
internal val toolbarWithContentPreviewTopBar: @Composable () -> Unit = {
  BaseToolbar(title = "Demo Toolbar!", onBack = {}, extraContent = toolbarPreviewContent)
}
/**
 * Same minimal body as toolbarPreviewBody, with the padding also unused.
 */
internal val toolbarWithContentPreviewBody: @Composable (PaddingValues) -> Unit = { innerPadding: PaddingValues ->
  Box(modifier = Modifier.size(1.dp))
}
/**
 * Wires the extra-content top bar and its body into one Scaffold for the second preview.
 */
internal val toolbarWithContentPreviewScaffold: @Composable () -> Unit = {
  Scaffold(topBar = toolbarWithContentPreviewTopBar, content = toolbarWithContentPreviewBody)
}
