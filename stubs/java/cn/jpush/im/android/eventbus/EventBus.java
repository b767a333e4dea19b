/* Stand-in for the JMessage IM SDK's own event bus (the SDK is not served by any registry).
 * Receivers are matched by reflection: public onEvent(X) methods are called on the posting thread,
 * public onEventMainThread(X) methods on the main looper. A receiver's exception is logged. */
package cn.jpush.im.android.eventbus;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventBus {

    private static final EventBus DEFAULT = new EventBus();

    private final List<Object> subscribers = new CopyOnWriteArrayList<>();

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public void register(Object subscriber) {
        if (!subscribers.contains(subscriber)) {
            subscribers.add(subscriber);
        }
    }

    public void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    public void post(Object event) {
        for (Object subscriber : subscribers) {
            for (Method method : subscriber.getClass().getMethods()) {
                Class<?>[] params = method.getParameterTypes();
                if (params.length != 1 || !params[0].isInstance(event)) {
                    continue;
                }
                if ("onEvent".equals(method.getName())) {
                    invoke(subscriber, method, event);
                } else if ("onEventMainThread".equals(method.getName())) {
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        invoke(subscriber, method, event);
                    } else {
                        postToMain(subscriber, method, event);
                    }
                }
            }
        }
    }

    private void postToMain(final Object subscriber, final Method method, final Object event) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // A receiver that unregistered in the meantime gets nothing.
                if (subscribers.contains(subscriber)) {
                    invoke(subscriber, method, event);
                }
            }
        });
    }

    /** A receiver's exception is logged, not passed to the poster, so one failing receiver breaks no sender. */
    private static void invoke(Object subscriber, Method method, Object event) {
        try {
            method.setAccessible(true);
            method.invoke(subscriber, event);
        } catch (java.lang.reflect.InvocationTargetException e) {
            Log.e("EventBus", "Could not dispatch event " + event.getClass() + " to " + subscriber.getClass(), e.getCause());
        } catch (IllegalAccessException e) {
            Log.e("EventBus", "Could not dispatch event " + event.getClass() + " to " + subscriber.getClass(), e);
        }
    }
}
