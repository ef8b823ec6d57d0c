package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.syvetor.basis.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SimpleLoadMoreViewTest {

    /** The end text a caller sets on the load-more footer is what the footer shows at the end of the list. */
    @Test
    public void theFooterShowsTheCustomEndText() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SimpleLoadMoreView loadMoreView = new SimpleLoadMoreView();
        loadMoreView.setEndText("No more posts");
        View item = LayoutInflater.from(activity).inflate(loadMoreView.getLayoutId(), null);

        loadMoreView.convert(new BaseViewHolder(item));

        assertEquals("No more posts", ((TextView) item.findViewById(R.id.tv_no_more_data)).getText().toString());
    }
}
