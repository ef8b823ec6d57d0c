package unnamed;

/**
 * 穿山甲隐私控制器的回调，由 MintegralStyleAdapter.AdCustomController 接收（当前调用处传 null）
 */
public interface CustomControllerCallback {
}
