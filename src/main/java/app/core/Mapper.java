package app.core;

/**
 * Holds the predicate type of the state machine's conditions.
 */
public final class Mapper {

    private Mapper() {
    }

    public interface Predicate {
        boolean test(Object value);

        default boolean accepts(Object value) {
            return test(value);
        }
    }
}
