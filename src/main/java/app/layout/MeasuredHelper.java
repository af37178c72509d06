package app.layout;

import androidx.compose.ui.layout.Measured;

/**
 * Parent data lookup for a {@code Measured}; always yields {@code null}.
 */
public final class MeasuredHelper {
    /**
     * The argument is never read, so a null Measured also yields null.
     */
    public static Object parentDataOf(final Measured measured) {
        return null;
    }
}
