/*
 * Carries an action code and an event string on the bus. Both fields are set once in the
 * constructor and never change, so subscribers can share one instance.
 */
package unnamed;

/**
 * 网页发来的事件，经 EventBus 转给订阅者
 */
public class WebEventMessage {
    private final int action;
    private final String event;

    public WebEventMessage(int action, String event) {
        this.action = action;
        this.event = event;
    }

    public int getAction() {
        return action;
    }

    public String getEvent() {
        return event;
    }
}
