// Stand-in for JPush's client (cn.jpush.android.api.JPushInterface): there is no push service here;
// the alias the app sets is logged under the tag "JPush".
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public class JPushInterface {

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static void setAlias(Context context, int sequence, String alias) {
        Log.i("JPush", "alias " + alias);
    }
}
