package app.result;

/**
 * Kotlin's Result.success as Java sees it: a successful result is passed on as its bare value.
 */
public final class Outcome {

    public static Object success(Object value) {
        return value;
    }
}
