/*
 * A cell whose pair is the shared ShortPair, so all cells see one pair.
 */
package app.state;

public class Cell {
    public ShortPair pair = ShortPair.get();
}
