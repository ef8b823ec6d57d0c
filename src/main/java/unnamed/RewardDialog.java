/*
 * Adds nothing to Dialog beyond its constructor, so any key handling has to be attached by the
 * code that creates it.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

/**
 * 激励 / 全屏视频展示时盖在上面的守护对话框：接住返回键（AdController.kt 设按键监听）。
 */
public class RewardDialog extends Dialog {

    public RewardDialog(Context context) {
        super(context);
    }
}
