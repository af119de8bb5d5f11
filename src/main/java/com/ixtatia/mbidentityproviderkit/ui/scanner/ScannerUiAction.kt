/*
 * Closed set of events the scanner UI can emit; because the interface is sealed, a `when` over
 * these actions can be exhaustive without an else branch.
 */
package com.ixtatia.mbidentityproviderkit.ui.scanner

import com.ixtatia.mbidentityproviderkit.entities.models.MBJumioRetryReason

internal sealed interface ScannerUiAction {

    /**
     * The only action that carries data: the reason for the retry.
     */
    data class RetryScan(val mbJumioRetryReason: MBJumioRetryReason) : ScannerUiAction

    data object RetryRejected : ScannerUiAction

    data object EventConsumed : ScannerUiAction

    data object FinalResultContinue : ScannerUiAction

    data object FinalResultRetry : ScannerUiAction

    data object FinalResultDeclineRetry : ScannerUiAction

    data object CancelJourney : ScannerUiAction

    data object CardAnimationCompleted : ScannerUiAction
}
