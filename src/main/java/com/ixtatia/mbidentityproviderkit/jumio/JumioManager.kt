/*
 * Declares a Jumio scan session's contract: two state flows publish controller and scan events,
 * and commands for consent, confirmation, rejection, retry, fallback and cancel are sent back to
 * the session.
 */
package com.ixtatia.mbidentityproviderkit.jumio

import com.ixtatia.mbidentityproviderkit.entities.models.MBControllerEvent
import com.ixtatia.mbidentityproviderkit.entities.models.MBJumioError
import com.ixtatia.mbidentityproviderkit.entities.models.MBJumioRetryReason
import com.ixtatia.mbidentityproviderkit.entities.models.MBScanEvent
import com.jumio.sdk.consent.JumioConsentItem
import kotlinx.coroutines.flow.StateFlow

interface JumioManager {
    /**
     * Being a StateFlow, it holds only the latest event, so a late collector misses earlier ones.
     */
    val controllerEventFlow: StateFlow<MBControllerEvent?>

    fun onConfirmationRetryClicked()
    fun userConsented(consentItems: List<JumioConsentItem>)
    fun onConfirmationLegibleClicked()
    val scanEventsFlow: StateFlow<MBScanEvent?>
    fun cancel()
    fun retryScanPart(mbJumioRetryReason: MBJumioRetryReason)
    fun onRejectedRetryClicked()
    fun startScanPartFallback()
    fun retryStepAfterError(mbJumioError: MBJumioError)
}
