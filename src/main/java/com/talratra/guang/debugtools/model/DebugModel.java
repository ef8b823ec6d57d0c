/*
 * A page is made once through a factory and then filled by chaining appendItem. The menu reads
 * back its title and items and, for information pages, text produced on demand.
 */
package com.talratra.guang.debugtools.model;

import android.content.Context;

import com.talratra.guang.debugtools.model.subitem.DebugModelItem;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the debug menu: a title and its items.
 */
public class DebugModel {

    /** Gives the text of an information page when it is shown. */
    public interface InfoProvider {
        String getInfo();
    }

    private final Context context;
    private final String title;
    private final InfoProvider infoProvider;
    private final List<DebugModelItem> items = new ArrayList<>();

    private DebugModel(Context context, String title, InfoProvider infoProvider) {
        this.context = context;
        this.title = title;
        this.infoProvider = infoProvider;
    }

    public static DebugModel newDebugModel(Context context, String title) {
        return new DebugModel(context, title, null);
    }

    public static DebugModel newDebugModel(Context context, String title, InfoProvider infoProvider) {
        return new DebugModel(context, title, infoProvider);
    }

    /**
     * Null items are skipped, and this page is returned so calls can be chained.
     */
    public DebugModel appendItem(DebugModelItem item) {
        if (item != null) {
            items.add(item);
        }
        return this;
    }

    public Context getContext() {
        return context;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Asks the provider again on every call, so the text reflects current state; a page made
     * without a provider gives "".
     */
    public String getInfo() {
        return infoProvider != null ? infoProvider.getInfo() : "";
    }

    public List<DebugModelItem> getItems() {
        // Returns the live list, so changes made through it show on the page.
        return items;
    }
}
