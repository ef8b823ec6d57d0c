/*
 * Declares a pay entry activity whose behavior all comes from its base.
 */
package com.norteto.jydlg.wxapi;

public class WXPayEntryActivity extends com.talratra.guang.pack.activity.WXEntryActivity {
}
