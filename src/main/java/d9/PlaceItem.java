/*
 * Holds one place entry: an icon resource, a type, a name and a key, as public fields set by the
 * constructor.
 */
package d9;

public class PlaceItem {
    public int icon;
    public String type;
    public String name;
    public String key;

    public PlaceItem(int icon, String type, String name, String key) {
        this.icon = icon;
        this.type = type;
        this.name = name;
        this.key = key;
    }
}
