package app.deviceinfo;

import java.util.regex.Pattern;

public class NetPatterns {
    // Dotted IPv4 address, each part 0 to 255.
    public static final Pattern ipPattern = Pattern.compile(
            "((25[0-5]|2[0-4][0-9]|1[0-9][0-9]|[1-9]?[0-9])\\.){3}(25[0-5]|2[0-4][0-9]|1[0-9][0-9]|[1-9]?[0-9])");
}
