package com.talratra.guang.debugtools.model.subitem;

/**
 * An entry of an expandable debug item (listed in a dialog).
 */
public class ExpandItem {
}
