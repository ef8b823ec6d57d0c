/*
 * Check step that throws FileNotFoundException when AppUtils2 finds the file is not a valid APK
 * archive, and never asks for a retry.
 */
package unnamed;

import java.io.FileNotFoundException;

public class FileExistsTask extends FileCheckTask {
    @Override
    public void check() throws Exception {
        if (!AppUtils2.isApkArchiveValid(CommonHelper.getApplication(), file.getAbsolutePath())) {
            throw new FileNotFoundException(StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public boolean shouldRetry() throws Exception {
        return false;
    }
}
