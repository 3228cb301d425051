/*
 * Empty outcome type passed to AdTaskListener.onDone when a task finishes.
 */
package handlers;

public class AdTaskOutcome {
}
