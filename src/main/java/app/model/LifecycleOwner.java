/*
 * Each owner builds its own OwnerLink on construction, which starts the owner-to-target chain.
 */
package app.model;

public class LifecycleOwner {
    public OwnerLink link = new OwnerLink();
}
