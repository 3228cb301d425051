/*
 * Factory for the VersionStringProvider. It gathers every LibraryVersion added to the container
 * and pairs them with one process-wide VersionRegistry, which is created on first use and reused
 * by later calls.
 */
package app.libversion;

import java.util.Set;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class LibraryVersionRegistrar implements ComponentFactory<VersionStringProvider> {
    public static final LibraryVersionRegistrar INSTANCE = new LibraryVersionRegistrar();

    @Override
    public final VersionStringProvider create(ComponentContainer container) {
        // Collects what every component built with intoSetBuilder for LibraryVersion contributes.
        Set<LibraryVersion> set = container.setOf(LibraryVersion.class);
        // lazily create the shared registry (double-checked locking)
        VersionRegistry registry = VersionRegistry.INSTANCE;
        if (registry == null) {
            synchronized (VersionRegistry.class) {
                registry = VersionRegistry.INSTANCE;
                if (registry == null) {
                    // Mode 0 selects a HashSet, so registered entries follow no insertion order
                    // when they are formatted.
                    registry = new VersionRegistry(0);
                    VersionRegistry.INSTANCE = registry;
                }
            }
        }
        return new LibraryVersionInfo(set, registry);
    }
}
