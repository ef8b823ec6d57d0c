/*
 * One display style of the own ad: it builds its view and follows the page's resume, pause and
 * destroy.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * 自有广告（meteor）的一种展示样式：建视图，随页面恢复 / 暂停 / 销毁。
 */
public interface AdView2 {

    View createView(Context context, ViewGroup container);

    void onResume();

    void onPause();

    void onDestroy();
}
