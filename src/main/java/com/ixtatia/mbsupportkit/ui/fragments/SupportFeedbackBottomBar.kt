package com.ixtatia.mbsupportkit.ui.fragments

import androidx.compose.runtime.Composable

/**
 * The feedback sheet's bottom bar: the send button and the data caption.
 */
internal class SupportFeedbackBottomBar(
    private val fragment: SupportFeedbackFragmentV2,
) {
    @Composable
    operator fun invoke() {
        ShowTwoButtonsStackedWithCaptionBarFeedback(fragment.viewModel)
    }
}
