/*
 * Customizes the load-more footer of a list adapter. It remembers the end and failure texts passed
 * to its setters and writes them into its own layout each time the footer is bound, then supplies
 * the layout and child view ids.
 */
package unnamed;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.syvetor.syhsdk.R;

public class LoadMoreAdapter extends SimpleLoadMoreView2 {

    private String mEndText;
    private String mFailText;

    @Override
    public void setEndText(String endText) {
        mEndText = endText;
        super.setEndText(endText);
    }

    @Override
    public void setFailPrompt(String failPrompt) {
        mFailText = failPrompt;
        super.setFailPrompt(failPrompt);
    }

    @Override
    public void convert(BaseViewHolder holder) {
        // A null or empty text is skipped, leaving whatever the layout or the superclass shows.
        if (!TextUtils.isEmpty(mEndText)) {
            holder.setText(R.id.tv_no_more_data, mEndText);
        }
        if (!TextUtils.isEmpty(mFailText)) {
            // The failure text is shown with a decoded suffix appended.
            holder.setText(R.id.tv_fail_prompt, mFailText + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        super.convert(holder);
    }

    @Override
    public int getLayoutId() {
        return R.layout.syh_content_cpu_view_simple_load_more2;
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
}
