package unnamed;

import java.io.File;

/**
 * Checks a downloaded (or already present) file before it is handed on. check() throws when the file is
 * not usable; shouldRetry() then says whether to download it again.
 */
public abstract class FileCheckTask {

    /** The file to check; DownloadManager3 sets it before calling check(). */
    public File file;

    public abstract void check() throws Exception;

    public abstract boolean shouldRetry() throws Exception;
}
