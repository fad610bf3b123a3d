package app.download.task;

/**
 * Logger interface for debugging.
 * 
 */
public interface Logger {
}
