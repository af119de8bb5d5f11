/*
 * Holds whether a linked element is visible and the sticky button's alpha, where a null visibility
 * marks the initial state before any report.
 */
package com.ixtatia.sdk.ecommerce.ui.customviews

import com.ixtatia.sdk.ecommerce.utils.orDefault

data class StickyButtonState(
    val isLinkedElementVisible: Boolean?,
    val stickyButtonAlpha: Float
) {
    private val isInitial = isLinkedElementVisible == null
    val showStickyButton = !isLinkedElementVisible.orDefault(false)

    /**
     * Alpha 0 comes only when leaving the initial state with the element visible: INITIAL then
     * true gives 0, but false then true gives 1.
     */
    fun getNextAlpha(isLinkedElementVisible: Boolean): Float = when {
        isInitial && isLinkedElementVisible -> 0f
        else -> 1f
    }

    companion object {
        internal val INITIAL = StickyButtonState(isLinkedElementVisible = null, stickyButtonAlpha = 1f)
    }
}
