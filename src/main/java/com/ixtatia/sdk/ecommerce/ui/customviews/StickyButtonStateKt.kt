/*
 * Keeps a StickyButtonState in Compose state across recompositions and advances it from visibility
 * reports, replacing the value only when the reported visibility differs from the stored one.
 */
@file:JvmName("StickyButtonStateKt")

package com.ixtatia.sdk.ecommerce.ui.customviews

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

@Composable
internal fun rememberStickyButtonState(): MutableState<StickyButtonState> =
    remember { mutableStateOf(StickyButtonState.INITIAL) }

internal fun MutableState<StickyButtonState>.update(isLinkedElementVisible: Boolean) = with(value) {
    // The stored visibility is nullable, so the first report, true or false, always differs from
    // INITIAL's null and is stored.
    if (this.isLinkedElementVisible != isLinkedElementVisible) {
        value = StickyButtonState(
            isLinkedElementVisible = isLinkedElementVisible,
            stickyButtonAlpha = getNextAlpha(isLinkedElementVisible)
        )
    }
}

/**
 * Shows a StickyButton of this state: its linked element counts as out of view.
 */
internal fun MutableState<StickyButtonState>.showStickyButton() = update(isLinkedElementVisible = false)
