/*
 * next hands back the one shared Handle each time and never builds a separate one.
 */
package app.core;

import app.base.Handle;

public class Handles {

    public static Handle next() {
        return Handle.getInstance();
    }
}
