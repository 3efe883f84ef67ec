/*
 * Middle link of the owner chain; each instance builds its own LinkTarget.
 */
package app.model;

public class OwnerLink {
    public LinkTarget target = new LinkTarget();
}
