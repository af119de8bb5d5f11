package com.ixtatia.mbsupportkit.ui.fragments

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.pointerInput

/**
 * The feedback sheet's form above the bottom bar; a tap outside the message field drops its focus,
 * and the sheet closes when the form is done.
 */
internal class SupportFeedbackBody(
    private val fragment: SupportFeedbackFragmentV2,
    private val focusManager: FocusManager,
) {
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        Box(
            modifier = Modifier
                .padding(innerPadding)
                .pointerInput(Unit) { detectTapGestures(onTap = { focusManager.clearFocus() }) }
        ) {
            BottomSheetScreen(
                onDismiss = { fragment.dismiss() },
                viewModel = fragment.viewModel,
                innerPadding = innerPadding,
            )
        }
    }
}
