/*
 * A marker interface with no methods for text providers to implement.
 */
package app.render;

public interface TextProvider {
}
