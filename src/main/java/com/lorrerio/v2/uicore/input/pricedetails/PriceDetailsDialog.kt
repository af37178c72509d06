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
    // The price breakdown is passed as the dialog body. The cancel button has no label and
    // cancelling does nothing, so only onConfirm reaches the caller.
    BaseDialog(
        modifier = modifier,
        title = state.title,
        cancelLabel = "",
        confirmLabel = confirmLabel,
        onCancel = { },
        onConfirm = onConfirm,
    ) {
        PriceDetails(
            modifier = Modifier.fillMaxWidth(),
            values = contentPadding,
            state = state.state,
        )
    }
}
