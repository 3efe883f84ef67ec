/*
 * Pairs a freshly created EventNode with the shared WorkerLink at construction.
 */
package app.events;

import app.worker.WorkerLink;

public class LifecycleSource {
    public EventNode node = EventNode.create();
    public WorkerLink loader = WorkerLink.getInstance();
}
