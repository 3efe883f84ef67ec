package app.events;

import app.data.DataNode;
import app.session.GameState;

import java.util.ArrayList;
import java.util.List;

// A node of the event tree: the data nodes attached and registered to it and the game bound to it.
public class EventNode {
    public static EventNode instance;
    public final List<DataNode> nodes = new ArrayList<DataNode>();
    public GameState game;
    public boolean active;

    public static EventNode create() {
        return new EventNode();
    }

    public void reset() {
        nodes.clear();
        active = false;
    }

    public void bind(GameState game) {
        this.game = game;
    }

    public void refresh() {
        active = true;
    }

    public void attach(DataNode node, boolean active) {
        nodes.add(node);
        this.active = active;
    }

    public void register(DataNode node) {
        nodes.add(node);
    }
}
