package ads;

/**
 * The code hides the ad-config address from a reader. This build carries no decoder for it, so decrypt refuses,
 * and the caller's own fallback (the text itself) runs.
 */
public final class StringCrypto {
    /**
     * This always throws. Callers must catch the exception and use their own fallback.
     */
    public static String decrypt(String hex) {
        throw new UnsupportedOperationException("No decoder for hidden text in this build");
    }
}
