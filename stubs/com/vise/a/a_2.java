// Stand-in for the ViseLog logger (com.vise.a.a_2), written from this app's callers: its settings
// and the trees (com.vise.a.c.a) that messages go to.
package com.vise.a;

import java.util.ArrayList;
import java.util.List;

public class a_2 {

    private static final Config CONFIG = new Config();
    private static final List<com.vise.a.c.a> TREES = new ArrayList<>();

    public static Config a() {
        return CONFIG;
    }

    /** Plants a tree that messages go to. */
    public static synchronized void a(com.vise.a.c.a tree) {
        TREES.add(tree);
    }

    public static class Config {
        boolean allowLog = true;
        boolean showBorders = true;

        /** Whether messages are logged at all. */
        public Config a(boolean allow) {
            allowLog = allow;
            return this;
        }

        /** Whether messages are framed with borders. */
        public Config b(boolean show) {
            showBorders = show;
            return this;
        }
    }
}
