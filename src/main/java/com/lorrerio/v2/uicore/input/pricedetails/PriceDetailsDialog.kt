package com.lorrerio.v2.uicore.input.pricedetails

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.lorrerio.v2.uicore.dialogs.BaseDialog

@Composable
fun PriceDetailsDialog(
    modifier: Modifier = Modifier,
    state: PriceDetailsDialogState,
    onConfirm: () -> Unit,
    confirmLabel: String,
) {
    // The message is empty because the price breakdown is passed as the dialog body instead.
    // onDismiss does nothing, so only onConfirm reaches the caller.
    BaseDialog(
        modifier = modifier,
        title = state.title,
        message = "",
        confirmLabel = confirmLabel,
        onDismiss = { },
        onConfirm = onConfirm,
    ) {
        PriceDetails(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = contentPadding(),
            state = state.state,
        )
    }
}
