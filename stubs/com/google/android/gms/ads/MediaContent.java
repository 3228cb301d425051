// Stand-in for the Google Mobile Ads SDK's MediaContent: the SDK cannot be had here.
package com.google.android.gms.ads;

public interface MediaContent {
}
