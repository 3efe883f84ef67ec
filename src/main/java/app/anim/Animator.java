/*
 * Shared animator created on first getInstance call; start only raises the running flag, which
 * nothing here clears.
 */
package app.anim;

public class Animator {
    public static Animator instance;
    public boolean running;

    public static Animator getInstance() {
        if (instance == null) {
            instance = new Animator();
        }
        return instance;
    }

    public void start() {
        running = true;
    }
}
