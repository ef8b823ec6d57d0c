/*
 * Load-more footer for a BaseQuickAdapter list that uses the view_simple_load_more layout and lets
 * callers replace the end-of-list text and the failure prompt.
 */
package unnamed;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.syvetor.basis.R;

public class SimpleLoadMoreView2 extends LoadMoreView {

    private String failPrompt;

    private String endText;


    /**
     * 设置 到底文案
     *
     * @param endText 到底时显示的文案
     */
    public void setEndText(String endText) {
        this.endText = endText;
    }

    @Override
    public void convert(BaseViewHolder holder) {

        // Defaults are written on every bind before the custom texts, so clearing endText or
        // failPrompt brings the default back on the next bind.
        holder.setText(R.id.loading_text, StringDecoder.decode(new byte[]{}, new byte[]{}));
        holder.setText(R.id.tv_fail_prompt, StringDecoder.decode(new byte[]{}, new byte[]{}));
        holder.setText(R.id.tv_no_more_data, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(endText)) {
            holder.setText(R.id.tv_no_more_data, endText);
        }
        if (!TextUtils.isEmpty(failPrompt)) {
            // The custom prompt gets a fixed suffix appended; super.convert then shows the view
            // matching the current load status.
            holder.setText(R.id.tv_fail_prompt, failPrompt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        super.convert(holder);
    }


    @Override
    public int getLayoutId() {
        return R.layout.view_simple_load_more;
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

    public void setFailPrompt(String failPrompt) {
        this.failPrompt = failPrompt;
    }
}
