/*
 * Empty marker interface declaring no methods.
 */
package app.flow2;

public interface Lifecycle {
}
