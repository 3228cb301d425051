package app.libversion;

import android.content.Context;

import w6.k_2;

public class LibraryVersionComponents {

    public interface VersionExtractor<T> {

        String extract(T input);
    }

    /**
     * Registers a fixed version. The value is built right away, so a null name or version fails
     * here, not at lookup.
     */
    public static w6.c_2<?> constantVersion(String name, String version) {
        LibraryVersionValue value = new LibraryVersionValue(name, version);
        w6.c_2.b_2 builder = w6.c_2.a(LibraryVersion.class);
        builder.d = 1;
        builder.e = new w6.b_2(value, 0);
        return builder.b();
    }

    /**
     * The version is computed later by the extractor, using the Context declared as a dependency
     * below.
     */
    public static w6.c_2<?> contextVersion(String name, VersionExtractor<Context> versionExtractor) {
        w6.c_2.b_2 builder = w6.c_2.a(LibraryVersion.class);
        builder.d = 1;
        builder.a(new k_2(Context.class, 1, 0));
        builder.e = new LibraryVersionProvider(name, versionExtractor);
        return builder.b();
    }
}
