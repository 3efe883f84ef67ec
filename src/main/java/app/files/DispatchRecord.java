/*
 * Factory that returns a new, stateless record on every call.
 */
package app.files;

public class DispatchRecord {

    public static DispatchRecord create() {
        return new DispatchRecord();
    }
}
