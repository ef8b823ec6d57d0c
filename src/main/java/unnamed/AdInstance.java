package unnamed;

import android.app.Activity;

/**
 * 应用层创建的一个广告（ComponentManager 的 ad provider 的 createAd 返回；实现见 AdController.kt）。
 */
public interface AdInstance {

    /** 请求参数 */
    AdRequest2 getRequest();

    /** 事件监听（放进请求里） */
    void setEventListener(AdEventListener3 listener);

    /** 预加载好的广告就要展示了：不再算预加载 */
    default void prepareShow() {
        getRequest().setPreload(false);
    }

    void load();

    void reload();

    boolean isReady();

    /** 展示（按请求里的容器 / 原生样式） */
    void show(Activity activity, AdRequest2 request);

    void showAd(Activity activity);

    /** 展示到已绑定的容器 */
    void display(Activity activity);

    void refresh();

    void pause();

    void resume();

    /** 取消并释放 */
    void cancel();

    AdReportInfo getReportInfo();

    /** 加载前的准备：请求记为预加载（要展示时 prepareShow 再取消） */
    default void prepare() {
        getRequest().setPreload(true);
    }

    /** 销毁：释放广告（AppAdController 的 refresh 经会话销毁它的位控） */
    default void destroy() {
        refresh();
    }

    /** 关闭正在展示的广告（AppAdController 的 pause 经会话关闭广告、通知关闭） */
    default void close() {
        pause();
    }
}
