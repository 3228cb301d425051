/*
 * Bundles the context, task support, store, retry scheduler, failure reporter and sender that the
 * upload-retry jobs share. For example, DeferRequestTask reads retryScheduler from it.
 * performRequest passes the request straight to the sender.
 */
package ads.loader;

import android.content.Context;

import errors.ErrorCodes;
import requests.AdRequest;
import storage.AdStore;
import tasks.TaskSupport;

/**
 * Holds what the upload retry works with. Not the same as ads.AdManager.
 */
public class AdManager {

    public interface Sender {

        void send(AdRequest request);
    }

    public interface RetryScheduler {

        /**
         * Receives the attempt a request is at; DeferRequestTask passes on the same attempt it was
         * given.
         */
        void scheduleRetry(AdRequest request, int attempt);
    }

    public interface Actions {

        void reportFailure(int count, ErrorCodes.Code code, String key);
    }

    public final Context context;
    public final TaskSupport taskSupport;
    public final AdStore store;
    public final RetryScheduler retryScheduler;
    public final Actions actions;
    public final Sender sender;

    public AdManager(Context context, TaskSupport taskSupport, AdStore store, RetryScheduler retryScheduler, Actions actions, Sender sender) {
        this.context = context;
        this.taskSupport = taskSupport;
        this.store = store;
        this.retryScheduler = retryScheduler;
        this.actions = actions;
        this.sender = sender;
    }

    public void performRequest(AdRequest request, int attempt) {
        sender.send(request);
    }
}
