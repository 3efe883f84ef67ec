package app.files;

import app.fetch.StateHelper;

// The StateHelper that a frame's renderer is set to.
public class Assets extends StateHelper {
    public static Assets instance;

    public static Assets getInstance() {
        if (instance == null) {
            instance = new Assets();
        }
        return instance;
    }
}
