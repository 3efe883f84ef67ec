/*
 * Provides one shared builder, created on first use, with two operations. createFrame connects the
 * lifecycle's loader to a newly obtained data node through the given bootstrap, then renders that
 * node's context with the shared renderer. adjustEnergy rewrites the shared game state's energy
 * and is used by StateController.prepareState.
 */
package app.session;

import app.anim.Animator;
import app.core2.Bootstrap;
import app.data.DataNode;
import app.events.EventNode;
import app.events.Lifecycle;
import app.flow.Renderer;
import app.pipeline.PipelineHelper;

public class FrameBuilder {
    public static FrameBuilder instance;

    public static FrameBuilder getInstance() {
        if (instance == null) {
            instance = new FrameBuilder();
        }
        return instance;
    }

    public Lifecycle createFrame(int index, Bootstrap bootstrap) {
        Lifecycle lifecycle = Lifecycle.getInstance();
        EventNode node = lifecycle.source.node;
        PipelineHelper.initBuilder();
        DataNode dataNode = DataNode.obtain();
        bootstrap.connect(lifecycle.source.loader, dataNode);
        Renderer renderer = Renderer.getInstance();
        Animator.getInstance();
        dataNode.context.render(renderer);
        return lifecycle;
    }

    public GameState adjustEnergy() {
        GameState game = GameState.current();
        int energy = game.energy;
        // Energy becomes twice itself plus 36, minus 303.13066798104927, truncated toward zero.
        // For example, 100 gives 236, then -67.13, which is stored as -67.
        game.energy = (int) ((game.energy = energy + 36 + energy) - 303.13066798104927);
        return game;
    }
}
