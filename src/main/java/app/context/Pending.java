/*
 * Holds a pending code; poll returns it unchanged and ignores the controller passed.
 */
package app.context;

import app.codec.EngineController;

public class Pending {
    public short code;

    public short poll(EngineController controller) {
        return code;
    }
}
