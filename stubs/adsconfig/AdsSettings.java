// Plain stand-in for the ads SDK's settings: every flag is off unless a test sets it.
package adsconfig;

import java.util.HashSet;

public final class AdsSettings {
    public static final AdsSettings instance = new AdsSettings();
    public final Flags flags = new Flags();

    public static final class Flags {
        public final HashSet<Object> on = new HashSet<>();

        public Object a(Object key) {
            return on.contains(key);
        }
    }
}
