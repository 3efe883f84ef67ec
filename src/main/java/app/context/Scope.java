/*
 * Scope part of the context, holding the shared model fetched when it is built.
 */
package app.context;

import app.model.Model;

public class Scope {
    public Model model = Model.getInstance();
}
