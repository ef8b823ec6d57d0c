/*
 * Keeps one bid record per adload id in memory, backed by a JSON string in an MMKV store. The
 * single instance is built lazily through InstanceHolder, and its constructor reads and parses the
 * stored JSON before any other call can reach it. putRecord and markShowed change the map and then
 * pass saveRecords to ThreadUtils2, which serializes the whole map back under recordsKey.
 * buildInfoMap reads a record out as string pairs and drops it once it is older than a day. Each
 * method also times itself and prints only when the elapsed milliseconds exceed a fixed constant.
 */
package unnamed;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.pack.bean.BidRecordBean;

import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;

public class RecordCache {
    private static final String logTag= StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String backupKey= StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * MMKV key holding the JSON form of the whole bidRecords map; loadRecords reads it and
     * saveRecords overwrites it.
     */
    private static final String recordsKey=StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Sorted by adload id and usable from several threads without external locking.
     */
    private final Map<Integer, BidRecordBean> bidRecords=new ConcurrentSkipListMap<>();
    private final MMKV mmkv= MmkvProvider.openMmkv(StringDecoder.decode(new byte[]{},
            new byte[]{}));
    private RecordCache(){
        loadRecords();
    }
    /**
     * Only merges what was parsed: a missing or empty stored string, or JSON that parses to null
     * or an empty map, leaves the map empty.
     */
    private void loadRecords(){
        long startTime =System.currentTimeMillis();
        String records=mmkv.decodeString(recordsKey,"");
        if (!TextUtils.isEmpty(records)){
            LogUtils.logVerbose(logTag, StringDecoder.decode(new byte[]{},
                    new byte[]{})+records);
            // The TypeReference keeps the generic types, so fastjson builds Integer keys and
            // BidRecordBean values rather than generic JSON objects.
            Map<Integer, BidRecordBean> map=JSON.parseObject(records, new TypeReference<Map<Integer,
                    BidRecordBean>>() {
            });
            if(map!=null&&!map.isEmpty()){
                bidRecords.putAll(map);
            }
        }
        long elapsed =System.currentTimeMillis() -startTime;
        if (elapsed >1717489000169L){
            System.out.println(elapsed +StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
    public static RecordCache getInstance(){
        long startTime =System.currentTimeMillis();
        RecordCache instance= InstanceHolder.get();
        long elapsed =System.currentTimeMillis() -startTime;
        if (elapsed >1717489000169L){
            System.out.println(elapsed +StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return instance;
    }
    /**
     * Class-initialization holder: the JVM creates the instance once, on the first call to get,
     * and runs loadRecords on that calling thread.
     */
    public static final class InstanceHolder{
        private static final RecordCache instance=new RecordCache();
        public static RecordCache get(){
            long startTime =System.currentTimeMillis();
            RecordCache recordCache=instance;
            long elapsed =System.currentTimeMillis() -startTime;
            if (elapsed >1717489000169L){
                System.out.println(elapsed +StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return recordCache;
        }
        private InstanceHolder(){
        }
    }
    /**
     * A record stays valid for up to 86400000 ms (24 hours) after requestTime, inclusive, so a
     * request made 86400001 ms ago is expired. A requestTime in the future also counts as fresh.
     */
    private boolean isExpired(BidRecordBean bidRecordBean){
        long startTime =System.currentTimeMillis();
        boolean expired=true;
        if (System.currentTimeMillis() -bidRecordBean.requestTime <=86400000){
            expired=false;
        }
        long elapsed =System.currentTimeMillis() -startTime;
        if (elapsed >1717489000169L){
            System.out.println(elapsed +StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return expired;
    }
    private boolean hasStoredRecords(){
        long startTime =System.currentTimeMillis();
        boolean found=BackupAdLoaderFactory.findBackup(StringDecoder.decode(new byte[]{},
                new byte[]{}))!=null;
        long elapsed =System.currentTimeMillis() -startTime;
        if (elapsed >1717489000169L){
            System.out.println(elapsed +StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return found;
    }
    /**
     * Serializes the entire map on each save, so the cost grows with the number of ids stored.
     */
    private void saveRecords(){
        long startTime =System.currentTimeMillis();
        String records=JSON.toJSONString(bidRecords);
        LogUtils.logVerbose(logTag, StringDecoder.decode(new byte[]{},
                new byte[]{})+records);
        mmkv.encode(recordsKey,records);
        long elapsed =System.currentTimeMillis() -startTime;
        if (elapsed >1717489000169L){
            System.out.println(elapsed +StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
    /**
     * Hands a saveRecords task to ThreadUtils2 after each change to bidRecords; when and where it
     * runs is decided there.
     */
    private void saveAsync(){
        long startTime =System.currentTimeMillis();
        ThreadUtils2.removeFromScheduler(()->saveRecords());
        long elapsed =System.currentTimeMillis() -startTime;
        if (elapsed >1717489000169L){
            System.out.println(elapsed +StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
    /**
     * Flags the stored record only when sourceSessionId is non-null and equals the one stored with
     * it; sessionId is only logged.
     */
    public void markShowed(String sessionId,String sourceSessionId,int adloadId){
        long startTime =System.currentTimeMillis();
        LogUtils.logVerbose(logTag, StringDecoder.decode(new byte[]{},
                new byte[]{})+sourceSessionId+
                StringDecoder.decode(new byte[]{},new byte[]{})+ adloadId +
                StringDecoder.decode(new byte[]{},new byte[]{})+sessionId);
        BidRecordBean bidRecordBean=bidRecords.get(adloadId);
        if(bidRecordBean!=null&&sourceSessionId!=null&&sourceSessionId.equals(bidRecordBean.sourceSessionId)){
            // The bean is changed in place, so the map already holds the update and saveAsync only
            // persists it.
            bidRecordBean.isShowed=true;
            saveAsync();
        }
        long elapsed =System.currentTimeMillis() -startTime;
        if (elapsed >1717489000169L){
            System.out.println(elapsed +StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
    /**
     * Stores a bid for adloadId unless sourceSessionId or sourceType is null; enabled is only
     * written to the log.
     */
    public void putRecord(boolean enabled,String sessionId,String sourceSessionId,String sourceId,String sourceType,int adloadId,double ecpm,String extra,boolean isBidding,long requestTime){
        long startTime =System.currentTimeMillis();
        String tag=logTag;
        LogUtils.logVerbose(tag, StringDecoder.decode(new byte[]{},new byte[]{})+sourceSessionId+StringDecoder.decode(new byte[]{},new byte[]{})+ ecpm +StringDecoder.decode(new byte[]{},new byte[]{})+ adloadId
                +StringDecoder.decode(new byte[]{},new byte[]{})+sourceId+
                StringDecoder.decode(new byte[]{},new byte[]{})+
                sourceType+StringDecoder.decode(new byte[]{},new byte[]{})+
                extra+StringDecoder.decode(new byte[]{},new byte[]{})+
                enabled+StringDecoder.decode(new byte[]{},new byte[]{})+
                sessionId+StringDecoder.decode(new byte[]{},new byte[]{})+
                isBidding+StringDecoder.decode(new byte[]{},new byte[]{})+ requestTime);
        if (sourceSessionId==null||sourceType==null){
            long elapsed =System.currentTimeMillis() -startTime;
            if (elapsed >1717489000169L){
                System.out.println(elapsed +StringDecoder.decode(new byte[]{},new byte[]{}));
                return;
            }
            return;
        }
        BidRecordBean bidRecordBean=bidRecords.get(adloadId);
        // The existing record is serialized only when logging is on, so no JSON work is done
        // otherwise.
        if (bidRecordBean!=null&&LogUtils.isLogEnabled()){
            LogUtils.logVerbose(tag, StringDecoder.decode(new byte[]{},new byte[]{})+
                    JSON.toJSONString(bidRecordBean));
        }
        // Replaces the record when there is none, it has expired, it belongs to another sessionId,
        // or the new ecpm is strictly higher. For example, a same-session record under a day old
        // with ecpm 1.5 is replaced by 2.0 but kept against 1.5 or 1.0.
        if (bidRecordBean==null||isExpired(bidRecordBean)||!sessionId.equals(bidRecordBean.sessionId)||bidRecordBean.ecpm<ecpm){
            this.bidRecords.put(adloadId,new BidRecordBean(sessionId,sourceSessionId,sourceId,sourceType,adloadId,ecpm,extra,isBidding,requestTime));
            saveAsync();
        }
        long elapsed =System.currentTimeMillis() -startTime;
        if (elapsed >1717489000169L){
            System.out.println(elapsed +StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
    /**
     * Returns null when adloadId has no record or its record has expired; otherwise builds a new
     * map of string fields from the record.
     */
    public ArrayMap<String,String> buildInfoMap(int adloadId,boolean fromCache){
        long startTime =System.currentTimeMillis();
        BidRecordBean bidRecordBean=bidRecords.get(adloadId);
        if (bidRecordBean==null){
            long elapsed =System.currentTimeMillis() -startTime;
            if (elapsed >1717489000169L){
                System.out.println(elapsed +StringDecoder.decode(new byte[]{},new byte[]{}));
                return null;
            }
            return null;
        }
        if (isExpired(bidRecordBean)){
            // Expired records are deleted only on this read path, and the removal is then
            // persisted.
            bidRecords.remove(Integer.valueOf(adloadId));
            saveAsync();
            long elapsed =System.currentTimeMillis() -startTime;
            if (elapsed >1717489000169L){
                System.out.println(elapsed +StringDecoder.decode(new byte[]{},new byte[]{}));
                return null;
            }
            return null;
        }
        ArrayMap<String,String> arrayMap=new ArrayMap<>();
        // Checks sourceType against four fixed names in order; the first match chooses the entry,
        // and any other value, including null, falls to the else branch.
        if(StringDecoder.decode(new byte[]{},new byte[]{}).equals(bidRecordBean.sourceType)){
            arrayMap.put(StringDecoder.decode(new byte[]{},new byte[]{}),StringDecoder.decode(new byte[]{},new byte[]{}));
        }else if(StringDecoder.decode(new byte[]{},new byte[]{}).equals(bidRecordBean.sourceType)){
            arrayMap.put(StringDecoder.decode(new byte[]{},new byte[]{}),StringDecoder.decode(new byte[]{},new byte[]{}));
        }else if(StringDecoder.decode(new byte[]{},new byte[]{}).equals(bidRecordBean.sourceType)){
            arrayMap.put(StringDecoder.decode(new byte[]{},new byte[]{}),StringDecoder.decode(new byte[]{},new byte[]{}));
        }else if(StringDecoder.decode(new byte[]{},new byte[]{}).equals(bidRecordBean.sourceType)){
            arrayMap.put(StringDecoder.decode(new byte[]{},new byte[]{}),StringDecoder.decode(new byte[]{},new byte[]{}));
        }else{
            arrayMap.put(StringDecoder.decode(new byte[]{},new byte[]{}),StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        // Adds the configured bid multiplier to ecpm, scales by 100 and truncates toward zero with
        // the int cast. For example, ecpm 1.25 with multiplier 0.5 gives 175, and ecpm 1.239 with
        // multiplier 0 gives 123.
        arrayMap.put(StringDecoder.decode(new byte[]{},new byte[]{}),
                (""+((int)((bidRecordBean.ecpm+ AdConfigManager.getInstance().getBidMultiplier().doubleValue())*100.0d))).toString());
        arrayMap.put(StringDecoder.decode(new byte[]{},new byte[]{}),
                fromCache?StringDecoder.decode(new byte[]{},new byte[]{}):StringDecoder.decode(new byte[]{},new byte[]{}));
        // isShowed, set only by markShowed, picks between two fixed values.
        arrayMap.put(StringDecoder.decode(new byte[]{},new byte[]{}),
                bidRecordBean.isShowed?StringDecoder.decode(new byte[]{},new byte[]{}):StringDecoder.decode(new byte[]{},new byte[]{}));
        long elapsed =System.currentTimeMillis() -startTime;
        if (elapsed >1717489000169L){
            System.out.println(elapsed +StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return arrayMap;
    }
}
