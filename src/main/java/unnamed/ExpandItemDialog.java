/*
 * Dialog subclass that keeps one click callback for ExpandItem entries; setOnItemClickListener
 * stores it in listener, replacing any earlier one, and times that call.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

import com.talratra.guang.debugtools.model.subitem.ExpandItem;

import java.util.List;

public class ExpandItemDialog extends Dialog {

    /**
     * Callback type taking a single ExpandItem; the stored instance lives in listener.
     */
    public interface ItemClickListener {
        void onItemClick(ExpandItem item);
    }

    private ItemClickListener listener;

    public ExpandItemDialog(Context context, String title, List<ExpandItem> items) {
        super(context);
        // 构造对话框
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        long startTime = System.currentTimeMillis();
        // Null is stored as given, with no check.
        this.listener = listener;
        {
            long endTime = System.currentTimeMillis();
            long __duration = endTime - startTime;
            if (__duration > 1717489001282L) {
                System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
