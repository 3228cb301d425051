package ads.loader;

import requests.AdRequest;
import tasks.TaskSupport;

/**
 * Defers a request while offline: hands it to the retry scheduler at the same attempt.
 */
public final class DeferRequestTask implements TaskSupport.Job {
    public final AdManager adManager;
    public final AdRequest request;
    public final int attempt;

    public DeferRequestTask(AdManager adManager, AdRequest request, int attempt) {
        this.adManager = adManager;
        this.request = request;
        this.attempt = attempt;
    }

    @Override
    public Object execute() {
        // The attempt number stays the same, not attempt + 1, so waiting for a network does not
        // use up a try.
        adManager.retryScheduler.scheduleRetry(request, attempt);
        return null;
    }
}
