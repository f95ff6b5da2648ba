package com.jallavik.card;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.jallavik.card.activity.MyMoneyActivity;
import com.jallavik.card.app.MyApplication;
import com.jallavik.card.constants.Constants;
import com.jallavik.card.event.MessageEvent;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.vise.xsnow.cache.SpCache;
import com.vise.xsnow.event.BusManager;
import com.vise.xsnow.event.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.ApiServer;

/**
 * Runs each test against a fresh server stand-in on a loopback port, with the app pointed at it
 * through the api.host setting. Answers come on OkHttp's threads and are posted to the main
 * looper, so tests wait with waitFor, which runs the main looper until a condition holds.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected ApiServer server;

    @Before
    public void startServer() throws ReflectiveOperationException {
        // Each test has a new application and static state, where a device has one per process: forget the old ones.
        java.lang.reflect.Field instance = MyApplication.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        Constants.today = Constants.thisYear = Constants.thisMonth = "";
        server = ApiServer.start(0);
        System.setProperty("api.host", server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("api.host");
        System.clearProperty("wx.code");
        PayTask.setTestResultStatus(null);
    }

    /** Runs the main looper until condition holds; fails after 30 s. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in time");
            idle(10);
        }
    }

    /** Runs the main looper for about millis of real time, letting answers in flight arrive. */
    protected static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) idle(10);
    }

    private static void idle(long sleep) {
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Thread.sleep(sleep);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts activity cls with intent (or a plain one) through its whole creation. */
    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent != null ? intent : new Intent(RuntimeEnvironment.getApplication(), cls))
                .setup().get();
    }

    /** Starts the activity that the intent last started names, the way Android would. */
    protected static Activity startNext() throws ClassNotFoundException {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity was started", next);
        return start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
    }

    /** Signs in user 1001 (or the one whose wx.code a test set) the way a user does: the WeChat answer reaches WXEntryActivity, which asks the server. */
    protected static void signIn() throws ClassNotFoundException {
        System.setProperty("wx.code", System.getProperty("wx.code", "code-1001"));
        MyApplication.getInstance().getWxApi().sendReq(new SendAuth.Req());
        startNext();
        waitFor(() -> SpCache.getInstance().get("Token") != null);
    }

    /** Signs in, then lets the main screen store the user, as the app does after sign-in. */
    protected static MainActivity signInWithUser() throws ClassNotFoundException {
        signIn();
        MainActivity main = start(MainActivity.class, null);
        waitFor(() -> SpCache.getInstance().get("user") != null);
        return main;
    }

    /** Taps tab index of main's tab bar and gives the fragment it shows under its title. */
    protected static Fragment openTab(MainActivity main, int index, String title) {
        ((ViewGroup) main.findViewById(R.id.mainTabBar)).getChildAt(index).performClick();
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag(title) != null);
        return main.getSupportFragmentManager().findFragmentByTag(title);
    }

    /** Opens the account tab of main, as a tap on it does, and gives its page. */
    protected static View accountTab(MainActivity main) {
        return openTab(main, 3, "个人中心").getView();
    }

    /** Signs in and opens 我的钱包 from the account tab, as a user does. */
    protected static MyMoneyActivity openWallet() throws ClassNotFoundException {
        accountTab(signInWithUser()).findViewById(R.id.ll_money).performClick();
        return (MyMoneyActivity) startNext();
    }

    /** Drags on view by dy pixels (down when positive) from its middle, as a finger would, and lets go. */
    protected static void drag(View view, float dy) {
        long t = SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f;
        for (int i = 0; i <= 5; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 5 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent ev = MotionEvent.obtain(t, t + i * 16, action, 10, y + dy * Math.min(i, 4) / 4, 0);
            view.dispatchTouchEvent(ev);
            ev.recycle();
        }
    }

    /** Turns the wheel to value as a user's scroll would, telling its listener. */
    protected static void pick(NumberPicker wheel, int value) {
        int old = wheel.getValue();
        wheel.setValue(value);
        if (shadowOf(wheel).getOnValueChangeListener() != null) {
            shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, value);
        }
    }

    /** Registers on the app's event bus; the list gets the text of each message posted from then on. */
    protected static List<String> recordEvents() {
        Events events = new Events();
        BusManager.getBus().register(events);
        return events.seen;
    }

    public static class Events {
        final List<String> seen = new ArrayList<>();

        @Subscribe
        public void on(MessageEvent event) {
            seen.add(event.getMessage());
        }
    }

    /** The shown texts under view, in layout order, joined by " | ". */
    protected static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append(" | ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static Dialog lastDialog() {
        return ShadowDialog.getLatestDialog();
    }
}
