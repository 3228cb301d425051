/*
 * Callback interface with one method, onError, which receives the exception.
 */
package scheduling;

public interface Task {

    void onError(Exception exception);
}
