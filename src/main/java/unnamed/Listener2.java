package unnamed;

/**
 * 事件监听（HighEcpmPositionManager、RequestManager 发出 AdSnapshot）。
 */
public interface Listener2<T> {

    void onEvent(T event);
}
