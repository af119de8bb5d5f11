/*
 * Builds the feedback screen as a Material 3 Scaffold whose bottom bar and body are both made from
 * the same fragment.
 */
package com.ixtatia.mbsupportkit.ui.fragments

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusManager

internal class SupportFeedbackScaffoldContent(
    private val fragment: SupportFeedbackFragmentV2,
    private val focusManager: FocusManager,
) {
    @Composable
    operator fun invoke() {
        Scaffold(
            bottomBar = {
                SupportFeedbackBottomBar(fragment).invoke()
            },
        ) {
            // The lambda parameter is the Scaffold's inner padding, handed to the body so its
            // content can stay clear of the bottom bar.
            SupportFeedbackBody(fragment, focusManager)(it)
        }
    }
}
