/*
 * Bundles the handlers a beta program popup can trigger: showing a dialog, retrying a failed step,
 * resetting the popup or navigating. Every callback except onShowDialog defaults to a no-op.
 */
package com.ixtatia.mycar.leafpage.betaprogram.util

import com.ixtatia.mycar.leafpage.betaprogram.BetaProgramNotificationsDialog

data class BetaProgramPopupActions(
        val onShowDialog: (dialog: BetaProgramNotificationsDialog, text: String) -> Unit,
        val onRetryDeactivate: () -> Unit = {},
        val onRetryEnrollIn: () -> Unit = {},
        val onResetPopup: () -> Unit = {},
        val onNavigateToSurvey: () -> Unit = {},
        val onTermsAndConditions: () -> Unit = {},
        val onRetryTerms: () -> Unit = {},
        val onRetryOptIn: () -> Unit = {},
        val onRetryCTA: () -> Unit = {}
)
