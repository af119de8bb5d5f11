/*
 * Compose modifiers for hardware-keyboard use. One makes an element focusable only in Keyboard
 * input mode. The other two catch arrow KeyDown events in the preview pass and launch pager page
 * changes or scroll moves on a coroutine scope remembered in the composition.
 */
package com.ixtatia.sdk.ecommerce.ui.utils

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.input.InputMode
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalInputModeManager
import kotlinx.coroutines.launch

fun Modifier.keyboardFocusable(
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource? = null
) = composed {
    val inputModeManager = LocalInputModeManager.current
    // Focus needs both the caller's flag and Keyboard input mode, so enabled=true in touch mode
    // still gives focusable(false).
    focusable(
        enabled = enabled && inputModeManager.inputMode == InputMode.Keyboard,
        interactionSource = interactionSource
    )
}

fun Modifier.keyboardPageSwitch(
    pagerState: PagerState
) = composed {
    val isKeyboard =
        LocalInputModeManager.current.inputMode == InputMode.Keyboard
    // This scope belongs to the composition, so launched animations are cancelled when the
    // modifier leaves it.
    val coroutineScope = rememberCoroutineScope()
    Modifier.onPreviewKeyEvent {
        when {
            // KeyUp returns false, so each press moves at most one page.
            it.type != KeyEventType.KeyDown -> false
            it.key == Key.DirectionRight -> {
                if (pagerState.canScrollForward) coroutineScope.launch {
                    pagerState.animateToNextPage()
                }
                // The key is consumed even on the last page, so it never reaches outer handlers.
                true
            }
            it.key == Key.DirectionLeft -> {
                if (pagerState.canScrollBackward) coroutineScope.launch {
                    pagerState.animateToPreviousPage()
                }
                true
            }
            else -> false
        }
    }
}

fun Modifier.keyboardScroll(
    scrollStateLeafPage: ScrollState
) = composed {
    val isKeyboard =
        LocalInputModeManager.current.inputMode == InputMode.Keyboard
    val coroutineScope = rememberCoroutineScope()
    Modifier.onPreviewKeyEvent {
        when {
            it.type != KeyEventType.KeyDown -> false
            it.key == Key.DirectionUp -> {
                // Unlike the pager variant, the key is consumed only while scrolling that way is
                // possible; at an edge it returns false and propagates.
                if (scrollStateLeafPage.canScrollBackward) {
                    coroutineScope.launch {
                        scrollStateLeafPage.smoothUp()
                    }
                    true
                } else false
            }
            it.key == Key.DirectionDown -> {
                if (scrollStateLeafPage.canScrollForward) {
                    coroutineScope.launch {
                        scrollStateLeafPage.smoothDown()
                    }
                    true
                } else false
            }
            else -> false
        }
    }
}
