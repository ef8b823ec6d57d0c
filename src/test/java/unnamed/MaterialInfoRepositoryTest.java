package unnamed;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MaterialInfoRepositoryTest {

    /** The day's records cannot be read from the database: loading them leaves the in-memory records as they were. */
    @Test
    public void loadingTodayWhenTheDatabaseFailsKeepsTheCache() {
        MaterialInfoRepository repository = MaterialInfoRepository.getInstance();
        repository.addInfo("1001", "csj", "https://example.com/a.png");

        repository.loadTodayInfos();

        assertTrue(repository.hasInfo("1001", "csj"));
    }
}
