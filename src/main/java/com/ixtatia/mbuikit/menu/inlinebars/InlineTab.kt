package com.ixtatia.mbuikit.menu.inlinebars

import androidx.fragment.app.Fragment

/**
 * One tab of [MBInlineTab]: its title, the fragment shown on its page and an optional icon.
 */
data class InlineTab(
    val title: String?,
    val content: Fragment,
    val icon: Int? = null
)

/**
 * The tabs of an [MBInlineTab], in display order.
 */
data class InlineTabLayoutModel(val tabs: List<InlineTab>)
