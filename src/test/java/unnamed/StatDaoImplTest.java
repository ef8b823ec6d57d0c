/*
 * Checks that Room builds the statistics database and that its `stat` table has the columns in the
 * exact order `StatDaoImpl` binds and reads. The test then opens the same database file again,
 * which forces Room to check the stored schema identity against the compiled one.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.talratra.guang.statistics.cache.repository.StatDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The plain `Application` keeps Robolectric from starting the app's own application class.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class StatDaoImplTest {

    /** Room opens the statistics store, and its table has the columns in the order StatDaoImpl binds and reads. */
    @Test
    public void storeOpensWithTheColumnsTheDaoBinds() {
        StatDatabase db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), StatDatabase.class, "stat_test")
                .build();
        try {
            // Room's generated database must hand out `StatDaoImpl` as its DAO.
            assertTrue(db.statDao() instanceof StatDaoImpl);
            SupportSQLiteDatabase sql = db.getOpenHelper().getWritableDatabase();
            List<String> columns = new ArrayList<>();
            try (Cursor c = sql.query("PRAGMA table_info(`stat`)")) {
                while (c.moveToNext()) {
                    columns.add(c.getString(c.getColumnIndexOrThrow("name")));
                }
            }
            assertEquals(Arrays.asList("id", "sessionId", "eventName", "content", "statCacheTime",
                    "uploadEnable", "uploadSuccess"), columns);
        } finally {
            // The database is closed in `finally`, so the reopen below starts from a closed file
            // even if an assertion failed.
            db.close();
        }
        // opened again, the stored schema identity is accepted
        StatDatabase again = Room.databaseBuilder(RuntimeEnvironment.getApplication(), StatDatabase.class, "stat_test")
                .build();
        // Opening the writable database is what makes Room compare identity hashes; a mismatch
        // would throw here.
        again.getOpenHelper().getWritableDatabase();
        again.close();
    }
}
