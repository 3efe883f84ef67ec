/*
 * Single shared instance, created lazily on the first getInstance call.
 */
package app.config;

public class Config {
    public static Config instance;

    public static Config getInstance() {
        if (instance == null) {
            instance = new Config();
        }
        return instance;
    }
}
