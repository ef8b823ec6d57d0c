/*
 * Checks that DatabaseDownloadListener.onRetry leaves the download record alone. The record's only
 * method sets a flag, so any release of it can be seen. The database does nothing on writes and
 * always returns that record, and findRecord is overridden to return it as well.
 */
package unnamed;

import static org.junit.Assert.assertFalse;

import com.liulishuo.filedownloader.BaseDownloadTask;

import java.lang.reflect.Proxy;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DatabaseDownloadListenerTest {

    /** A retry keeps the task running, so its record is not released. */
    @Test
    public void retryDoesNotReleaseTheRecord() {
        AtomicBoolean released = new AtomicBoolean();
        DownloadRecord record = () -> released.set(true);
        DownloadDatabase database = new DownloadDatabase() {
            @Override
            public void deleteRecord(DownloadRecord r) {
            }

            @Override
            public void updateStatus(int id, int status) {
            }

            @Override
            public void updateProgress(int id, int soFarBytes, int totalBytes) {
            }

            @Override
            public DownloadRecord getRecord(int id) {
                return record;
            }
        };
        // The task is a dynamic proxy that answers every call by return type: 7 for int, 5 for
        // byte, false for boolean, 0 for long and null for anything else, so each getter the
        // listener reads gives a fixed value.
        BaseDownloadTask task = (BaseDownloadTask) Proxy.newProxyInstance(BaseDownloadTask.class.getClassLoader(),
                new Class<?>[]{BaseDownloadTask.class}, (proxy, method, args) -> {
                    Class<?> type = method.getReturnType();
                    if (type == int.class) return 7;
                    if (type == byte.class) return (byte) 5;
                    if (type == boolean.class) return false;
                    if (type == long.class) return 0L;
                    return null;
                });
        DatabaseDownloadListener listener = new DatabaseDownloadListener(database) {
            @Override
            public DownloadRecord findRecord(BaseDownloadTask t) {
                return record;
            }
        };
        listener.onRetry(task, 2, 0);
        assertFalse("record released while the task retries", released.get());
    }
}
