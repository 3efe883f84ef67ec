package results;

public class ResultStore {
    public static ResultStore instance;

    public static ResultStore getInstance() {
        if (instance == null) {
            instance = new ResultStore();
        }
        return instance;
    }
}
