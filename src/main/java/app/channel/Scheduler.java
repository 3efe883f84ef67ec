/*
 * Shared scheduler created lazily. schedule keeps only the latest scene, replacing any earlier
 * one, and accepts null as well.
 */
package app.channel;

import app.scene.Scene;

public class Scheduler {
    public static Scheduler instance;
    public Scene scheduled;

    public static Scheduler getInstance() {
        if (instance == null) {
            instance = new Scheduler();
        }
        return instance;
    }

    public void schedule(Scene scene) {
        scheduled = scene;
    }
}
