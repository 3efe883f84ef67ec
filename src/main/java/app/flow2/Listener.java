/*
 * Marker interface with no methods of its own.
 */
package app.flow2;

public interface Listener {
}
