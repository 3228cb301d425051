package helpers;

import android.content.Context;

/**
 * Made by the compass screen for its context.
 */
public class CompassHelper {
    /**
     * Stores the context given at construction and nothing else.
     */
    public final Context context;

    public CompassHelper(Context context) {
        this.context = context;
    }
}
