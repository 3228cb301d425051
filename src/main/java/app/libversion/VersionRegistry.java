package app.libversion;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Shared store of versions. Mode 1 keeps insertion order, so output follows registration order.
 */
public class VersionRegistry {

    public static volatile VersionRegistry INSTANCE;
    public final Set<LibraryVersion> versions;

    public VersionRegistry(int mode) {
        // mode 1 keeps insertion order, any other mode uses a plain hash set
        if (mode != 1) {
            versions = new HashSet<>();
            return;
        }
        versions = new LinkedHashSet<>();
    }

    /**
     * Removing an entry that is not present leaves the set unchanged.
     */
    public void unregister(LibraryVersion versionBeingUnregistered){
        // Readers lock the set itself, so the writer takes the same lock.
        synchronized (versions) {
            versions.remove(versionBeingUnregistered);
        }
    }
}
