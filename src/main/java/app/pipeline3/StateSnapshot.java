/*
 * A stateless snapshot type; create returns a new instance on each call.
 */
package app.pipeline3;

public class StateSnapshot {

    public static StateSnapshot create() {
        return new StateSnapshot();
    }
}
