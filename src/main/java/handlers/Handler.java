package handlers;

import app.fetch.StateHelper;
import model.ModelRoot;

public class Handler {
    public static Handler instance;
    public ModelRoot model;
    public StateHelper helper;

    public static Handler getInstance() {
        if (instance == null) {
            instance = new Handler();
            instance.model = ModelRoot.getInstance();
            instance.helper = StateHelper.getInstance();
        }
        return instance;
    }

    public void bind(ModelRoot model) {
        this.model = model;
    }
}
