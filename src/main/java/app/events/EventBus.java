/*
 * Keeps posted events in posting order in one lazily created shared list; post only appends, and
 * nothing here removes them.
 */
package app.events;

import java.util.ArrayList;
import java.util.List;

// The shared bus of posted events.
public class EventBus {
    public static EventBus instance;
    public final List<Object> posted = new ArrayList<Object>();

    public static EventBus getInstance() {
        if (instance == null) {
            instance = new EventBus();
        }
        return instance;
    }

    public void post(Object event) {
        posted.add(event);
    }
}
