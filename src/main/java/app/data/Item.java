/*
 * Empty data type in app.data, with no fields or methods.
 */
package app.data;

public class Item {
}
