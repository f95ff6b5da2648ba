// Stand-in for XSnow's token holder (com.vise.xsnow.http.d.a), written from this app's callers.
package com.vise.xsnow.http.d;

public class a {
    /** The token of the signed-in user. */
    public static String a;
}
