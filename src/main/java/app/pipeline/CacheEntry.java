/*
 * Empty pipeline class with no fields or methods of its own.
 */
package app.pipeline;

public class CacheEntry {
}
