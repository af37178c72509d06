package app.retry;

import com.lorrerio.v2.presentation.common.RetryAction;

/**
 * Reading {@code RetryAction} in the static initializer makes that class
 * initialize together with this one.
 */
public final class RetryActionPreloader {
    static {
        RetryAction retryAction = RetryAction.INSTANCE;
    }

    /**
     * Empty on purpose: the first call runs the static initializer, only once.
     */
    public static void preload() {}
}
