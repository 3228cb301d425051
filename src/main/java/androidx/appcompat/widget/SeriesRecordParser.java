package androidx.appcompat.widget;

/**
 * The app's parser of a number-series record: the network in a column of fixed width, then the
 * location; both are trimmed.
 */
public class SeriesRecordParser {
    public int width;
    public String network;
    public String location;

    public SeriesRecordParser(int width) {
        this.width = width;
    }

    public SeriesRecordParser parse(String record) {
        // The fields are filled on a new instance, so one parser can be reused for many records.
        SeriesRecordParser parsed = new SeriesRecordParser(width);
        // When the record is shorter than width, all of it is the network and the location is
        // empty. For example, width 4 turns "ABCDxy" into "ABCD" and "xy". A negative width makes
        // substring throw.
        int end = Math.min(width, record.length());
        parsed.network = record.substring(0, end).trim();
        parsed.location = record.substring(end).trim();
        return parsed;
    }
}
