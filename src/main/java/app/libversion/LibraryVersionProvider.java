package app.libversion;

import android.content.Context;

import w6.t_2;

/**
 * Resolves a LibraryVersionValue whose version is read from the container's Context each time it
 * is built.
 */
public final class LibraryVersionProvider implements w6.f_2 {
    public final String libraryName;
    public final LibraryVersionComponents.VersionExtractor<Context> versionSource;

    public LibraryVersionProvider(String libraryName, LibraryVersionComponents.VersionExtractor<Context> versionSource) {
        this.libraryName = libraryName;
        this.versionSource = versionSource;
    }

    @Override
    public final Object a(w6.d_2 container) {
        String name = libraryName;
        // The extractor must not return null, because LibraryVersionValue rejects it with
        // NullPointerException.
        String version = versionSource.extract((Context) ((t_2) container).a(Context.class));
        return new LibraryVersionValue(name, version);
    }
}
