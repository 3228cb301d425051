/*
 * Robolectric tests for NetworkRetryTask and AdLoadCallback that record every callback into one
 * ordered log and compare it with the expected sequence. manager builds an AdManager wired to a
 * logging AdStore and three logging lambdas, for retries, dropped-event reports and sends. runAt
 * sets the shadow ConnectivityManager online or offline and runs one NetworkRetryTask, passing 2,
 * which the expected "retry" lines show as the attempt number. The other tests call AdLoadCallback
 * constructors directly to check storing and reporting, outcome forwarding, and task completion.
 */
package ads.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.gms.tasks.TaskCompletionSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import handlers.AdTaskOutcome;
import requests.AdRequest;
import results.AdResult;
import storage.AdStore;
import tasks.TaskException;
import tasks.TaskSupport;

@RunWith(RobolectricTestRunner.class)
public class UploadRetryTest {
    /**
     * JUnit makes a new test instance for each test method, so every test starts with an empty
     * log.
     */
    private final List<String> log = new ArrayList<>();
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Fake store: save logs "saved <event>" for each event in iteration order, and cleanUp logs
     * "clean".
     */
    private final AdStore store = new AdStore() {
        @Override
        public void save(Iterable events) {
            for (Object event : events) log.add("saved " + event);
        }

        @Override
        public void cleanUp() {
            log.add("clean");
        }
    };

    private AdManager manager(TaskSupport taskSupport) {
        // The lambdas produce the expected strings: "retry N" from the retry hook, "key count
        // code" from the report hook, and "sent" from the send hook.
        return new AdManager(context, taskSupport, store,
                (request, attempt) -> log.add("retry " + attempt),
                (count, code, key) -> log.add(key + " " + count + " " + code),
                request -> log.add("sent"));
    }

    private void runAt(boolean online, TaskSupport taskSupport) {
        // A connected Wi-Fi network. Setting null instead makes the device look offline.
        NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(online ? info : null);
        // The last argument logs "callback", and each expected log ends with it.
        new NetworkRetryTask(manager(taskSupport), new AdRequest(), 2, () -> log.add("callback")).run();
    }

    @Test
    public void sendsWhenConnected() {
        // Job::execute as the TaskSupport runs each submitted job at once on the test thread.
        runAt(true, TaskSupport.Job::execute);
        // Online: the store is cleaned first, then the request is sent, then the callback runs.
        assertEquals(Arrays.asList("clean", "sent", "callback"), log);
    }

    @Test
    public void defersAtSameAttemptWhenOffline() {
        runAt(false, TaskSupport.Job::execute);
        // Offline: after "clean", the retry hook gets attempt 2 unchanged, not 3.
        assertEquals(Arrays.asList("clean", "retry 2", "callback"), log);
    }

    @Test
    public void reschedulesNextAttemptWhenTaskSupportThrows() {
        // This TaskSupport refuses every submit. The expected log has no "clean", so cleanup
        // belongs to the refused job, and the retry moves on to attempt 3.
        runAt(true, job -> {
            throw new TaskException();
        });
        assertEquals(Arrays.asList("retry 3", "callback"), log);
    }

    @Test
    public void storeAndReportKinds() {
        // No TaskSupport is needed here. A list makes the callback save each element in order.
        new AdLoadCallback(manager(null), Arrays.asList("e1", "e2")).execute();
        Map<String, Integer> dropped = new LinkedHashMap<>();
        dropped.put("x", 3);
        dropped.put("y", 5);
        // A map makes the callback report each entry as key, count and INVALID_PAYLOD, in
        // insertion order, which LinkedHashMap keeps.
        new AdLoadCallback(manager(null), dropped).execute();
        assertEquals(Arrays.asList("saved e1", "saved e2", "x 3 INVALID_PAYLOD", "y 5 INVALID_PAYLOD"), log);
    }

    @Test
    public void forwardsOutcomeToBothListenersInOrder() {
        AdTaskOutcome outcome = new AdTaskOutcome();
        // Both listeners must receive the very same outcome object, the first listener before the
        // second.
        new AdLoadCallback(o -> log.add("first " + (o == outcome)), o -> log.add("second " + (o == outcome))).onDone(outcome);
        assertEquals(Arrays.asList("first true", "second true"), log);
    }

    @Test
    public void completesTaskWithResultOrException() {
        AdResult result = new AdResult();
        TaskCompletionSource<Object> ok = new TaskCompletionSource<>();
        // With a null exception, onError completes the task with the given result object.
        new AdLoadCallback(ok, result).onError(null);
        assertSame(result, ok.getTask().getResult());

        Exception failure = new IllegalStateException("down");
        TaskCompletionSource<Object> failed = new TaskCompletionSource<>();
        // With a non-null exception, the task fails with that exact exception object.
        new AdLoadCallback(failed, result).onError(failure);
        assertSame(failure, failed.getTask().getException());
    }
}
