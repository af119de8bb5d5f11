/*
 * Builds a lookup from data binding layout tag strings to R.layout resource ids, filled once when
 * the class loads.
 */
package com.ixtatia.mbreachmekit;

import java.util.HashMap;

// Data binding layout tags mapped to their layout resource ids.
public abstract
class BindingLayoutIds {
    /**
     * Raw HashMap sized for the five entries below; each key ends in _0, and get on any other tag
     * returns null.
     */
    public static final HashMap layoutIds = new HashMap<>(5);

    static {
        layoutIds.put("layout/activity_message_detail_0", R.layout.activity_message_detail);
        layoutIds.put("layout/activity_zalridex_0", R.layout.activity_zalridex);
        layoutIds.put("layout/fragment_zalridex_inbox_0", R.layout.fragment_zalridex_inbox);
        layoutIds.put("layout/item_inbox_header_0", R.layout.item_inbox_header);
        layoutIds.put("layout/item_inbox_message_0", R.layout.item_inbox_message);
    }
}
