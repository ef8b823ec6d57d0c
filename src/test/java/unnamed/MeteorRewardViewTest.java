/*
 * Checks that MeteorRewardView, given a style-1 ad whose app detail has an empty score string,
 * still shows itself in a plain FrameLayout and reports isShowing afterwards.
 */
package unnamed;

import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MeteorRewardViewTest {

    /** An ad whose app detail has no score yet is still shown, with its stars left empty. */
    @Test
    public void anAdWithAnEmptyScoreIsStillShown() {
        CommonHelper.init(RuntimeEnvironment.getApplication());
        AdConfig3 ad = new AdConfig3();
        ad.setStyle(1);
        AdConfig3.Detail detail = new AdConfig3.Detail();
        detail.setAppName("Weather");
        // The empty score is the edge case under test; the view has to show despite having no
        // number for its stars.
        detail.setScore("");
        ad.setDetail(detail);
        MeteorRewardView view = new MeteorRewardView();

        // The click callback ignores its id, since only isShowing is checked.
        view.show(new FrameLayout(RuntimeEnvironment.getApplication()), ad, id -> {
        });
        assertTrue(view.isShowing());
    }
}
