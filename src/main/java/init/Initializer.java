package init;

public class Initializer {
    public static Initializer instance;

    public static Initializer getInstance() {
        if (instance == null) {
            instance = new Initializer();
        }
        return instance;
    }
}
