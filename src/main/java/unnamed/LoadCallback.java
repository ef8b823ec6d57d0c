package unnamed;

/**
 * PageState 持有的加载回调（只被保存与读取）
 */
public interface LoadCallback {
}
