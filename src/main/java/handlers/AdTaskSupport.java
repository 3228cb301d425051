/*
 * Holds AdTaskListener, a callback that receives an AdTaskOutcome through onDone.
 */
package handlers;

public final class AdTaskSupport {

    public interface AdTaskListener<T> {

        void onDone(AdTaskOutcome outcome);
    }
}
