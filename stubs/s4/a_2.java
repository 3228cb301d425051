// Stands in for the app-update checker library's update info: the store's latest version.
package s4;

public class a_2 {
    public final String a;
    public final int b;

    public a_2(String versionName, int versionCode) {
        this.a = versionName;
        this.b = versionCode;
    }
}
