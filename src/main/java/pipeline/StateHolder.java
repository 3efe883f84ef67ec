package pipeline;

public class StateHolder {
    public static StateHolder instance;

    public static StateHolder getInstance() {
        if (instance == null) {
            instance = new StateHolder();
        }
        return instance;
    }
}
