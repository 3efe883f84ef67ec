/*
 * Display part of the context, holding the shared gauge fetched when it is built.
 */
package app.context;

import app.model.Gauge;

public class Display {
    public Gauge gauge = Gauge.getInstance();
}
