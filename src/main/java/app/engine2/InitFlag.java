package app.engine2;

// Set once the shared singletons have been initialized.
public class InitFlag {
    public static boolean initialized;
}
