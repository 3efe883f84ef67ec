/*
 * Empty marker type with no fields or behaviour.
 */
package app.extra;

public class Marker {
}
