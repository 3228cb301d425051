// Stands in for the app-update checker library's error kinds.
package com.github.javiersantos.appupdater.enums;

/**
 * The library's enum has more values than these two.
 */
public enum AppUpdaterError {
    NETWORK_NOT_AVAILABLE,
    UPDATE_VARIES_BY_DEVICE
}
