/*
 * A stateless summary type; create returns a new instance per call.
 */
package app.summary;

public class Summary {

    public static Summary create() {
        return new Summary();
    }
}
