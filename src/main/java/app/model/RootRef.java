/*
 * Holds a Context2 reference that stays null until Model.getInstance fills it.
 */
package app.model;

import app.context.Context2;

public class RootRef {
    public Context2 context;
}
