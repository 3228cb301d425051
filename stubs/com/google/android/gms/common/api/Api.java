// Stand-in for com.google.android.gms.common.api.Api of Google Play services (its host cannot run here).
package com.google.android.gms.common.api;

public class Api {
    public final String name;

    public Api(String name) {
        this.name = name;
    }
}
