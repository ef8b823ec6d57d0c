/*
 * Packs a timestamp and an event code into a JSONObject under two decoded keys, logs the pair, and
 * records it through EventCollector under a decoded event name. run is the entry point and skips
 * reporting when the timestamp is negative. Both fields are final and set only in the constructor,
 * so a task can be built on one thread and run on another.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 事件上报任务类
 * 
 * 将时间戳与事件码组装为 JSON，经 EventCollector 上报。
 * 实现Runnable接口，可在其他线程中执行。
 * 
 * 任务对象的字段不可变。
 */
public class EventReportTask implements Runnable {
    private final long timestamp;
    private final int eventCode;

    /**
     * 构造函数
     * 
     * @param timestamp 时间戳，小于 0 时不上报
     * @param eventCode 事件代码
     */
    public EventReportTask(long timestamp, int eventCode) {
        this.timestamp = timestamp;
        this.eventCode = eventCode;
    }

    /**
     * 执行任务的入口方法
     * <p>
     * 时间戳不小于 0 时调用 reportEvent 上报事件
     */
    @Override
    public void run() {
        long startTime = System.currentTimeMillis();
        // Zero passes this check; only strictly negative timestamps such as -1 are skipped.
        if (timestamp >= 0) {
            reportEvent();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000199L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {},
                    new byte[] {}));
        }

    }

    /**
     * 将时间戳、事件码组装为 JSON，记录日志后通过 EventCollector 上报
     */
    private void reportEvent() {
        long timeS = System.currentTimeMillis();
        JSONObject eventInfo = new JSONObject();

        // Both puts, the log line and the record call share one try block, so a JSONException from
        // either put skips the logging and the report, and the event is dropped after a printed
        // stack trace.
        try {
            String aLEventKey = StringDecoder.decode(new byte[] {}, new byte[] {});
            eventInfo.put(aLEventKey, timestamp);
            String aLEventCode = StringDecoder.decode(new byte[] {}, new byte[] {});
            eventInfo.put(aLEventCode, eventCode);

            LogUtils.logInfoNoFile(
            StringDecoder.decode(new byte[] {}, new byte[] {}),
            StringDecoder.decode(new byte[] {}, new byte[] {}) + timestamp + StringDecoder.decode(new byte[] {}, new byte[] {}) + eventCode);

            String aLEvent = StringDecoder.decode(new byte[] {}, new byte[] {});
            EventCollector.getInstance().recordEventWithParams(aLEvent, eventInfo);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }

        long invokeElapsed = System.currentTimeMillis() -
        timeS;
        if (invokeElapsed > 1717489000199L) {
        System.out.println(invokeElapsed +
        StringDecoder.decode(new byte[] {},
        new byte[] {}));
        }
    }
}
