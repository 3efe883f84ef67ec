package app.engine2;

/**
 * Holds the condition types that tell whether a state machine's state lets a block run.
 */
public interface StateCondition {

    interface Guard {
        boolean accepts(Object state);
    }

    interface Matcher<S> extends Guard {
        boolean matches(S state);

        @Override
        default boolean accepts(Object state) {
            return matches((S) state);
        }
    }
}
