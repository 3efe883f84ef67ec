/*
 * Lazily created shared graph that holds a weight and the scheduler fetched when it is built;
 * getScene returns the shared Scene on each call without storing it.
 */
package app.graph;

import app.channel.Scheduler;
import app.scene.Scene;

public class Graph {
    public static Graph instance;
    public double weight;
    public Scheduler scheduler = Scheduler.getInstance();

    public static Graph getInstance() {
        if (instance == null) {
            instance = new Graph();
        }
        return instance;
    }

    public Scene getScene() {
        return Scene.getInstance();
    }
}
