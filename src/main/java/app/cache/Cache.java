/*
 * Single shared instance, created lazily on the first getInstance call.
 */
package app.cache;

public class Cache {
    public static Cache instance;

    public static Cache getInstance() {
        if (instance == null) {
            instance = new Cache();
        }
        return instance;
    }
}
