package ads;

/**
 * The name AdLoadCallback uses for AdManager's shared native ad slot and its onNativeAdShown call; it adds
 * nothing, so NativeAdCache.nativeAd is AdManager.nativeAd.
 */
public final class NativeAdCache extends AdManager {
}
