package store;

public class Catalog {
    public static Catalog instance;

    public static Catalog getInstance() {
        if (instance == null) {
            instance = new Catalog();
        }
        return instance;
    }
}
