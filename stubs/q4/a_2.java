// Stands in for the app-update checker library's error kinds.
package q4;

public enum a_2 {
    NETWORK_NOT_AVAILABLE,
    UPDATE_VARIES_BY_DEVICE
}
