package mapping;

public class Mapping {
    public static Mapping instance;

    public static Mapping getInstance() {
        if (instance == null) {
            instance = new Mapping();
        }
        return instance;
    }
}
