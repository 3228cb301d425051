package app.libversion;

import java.util.Set;

import w6.t_2;

/**
 * Builds a LibraryVersionInfo from every LibraryVersion in the container plus the single shared
 * VersionRegistry.
 */
public final class LibraryVersionRegistrar implements w6.f_2 {
    public static final LibraryVersionRegistrar INSTANCE = new LibraryVersionRegistrar();

    @Override
    public final Object a(w6.d_2 container) {
        Set set = ((t_2) container).d(LibraryVersion.class);
        // lazily create the shared registry (double-checked locking)
        VersionRegistry registry = VersionRegistry.INSTANCE;
        if (registry == null) {
            synchronized (VersionRegistry.class) {
                // Re-read under the lock so that racing threads create only one registry. INSTANCE
                // is volatile, so other threads see it fully built.
                registry = VersionRegistry.INSTANCE;
                if (registry == null) {
                    registry = new VersionRegistry(0);
                    VersionRegistry.INSTANCE = registry;
                }
            }
        }
        return new LibraryVersionInfo(set, registry);
    }
}
