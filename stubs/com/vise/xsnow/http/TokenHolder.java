// Stand-in for XSnow's token holder (com.vise.xsnow.http.TokenHolder), written from this app's callers.
package com.vise.xsnow.http;

public class TokenHolder {
    /** The token of the signed-in user. */
    public static String token;
}
