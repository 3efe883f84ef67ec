/*
 * Keeps listeners in lists keyed by name, in the order they were registered, behind one lazily
 * created shared bus. Registering the same listener twice under a name makes it run twice for each
 * fire.
 */
package app.files;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

// Named listeners: fire(name, event) hands the event to each listener registered under that name.
public class EventBus {
    public static EventBus instance;
    public final Map<String, List<Function1<Object, ?>>> listeners = new LinkedHashMap<String, List<Function1<Object, ?>>>();

    public static EventBus getInstance(byte tag) {
        if (instance == null) {
            instance = new EventBus();
        }
        return instance;
    }

    public synchronized void addListener(String name, Function1<Object, ?> listener) {
        List<Function1<Object, ?>> list = listeners.get(name);
        if (list == null) {
            list = new ArrayList<Function1<Object, ?>>();
            listeners.put(name, list);
        }
        list.add(listener);
    }

    public void registerListener(String name, Function1<Object, ?> listener) {
        addListener(name, listener);
    }

    public void fire(String name, Object event) {
        List<Function1<Object, ?>> list;
        synchronized (this) {
            List<Function1<Object, ?>> registered = listeners.get(name);
            if (registered == null) {
                // A name with no registered listeners is ignored silently.
                return;
            }
            // Listeners are copied under the lock and invoked outside it, so a listener may
            // register others without a concurrent modification error; those new listeners run
            // from the next fire on.
            list = new ArrayList<Function1<Object, ?>>(registered);
        }
        for (Function1<Object, ?> listener : list) {
            listener.invoke(event);
        }
    }
}
