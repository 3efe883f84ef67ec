/*
 * Single shared data store instance, created lazily on the first getInstance call.
 */
package app.data;

public class DataStore {
    public static DataStore instance;

    public static DataStore getInstance() {
        if (instance == null) {
            instance = new DataStore();
        }
        return instance;
    }
}
