/*
 * Load-more footer for lists in the BaseQuickAdapter library, drawn from the
 * view_simple_load_more2 layout. The end and fail texts passed to the setters are remembered here
 * as well as passed to the superclass. convert writes them into the layout's text views, over
 * fixed values, before the superclass convert runs. A null or empty text falls back to the fixed
 * value, so clearing a setter restores it.
 */
package unnamed;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.syvetor.basis.R;

public class SimpleLoadMoreView extends SimpleLoadMoreView2 {

    private String noMoreDataText;
    private String failText;

    @Override
    public void setEndText(String endText) {
        noMoreDataText = endText;
        super.setEndText(endText);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder) {
        // Each text view is first given its fixed value and then overwritten only when a custom
        // text is non-empty.
        int id = R.id.tv_no_more_data;
        baseViewHolder.setText(id, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(noMoreDataText)) {
            baseViewHolder.setText(id, noMoreDataText);
        }
        int id2 = R.id.tv_fail_prompt;
        baseViewHolder.setText(id2, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(failText)) {
            // The custom fail text gets a fixed suffix appended instead of being shown alone.
            baseViewHolder.setText(id2, failText + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        int id3 = R.id.loading_text;
        baseViewHolder.setText(id3, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Runs after the texts are set, so the superclass works on views that already hold their
        // final text.
        super.convert(baseViewHolder);
    }

    @Override
    public int getLayoutId() {
        // The view ids returned below must all exist in this layout.
        return R.layout.view_simple_load_more2;
    }

    @Override
    public int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    public int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    public int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }

    @Override
    public void setFailPrompt(String failText) {
        this.failText = failText;
        super.setFailPrompt(failText);
    }
}
