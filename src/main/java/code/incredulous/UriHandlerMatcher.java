package code.incredulous;

import android.net.Uri;

import java.util.ArrayList;

/**
 * Maps a scheme, an authority and a path to a handler, and finds the handler for a Uri: the
 * scheme and authority must be equal and the Uri's path must start with the registered path.
 * The first registration that matches wins; with none, the default handler is returned.
 */
public class UriHandlerMatcher {
    private final Object defaultHandler;
    private final ArrayList<Entry> entries = new ArrayList<Entry>();

    public UriHandlerMatcher(Object defaultHandler) {
        this.defaultHandler = defaultHandler;
    }

    public void register(String scheme, String authority, String path, Object handler) {
        entries.add(new Entry(scheme, authority, path == null ? "" : path, handler));
    }

    public Object match(Uri uri) {
        if (uri == null) {
            return defaultHandler;
        }
        String scheme = uri.getScheme();
        String authority = uri.getAuthority();
        String path = uri.getPath();
        if (path == null) {
            path = "";
        }
        for (Entry entry : entries) {
            if (equal(entry.scheme, scheme) && equal(entry.authority, authority) && path.startsWith(entry.path)) {
                return entry.handler;
            }
        }
        return defaultHandler;
    }

    private static boolean equal(String first, String second) {
        if (first == null || first.isEmpty()) {
            return second == null || second.isEmpty();
        }
        return first.equalsIgnoreCase(second);
    }

    private static final class Entry {
        final String scheme;
        final String authority;
        final String path;
        final Object handler;

        Entry(String scheme, String authority, String path, Object handler) {
            this.scheme = scheme;
            this.authority = authority;
            this.path = path;
            this.handler = handler;
        }
    }
}
