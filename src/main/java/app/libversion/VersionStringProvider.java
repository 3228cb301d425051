/*
 * Supplies a version string through its one method.
 */
package app.libversion;

public interface VersionStringProvider {

    String getVersionString();
}
