// Stands in for the app-update checker library's update info: the store's latest version.
package com.github.javiersantos.appupdater.objects;

/**
 * Unlike the library's Update, there is no getter for the version name.
 */
public class Update {
    private final String latestVersion;
    private final Integer latestVersionCode;

    public Update(String latestVersion, Integer latestVersionCode) {
        this.latestVersion = latestVersion;
        this.latestVersionCode = latestVersionCode;
    }

    public Integer getLatestVersionCode() {
        return latestVersionCode;
    }
}
