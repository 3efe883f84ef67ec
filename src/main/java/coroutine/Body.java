package coroutine;

public class Body {
    public static boolean[] flags = new boolean[128];
}
