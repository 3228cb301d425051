package util;

public class StringUtils {
    // Joins the parts in order, so join(a, ", ", b) gives "a, b".
    public static String join(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
