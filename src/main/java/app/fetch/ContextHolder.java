package app.fetch;

import android.content.Context;

// Keeps the context the app was started with.
public class ContextHolder {
    public static Context context;

    public ContextHolder(Context context) {
        ContextHolder.context = context;
    }
}
