package app.engine2;

public class Flags {
    public static boolean enabled;
}
