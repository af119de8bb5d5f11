package com.ixtatia.sdk.ecommerce.ui.pdp.upselling

import kotlinx.coroutines.flow.StateFlow

/**
 * Pages through the sub-pages of a leaf page (one per upselling product): the shown page's
 * [indexFlow], the next and previous page, and back to the first.
 */
internal interface SubPageNavigation {
    val indexFlow: StateFlow<Int>

    fun increaseIndex()

    fun decreaseIndex()

    fun resetIndex()
}
