package model;

import codec.Channel;

public class Lifecycle {
    public static Lifecycle instance;
    public Channel channel = Channel.getInstance();

    public static Lifecycle getInstance() {
        if (instance == null) {
            instance = new Lifecycle();
        }
        return instance;
    }
}
