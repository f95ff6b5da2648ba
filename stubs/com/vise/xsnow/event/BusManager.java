// Stand-in for XSnow's event bus (com.vise.xsnow.event.BusManager), written from this app's callers:
// a posted event reaches, on the main thread, every public method annotated @Subscribe of the registered
// objects whose one parameter accepts it.
package com.vise.xsnow.event;

import android.os.Handler;
import android.os.Looper;

import com.vise.xsnow.BaseApplication;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class BusManager {

    private static BusManager instance;
    private static Object owner;
    private final List<Object> subscribers = new ArrayList<>();

    /** The bus of the running application (a new application, as in a new process, starts a new bus). */
    public static synchronized BusManager getBus() {
        if (instance == null || owner != BaseApplication.getApp()) {
            instance = new BusManager();
            owner = BaseApplication.getApp();
        }
        return instance;
    }

    /** Registers subscriber. */
    public synchronized void register(Object subscriber) {
        if (!subscribers.contains(subscriber)) {
            subscribers.add(subscriber);
        }
    }

    /** Unregisters subscriber. */
    public synchronized void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    /** Posts event to the subscribers. */
    public void post(final IEvent event) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> post(event));
            return;
        }
        List<Object> copy;
        synchronized (this) {
            copy = new ArrayList<>(subscribers);
        }
        for (Object subscriber : copy) {
            if (!subscribers.contains(subscriber)) {
                continue;
            }
            for (Method method : subscriber.getClass().getMethods()) {
                if (method.isAnnotationPresent(Subscribe.class) && method.getParameterTypes().length == 1
                        && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(subscriber, event);
                    } catch (IllegalAccessException ex) {
                        throw new IllegalStateException(ex);
                    } catch (InvocationTargetException ex) {
                        throw new RuntimeException(ex.getCause());
                    }
                }
            }
        }
    }
}
