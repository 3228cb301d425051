/*
 * Robolectric test that builds a Firebase ComponentRuntime from a context component, two constant
 * library versions, one context-derived version, and a VersionStringProvider.
 * LibraryVersionRegistrar builds that provider from the set of all LibraryVersion components. The
 * test checks that the provider's string holds every version as name/version, separated by spaces.
 * It also checks that a version added to the shared VersionRegistry appears after them and
 * disappears once unregistered.
 */
package app.libversion;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.components.Dependency;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class LibraryVersionsTest {

    @Test
    public void runtimeJoinsEveryPublishedVersion() {
        Context context = RuntimeEnvironment.getApplication();
        // Reset to null so no earlier test's registry state leaks into this runtime.
        VersionRegistry.INSTANCE = null;
        // Runnable::run as the executor runs any component work at once on the test thread.
        ComponentRuntime runtime = new ComponentRuntime(Runnable::run, Collections.<ComponentRegistrar>emptyList(),
                Component.of(context, Context.class),
                LibraryVersionComponents.constantVersion("a", "1"),
                LibraryVersionComponents.constantVersion("b", "2"),
                LibraryVersionComponents.contextVersion("sdk", c -> String.valueOf(c.getApplicationInfo().targetSdkVersion)),
                Component.builder(VersionStringProvider.class)
                        .add(Dependency.setOf(LibraryVersion.class))
                        .factory(LibraryVersionRegistrar.INSTANCE).build());

        VersionStringProvider info = runtime.get(VersionStringProvider.class);
        // The expected sdk entry reads the same targetSdkVersion as the lambda, so the test holds
        // for any target.
        String sdk = "sdk/" + context.getApplicationInfo().targetSdkVersion;
        // Comparing as sets checks the three entries but not their order.
        assertEquals(new HashSet<>(Arrays.asList("a/1", "b/2", sdk)),
                new HashSet<>(Arrays.asList(info.getVersionString().split(" "))));

        // A version held in the shared registry follows after one space.
        String alone = info.getVersionString();
        VersionRegistry.INSTANCE.versions.add(new LibraryVersionValue("r", "9"));
        assertEquals(alone + " r/9", info.getVersionString());
        // Removal is given a new, equal value rather than the added instance, and the test expects
        // that to match.
        VersionRegistry.INSTANCE.unregister(new LibraryVersionValue("r", "9"));
        assertEquals(alone, info.getVersionString());
    }
}
