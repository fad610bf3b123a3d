/*
 * Declares an interface with no methods.
 */
package app.download.task;

public interface TaskObserver {
}
