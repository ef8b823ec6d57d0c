package unnamed;

/**
 * EventBus event with the result of a WeChat pay (code 0 = paid).
 */
public class PayResultEvent {
    public int code;
    public String message;
}
