package init;

public class Preloader {
    public static Preloader instance;

    public static Preloader getInstance() {
        if (instance == null) {
            instance = new Preloader();
        }
        return instance;
    }
}
