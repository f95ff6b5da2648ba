// Stand-in for ImmersionBar's system check (com.gyf.barlibrary.i), written from this app's callers:
// h() tells whether the system drops the bar set-up when a screen comes back, so it is set again in
// onResume. That is a quirk of some vendors' systems; the Android here keeps it.
package com.gyf.barlibrary;

public class i {

    public static boolean h() {
        return false;
    }
}
