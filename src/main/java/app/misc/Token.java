/*
 * Marker class with no fields or methods of its own.
 */
package app.misc;

public class Token {
}
