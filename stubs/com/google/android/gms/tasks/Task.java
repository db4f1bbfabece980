// Stand-in for Google Play services' Task (com.google.android.gms.tasks), written for this project:
// Play services is not on Maven Central. A task that has already succeeded: its success listeners
// run on the main thread, as Play services runs them; its failure listeners never run.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

public class Task<TResult> {
    private final TResult result;

    public Task(TResult result) {
        this.result = result;
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onSuccess(result));
        return this;
    }

    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        return this;
    }
}
