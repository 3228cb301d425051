/*
 * Builds Firebase components that each add one LibraryVersion to the container's set of
 * LibraryVersion. The pair is either fixed, or its version is read from the Android Context when
 * the container creates the component.
 */
package app.libversion;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

public class LibraryVersionComponents {

    /**
     * Maps an input, here a Context, to a version string; a null result makes the
     * LibraryVersionValue constructor throw.
     */
    public interface VersionExtractor<T> {

        String extract(T input);
    }

    public static Component<?> constantVersion(String name, String version) {
        // Built once, so every call of the factory returns this same instance.
        LibraryVersionValue value = new LibraryVersionValue(name, version);
        Component.Builder<LibraryVersion> builder = Component.intoSetBuilder(LibraryVersion.class);
        builder.factory(container -> value);
        return builder.build();
    }

    public static Component<?> contextVersion(String name, VersionExtractor<Context> versionExtractor) {
        Component.Builder<LibraryVersion> builder = Component.intoSetBuilder(LibraryVersion.class);
        // Declaring Context as required lets LibraryVersionProvider fetch it from the container in
        // create.
        builder.add(Dependency.required(Context.class));
        builder.factory(new LibraryVersionProvider(name, versionExtractor));
        return builder.build();
    }
}
