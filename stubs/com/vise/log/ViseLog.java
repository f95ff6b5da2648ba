// Stand-in for the ViseLog logger (com.vise.log.ViseLog), written from this app's callers: its settings
// and the trees (com.vise.log.inner.LogcatTree) that messages go to.
package com.vise.log;

import com.vise.log.inner.LogcatTree;

import java.util.ArrayList;
import java.util.List;

public class ViseLog {

    private static final Config CONFIG = new Config();
    private static final List<LogcatTree> TREES = new ArrayList<>();

    public static Config getLogConfig() {
        return CONFIG;
    }

    /** Plants a tree that messages go to. */
    public static synchronized void plant(LogcatTree tree) {
        TREES.add(tree);
    }

    public static class Config {
        boolean allowLog = true;
        boolean showBorders = true;

        /** Whether messages are logged at all. */
        public Config configAllowLog(boolean allow) {
            allowLog = allow;
            return this;
        }

        /** Whether messages are framed with borders. */
        public Config configShowBorders(boolean show) {
            showBorders = show;
            return this;
        }
    }
}
