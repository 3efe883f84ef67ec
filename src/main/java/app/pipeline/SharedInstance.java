/*
 * Lazily creates one shared SharedInstance object with no state and returns it.
 */
package app.pipeline;

public class SharedInstance {
    public static SharedInstance instance;

    public static SharedInstance getInstance() {
        if (instance == null) {
            instance = new SharedInstance();
        }
        return instance;
    }
}
