/*
 * The callbacks UpdateChecker uses, exactly one per check and always on the main thread; the
 * version arguments are the store's first, the installed one second.
 */
package creative.photo.video.tool.systemupdate.updatechecker;

/**
 * The outcomes of UpdateChecker.start, called on the UI thread. Versions come as the store's
 * first, the installed one second.
 */
public interface UpdateCheckerResult {

    /**
     * Called when the store version is newer but has not yet been seen in enough checks to be
     * shown.
     */
    void foundUpdateAndDontShowIt(String versionDownloadable, String versionDownloadInstall);

    void foundUpdateAndShowIt(String versionDownloadable, String versionDownloadInstall);

    void returnAppUnpublished();

    void returnMultipleApksPublished();

    void returnNetworkError();

    void returnStoreError();

    void returnUpToDate(String versionDownloadable, String versionDownloadInstall);
}
