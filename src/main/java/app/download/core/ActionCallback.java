package app.download.core;

/**
 * The app side the download service knows (AppManager), handed over with
 * BaseDownloadService.setCallback once the service is bound.
 */
public interface ActionCallback {
}
