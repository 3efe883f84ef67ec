/*
 * Empty interface in the codec package that declares no methods.
 */
package app.codec;

public interface SessionBuilder {
}
