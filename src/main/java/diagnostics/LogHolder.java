package diagnostics;

import logging.Logger;

public final class LogHolder {

    public static Logger logger = new Logger();
}
