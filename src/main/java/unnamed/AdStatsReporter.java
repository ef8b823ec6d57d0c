package unnamed;

/**
 * Contract for saving, recording and querying ad statistics, plus one keyName constant shared by
 * all implementers.
 */
public interface AdStatsReporter {

    String keyName = encrypt.decode(new byte[]{}, new byte[]{});

    void saveRecord(String str, String str2, String str3);

    void recordEvent(String eventType, String adType, String sourceFrom, int positionCode, String loadTime);

    int queryStatus(String str, String str2, String str3, boolean z, boolean z2);
}
