/*
 * Holds a route code; route returns it as is and ignores the controller.
 */
package app.context;

import app.codec.EngineController;

public class Selector {
    public short route;

    public short route(EngineController controller) {
        return route;
    }
}
