package androidx.appcompat.widget;

/**
 * The app's parser of a number-series record: the network in a column of fixed width, then the
 * location; both are trimmed.
 */
public class n_2 {
    public int a;
    public Object f;
    public Object e_4;

    public n_2(int width) {
        this.a = width;
    }

    public n_2 b(String record) {
        n_2 parsed = new n_2(a);
        int end = Math.min(a, record.length());
        parsed.f = record.substring(0, end).trim();
        parsed.e_4 = record.substring(end).trim();
        return parsed;
    }
}
