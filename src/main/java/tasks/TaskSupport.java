/*
 * Accepts Job objects, whose execute returns a result, and may refuse one by throwing
 * TaskException.
 */
package tasks;

public interface TaskSupport {

    interface Job {

        Object execute();
    }

    void submit(Job job) throws TaskException;
}
