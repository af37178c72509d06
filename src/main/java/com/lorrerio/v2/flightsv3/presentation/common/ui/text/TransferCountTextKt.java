package com.lorrerio.v2.flightsv3.presentation.common.ui.text;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.lorrerio.v2.flightsv3.presentation.R$plurals;
import com.lorrerio.v2.flightsv3.presentation.R$string;

public final class TransferCountTextKt {
    /**
     * Zero gets its own string rather than the plural. Any other count, negative included, goes to
     * the plural with the count as its argument.
     */
    public static final String getTransferCountText(int count, Composer composer, int changed) {
        composer.y(370830801);
        if (ComposerKt.O()) {
            ComposerKt.Z(370830801, changed, -1, "com.lorrerio.v2.flightsv3.presentation.common.ui.text.getTransferCountText (TransferCountText.kt:16)");
        }
        String text;
        if (count == 0) {
            composer.y(-1030636591);
            text = StringResources_androidKt.b(R$string.fsr_common_stop_none, composer, 0);
        } else {
            composer.y(-1030636528);
            // Mask example: changed = 6 gives (48 & 112) | 512 = 560.
            text = StringResources_androidKt.a(R$plurals.fsr_stops, count, new Object[]{Integer.valueOf(count)}, composer, ((changed << 3) & 112) | 512);
        }
        // Each y call has a matching P: this one closes the branch, and the last one closes the
        // outer call.
        composer.P();
        if (ComposerKt.O()) {
            ComposerKt.Y();
        }
        composer.P();
        return text;
    }
}
