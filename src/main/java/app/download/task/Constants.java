/*
 * Declares an empty final class with no fields or methods.
 */
package app.download.task;

public final class Constants {
}
