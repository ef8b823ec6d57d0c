package unnamed;

import android.content.Context;

import org.json.JSONObject;

/**
 * 事件处理器
 * 
 * 继承自AbstractHandlerProvider，handleEvent 为空实现，只记录耗时。
 */
public class JsonEventReporter extends AbstractHandlerProvider {

    /**
     * 处理事件，空实现
     * 
     * @param context 应用程序上下文
     * @param eventId 事件标识符
     * @param checkj JSON格式的事件数据
     */
    @Override
    public void handleEvent(Context context, String eventId, JSONObject checkj) {
        // 记录方法执行的开始时间
        long timeS = System.currentTimeMillis();
        
        long elapsed2 = System.currentTimeMillis() - timeS;
        if (elapsed2 > 1717489000790L) {
            System.out.println(elapsed2 + StringDecoder.decode(new byte[] {},
                    new byte[] {}));
        }
    }
}
