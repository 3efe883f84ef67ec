/*
 * Holds one statically allocated 189-character array that any code can read or overwrite.
 */
package app.pipeline3;

public class CharBuffer {
  public static char[] buffer = new char[189];
}
