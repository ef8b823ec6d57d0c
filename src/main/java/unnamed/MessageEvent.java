/*
 * Immutable message whose only content is an int code, fixed when the event is built.
 */
package unnamed;

/**
 * 经 EventBus 广播的简单消息：只带一个消息码
 */
public class MessageEvent {
    private final int code;

    public MessageEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
