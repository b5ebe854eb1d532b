// Stand-in for the Play services Task that the sign-in stand-in returns: it is complete and
// successful when made, and a listener added later is called at once.
package com.google.android.gms.tasks;

public class Task<T> {
    private final T result;

    private Task(T result) {
        this.result = result;
    }

    public static <T> Task<T> forResult(T result) {
        return new Task<>(result);
    }

    public boolean isSuccessful() {
        return true;
    }

    public T getResult() {
        return result;
    }

    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        listener.onComplete(this);
        return this;
    }
}
