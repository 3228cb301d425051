/*
 * Checked exception with no message, declared by TaskSupport.submit.
 */
package tasks;

public class TaskException extends Exception {
}
