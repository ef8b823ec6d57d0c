package com.talratra.guang.debugtools.model;

/**
 * Setting behind one item of the debug menu.
 */
public interface IDebugModelItemSetting {
}
