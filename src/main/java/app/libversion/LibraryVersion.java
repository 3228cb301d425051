/*
 * Abstract pair of a library name and a version, both non-null through their accessors;
 * LibraryVersionValue supplies the concrete implementation with value equality.
 */
package app.libversion;

import com.google.auto.value.AutoValue;

import javax.annotation.Nonnull;

@AutoValue
public abstract class LibraryVersion {
    @Nonnull
    public abstract String libraryName();

    @Nonnull
    public abstract String version();
}
