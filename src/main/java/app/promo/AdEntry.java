/*
 * Mutable holder for one promoted app; each field stays null until assigned.
 */
package app.promo;

public class AdEntry {

    public String title;
    public String description;
    public String packageName;
    public String iconUrl;
    public String link;
}
