package app.util;

public final class PathBuilder {

    // A builder that starts with the given path, for appending a suffix.
    public static StringBuilder of(String path) {
        return new StringBuilder(path);
    }
}
