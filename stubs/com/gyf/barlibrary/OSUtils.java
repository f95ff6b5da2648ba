// Stand-in for ImmersionBar's system check (com.gyf.barlibrary.OSUtils), written from this app's callers:
// isEMUI3_1() tells whether the system drops the bar set-up when a screen comes back, so it is set again in
// onResume. That is a quirk of some vendors' systems; the Android here keeps it.
package com.gyf.barlibrary;

public class OSUtils {

    public static boolean isEMUI3_1() {
        return false;
    }
}
