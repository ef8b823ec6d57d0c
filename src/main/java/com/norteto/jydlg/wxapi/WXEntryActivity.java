/*
 * Declares an entry activity whose behavior all comes from the inherited base.
 */
package com.norteto.jydlg.wxapi;

public class WXEntryActivity extends com.syvetor.basis.wx.WXEntryActivity {
}
