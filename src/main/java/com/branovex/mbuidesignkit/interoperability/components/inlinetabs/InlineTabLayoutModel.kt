package com.branovex.mbuidesignkit.interoperability.components.inlinetabs

/**
 * The tabs of an [MBInlineTab], in display order.
 */
data class InlineTabLayoutModel(val tabs: List<InlineTab>)
