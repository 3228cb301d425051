package ads.loader;

import requests.AdRequest;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import storage.AdStore;
import tasks.TaskException;
import tasks.TaskSupport;
import cleanup.StoreTask;

import java.util.Objects;

public final class NetworkRetryTask implements Runnable {

    public final AdRequest request;

    public final int attempt;

    public final Runnable callback;

    public final AdManager adManager;

    /**
     * Always runs the callback in finally, whether the request is sent, deferred or rescheduled.
     * The store task is submitted before connectivity is checked, so it happens on every attempt.
     * When there is no active connected network, the request is handed to DeferRequestTask with the
     * same attempt number, not the next one. Only a TaskException moves the request to the retry
     * scheduler, with the attempt number increased by one: attempt 2 becomes 3. Other exceptions
     * still run the callback and then leave the method.
     */
    @Override
    public final void run() {
        AdManager adManager = this.adManager;
        AdRequest adRequest = this.request;
        int attempt = this.attempt;
        Runnable runnable = this.callback;
        Objects.requireNonNull(adManager);
        try {
            TaskSupport taskSupport = adManager.taskSupport;
            AdStore adStore = adManager.store;
            Objects.requireNonNull(adStore);
            taskSupport.submit(new StoreTask(adStore));
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) adManager.context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            boolean connected = false;
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                connected = true;
            }
            if (!connected) {
                adManager.taskSupport.submit(new DeferRequestTask(adManager, adRequest, attempt));
            } else {
                adManager.performRequest(adRequest, attempt);
            }
        } catch (TaskException unused) {
            adManager.retryScheduler.scheduleRetry(adRequest, attempt + 1);
        } finally {
            runnable.run();
        }
    }

    public NetworkRetryTask(AdManager adManager, AdRequest adRequest, int attempt, Runnable runnable) {
        this.adManager = adManager;
        this.request = adRequest;
        this.attempt = attempt;
        this.callback = runnable;
    }
}
