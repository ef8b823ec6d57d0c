package com.syvetor.basis.wx;

/**
 * The app's WeChat entry (login and share answers): handled like the SDK's entry, by the
 * WeChat module.
 */
public class WXEntryActivity extends com.talratra.guang.pack.activity.WXEntryActivity {
}
