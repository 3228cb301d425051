// Stand-in for com.google.android.gms.common.ConnectionResult of Google Play services (its host cannot run here).
package com.google.android.gms.common;

public class ConnectionResult {
    public static final int SUCCESS = 0;
}
