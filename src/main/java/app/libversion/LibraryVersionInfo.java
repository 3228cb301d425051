/*
 * Produces one space-separated string of name/version tokens. The set passed at construction is
 * formatted once, and each getVersionString call appends what the shared VersionRegistry holds at
 * that moment. LibraryVersionRegistrar builds it with the container's set and the shared registry.
 */
package app.libversion;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public class LibraryVersionInfo implements VersionStringProvider {
    public final String libraryVersions;
    public final VersionRegistry registry;

    public LibraryVersionInfo(Set<LibraryVersion> libraryVersions, VersionRegistry registry) {
        // Formatted eagerly, so later changes to the passed set do not show up in the result.
        this.libraryVersions = formatLibraries(libraryVersions);
        this.registry = registry;
    }

    @Override
    public String getVersionString() {
        Set<LibraryVersion> versions;
        synchronized (registry.versions) {
            // An unmodifiable view of the shared set, not a copy, so the emptiness check below
            // reads the live set.
            versions = Collections.unmodifiableSet(registry.versions);
        }
        if (versions.isEmpty()) {
            // With nothing registered, the result is only the constructor-time string, with no
            // trailing space.
            return libraryVersions;
        }

        Set<LibraryVersion> registered;
        // A copy taken under the lock, so the formatting below never iterates the shared set.
        synchronized (registry.versions) {
            registered = Collections.unmodifiableSet(new LinkedHashSet<>(registry.versions));
        }
        // Example: libraryVersions is "core/1.0" and the registry holds ext/2.1, giving "core/1.0
        // ext/2.1".
        return libraryVersions + ' ' + formatLibraries(registered);
    }

    /**
     * Joins the entries as name/version in the set's iteration order, so {a/1, b/2} gives "a/1
     * b/2", and an empty set yields no tokens.
     */
    public static String formatLibraries(Set<LibraryVersion> libraryVersions) {
        StringBuilder builder = new StringBuilder();
        for (Iterator<LibraryVersion> libs = libraryVersions.iterator(); libs.hasNext(); ) {
            LibraryVersion libraryVersion = libs.next();
            builder.append(libraryVersion.libraryName())
                    .append('/')
                    .append(libraryVersion.version());

            // The space goes only between entries, so no separator trails the last one.
            if (libs.hasNext()) {
                builder.append(' ');
            }
        }
        return builder.toString();
    }
}
