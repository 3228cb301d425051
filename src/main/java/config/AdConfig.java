package config;

import handlers.AdTaskSupport;

public final class AdConfig {

    public static final AdTaskSupport.AdTaskListener<Object> NOP_ADAPTER = outcome -> { };
}
