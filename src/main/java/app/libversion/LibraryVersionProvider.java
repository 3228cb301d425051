/*
 * Component factory that creates a LibraryVersion with a fixed name and a version computed from
 * the container's Context each time create runs.
 */
package app.libversion;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class LibraryVersionProvider implements ComponentFactory<LibraryVersion> {
    public final String libraryName;
    public final LibraryVersionComponents.VersionExtractor<Context> versionSource;

    public LibraryVersionProvider(String libraryName, LibraryVersionComponents.VersionExtractor<Context> versionSource) {
        this.libraryName = libraryName;
        this.versionSource = versionSource;
    }

    @Override
    public final LibraryVersion create(ComponentContainer container) {
        String name = libraryName;
        // The Context must be available from the container, which contextVersion declares. An
        // extractor that returns null makes the LibraryVersionValue constructor throw
        // NullPointerException.
        String version = versionSource.extract(container.get(Context.class));
        return new LibraryVersionValue(name, version);
    }
}
