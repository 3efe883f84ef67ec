package app.fetch;

import android.net.Uri;

import java.io.File;
import java.util.HashMap;

/**
 * Looks a request up in the client's index entries: the Uri's path is taken relative to the
 * index directory and lower-cased. A resource found under another name is stored under the
 * requested one, so the next request finds it directly.
 */
public class RequestHook extends WebCacheClient.ResourceCache {
    public final WebCacheClient client;
    public final String directory;

    public RequestHook(WebCacheClient client, String directory) {
        this.client = client;
        this.directory = directory;
    }

    public String keyFor(Uri uri) {
        String path = uri.getPath();
        if (path == null) {
            path = "";
        }
        return new File(directory, path).getPath().toLowerCase();
    }

    @Override
    public WebCacheClient.CachedResource lookup(Uri uri, long timeout, float manifest, boolean test) {
        HashMap entries = WebCacheClient.getEntries(client);
        synchronized (entries) {
            return (WebCacheClient.CachedResource) entries.get(keyFor(uri));
        }
    }

    @Override
    public void store(Uri uri, WebCacheClient.CachedResource cacheEntry, char test) {
        HashMap entries = WebCacheClient.getEntries(client);
        synchronized (entries) {
            entries.put(keyFor(uri), cacheEntry);
        }
    }
}
