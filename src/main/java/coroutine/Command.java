package coroutine;

public class Command {
    public static Command instance;

    public static Command getInstance() {
        if (instance == null) {
            instance = new Command();
        }
        return instance;
    }
}
