/*
 * End of the owner link chain; its handle stays null until something assigns it.
 */
package app.model;

import app.base.Handle;

public class LinkTarget {
    public Handle handle;
}
