package com.huawei.hmf.tasks;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Huawei hmf `Task`: the outcome of an asynchronous call. Listeners added before the outcome
 * run when it comes (on the thread that sets it), listeners added after it run at once.
 */
public class Task<T> {
    private final List<Runnable> waiting = new ArrayList<>();
    private boolean complete, canceled;
    private T result;
    private Exception exception;

    public static <T> Task<T> succeeded(T result) {
        Task<T> task = new Task<>();
        task.setResult(result);
        return task;
    }

    public static <T> Task<T> failed(Exception exception) {
        Task<T> task = new Task<>();
        task.setException(exception);
        return task;
    }

    public void setResult(T result) { this.result = result; finish(false); }
    public void setException(Exception exception) { this.exception = exception; finish(false); }
    public void cancel() { finish(true); }

    public boolean isComplete() { return complete; }
    public boolean isCanceled() { return canceled; }
    public boolean isSuccessful() { return complete && !canceled && exception == null; }
    public T getResult() { return result; }
    public Exception getException() { return exception; }

    public Task<T> addOnSuccessListener(OnSuccessListener<T> listener) {
        // Runs on the calling thread here; the library posts listeners added without an executor
        // to the main thread.
        return whenComplete(() -> { if (isSuccessful()) listener.onSuccess(result); });
    }

    public Task<T> addOnFailureListener(OnFailureListener listener) {
        return whenComplete(() -> { if (exception != null) listener.onFailure(exception); });
    }

    public Task<T> addOnCanceledListener(OnCanceledListener listener) {
        return whenComplete(() -> { if (canceled) listener.onCanceled(); });
    }

    private Task<T> whenComplete(Runnable action) {
        if (complete) action.run(); else waiting.add(action);
        return this;
    }

    private void finish(boolean canceled) {
        if (complete) throw new IllegalStateException("task already complete");
        this.complete = true;
        this.canceled = canceled;
        for (Runnable action : waiting) action.run();
        waiting.clear();
    }
}
