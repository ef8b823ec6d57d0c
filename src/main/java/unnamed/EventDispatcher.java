/*
 * Forwards events to the ad provider's uploadEvent from ComponentManager, but only events whose
 * name is in allowedEvents; all other events are dropped. Before forwarding, it may add an integer
 * field with value 2 to the JSON payload. Whether it does depends on a reflection check, whose
 * result each instance caches.
 */
package unnamed;

import android.content.Context;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

/**
 * 事件转发，白名单内的事件在需要时附加追踪字段后再转交出去
 */
public class EventDispatcher implements AdService {

    // 需要白名单过滤的
    private static final List<String> allowedEvents = Arrays.asList(new String[]{});

    /**
     * Stays null until the first check and then holds its result, so each dispatcher instance runs
     * the reflection lookup only once.
     */
    private Boolean cachedFieldCheck = null;

    private boolean hasTrackingField() {
        if (cachedFieldCheck != null) {
            return cachedFieldCheck;
        }
        try {
            // Counts as present only when NumericLevels itself declares the named field; any
            // Throwable, not just NoSuchFieldException, is cached as false.
            EncodedStrings2.NumericLevels.class.getDeclaredField(HelpTool.decode(new byte[]{}, new byte[]{}));
            cachedFieldCheck = true;
        } catch (Throwable t) {
            cachedFieldCheck = false;
        }
        return cachedFieldCheck;
    }

    @Override
    public void onEvent(Context context, String event, JSONObject data) {
        if (allowedEvents.contains(event)) {
            // Errors while adding the field are swallowed, so the event is still forwarded,
            // possibly without the extra field.
            try {
                // If the key field exists, add the tracking field
                if (hasTrackingField() && data != null) {
                    String fieldKey = HelpTool.decode(new byte[]{}, new byte[]{});
                    data.put(fieldKey, 2);
                }
            } catch (Throwable t) { }

            // 转交给组件提供的事件服务
            ComponentManager.Companion.getInstance().getAdProvider()
                    .uploadEvent(event, data);
        }
    }
}
