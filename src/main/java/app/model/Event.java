/*
 * Empty class in the model package that carries no state or behaviour.
 */
package app.model;

public class Event {
}
