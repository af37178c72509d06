/*
 * Shows one icon button chosen by isLoggedIn: a logout icon calling onLogoutClick when signed in,
 * otherwise a login icon calling onLoginClick.
 */
package com.lorrerio.v2.commonUi.toolbar.action

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Login
import androidx.compose.material.icons.automirrored.filled.Logout
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/** Toolbar action: sign in when signed out, sign out when signed in. */
@Composable
fun ActionLoginLogout(isLoggedIn: Boolean, onLoginClick: () -> Unit, onLogoutClick: () -> Unit) {
    // Each state has its own test tag, so UI tests can tell which button is shown.
    if (isLoggedIn) IconButton(onClick = onLogoutClick, modifier = Modifier.testTag("ActionLogout")) {
        Icon(Icons.AutoMirrored.Filled.Logout, contentDescription = null)
    } else IconButton(onClick = onLoginClick, modifier = Modifier.testTag("ActionLogin")) {
        Icon(Icons.AutoMirrored.Filled.Login, contentDescription = null)
    }
}
