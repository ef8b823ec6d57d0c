/*
 * Checks BaseViewHolder.checkViewInListVisible against a real RecyclerView layout. Twenty
 * 100-pixel rows in a list 300 pixels high first show rows 0 to 2. A 150-pixel scroll then puts
 * row 0 entirely above the top, and its holder must report that it is not visible.
 */
package com.syvetor.jieya.base;

import static org.junit.Assert.assertFalse;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BaseViewHolderTest {

    /** After scrolling down, the first item (now above the screen) is not in the list's visible range. */
    @Test
    public void anItemScrolledAboveTheScreenIsNotVisible() {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        // Holders are collected in creation order, so holders.get(0) is the one made for position
        // 0 during the first layout.
        List<BaseViewHolder> holders = new ArrayList<>();
        list.setAdapter(new RecyclerView.Adapter<BaseViewHolder>() {
            @NonNull
            @Override
            public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View item = new View(parent.getContext());
                // Fixed 100-pixel rows make the visible range easy to work out: a 300-pixel list
                // shows rows 0, 1 and 2.
                item.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                BaseViewHolder holder = new BaseViewHolder(item);
                // Gives each holder the list whose visible range the assertion compares against.
                holder.setRecyclerView(list);
                holders.add(holder);
                return holder;
            }

            @Override
            public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                // Twenty rows make 2000 pixels of content, so a 150-pixel scroll is not stopped by
                // the end of the list.
                return 20;
            }
        });
        // The list is never attached to a window, so it is measured and laid out by hand. Without
        // this no holders are created, and holders.get(0) would throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 100, 300);
        BaseViewHolder first = holders.get(0);

        // After the scroll, row 0 spans -150 to -50 and row 1 spans -50 to 50, so the first
        // visible position becomes 1.
        list.scrollBy(0, 150);

        // The failure message shows the holder's layout position next to the first visible
        // position, so a failure shows where the scroll left that row.
        assertFalse(first.getLayoutPosition() + " above " + ((LinearLayoutManager) list.getLayoutManager())
                .findFirstVisibleItemPosition(), first.checkViewInListVisible());
    }
}
