/*
 * An empty cursor type with no fields or methods.
 */
package app.text;

public class Cursor {
}
