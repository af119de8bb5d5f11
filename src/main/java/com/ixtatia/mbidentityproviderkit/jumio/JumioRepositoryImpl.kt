/*
 * Implements JumioRepository by forwarding each call to the injected JumioManager without adding
 * logic, so results and errors are those of the manager. Both flow properties use getters, which
 * re-read the manager's flow on every access instead of caching it at construction.
 */
package com.ixtatia.mbidentityproviderkit.jumio

import com.ixtatia.mbidentityproviderkit.entities.models.MBControllerEvent
import com.ixtatia.mbidentityproviderkit.entities.models.MBJumioError
import com.ixtatia.mbidentityproviderkit.entities.models.MBJumioRetryReason
import com.ixtatia.mbidentityproviderkit.entities.models.MBScanEvent
import com.jumio.sdk.consent.JumioConsentItem
import kotlinx.coroutines.flow.StateFlow

internal class JumioRepositoryImpl(private val jumioManager: JumioManager) : JumioRepository {
    override fun cancel() {
        jumioManager.cancel()
    }

    override fun onConfirmationLegibleClicked() {
        jumioManager.onConfirmationLegibleClicked()
    }

    /**
     * The expression body returns the manager's Unit result, the same outcome as the block-bodied
     * forwards above.
     */
    override fun userConsented(consentItems: List<JumioConsentItem>) =
        jumioManager.userConsented(consentItems)

    override val controllerEventFlow: StateFlow<MBControllerEvent?>
        get() = jumioManager.controllerEventFlow

    /**
     * Maps the repository's scanEventFlow onto the manager's differently named scanEventsFlow.
     */
    override val scanEventFlow: StateFlow<MBScanEvent?>
        get() = jumioManager.scanEventsFlow

    override fun onConfirmationRetryClicked() =
        jumioManager.onConfirmationRetryClicked()

    override fun retryScanPart(mbJumioRetryReason: MBJumioRetryReason) =
        jumioManager.retryScanPart(mbJumioRetryReason)

    override fun onRejectedRetryClicked() =
        jumioManager.onRejectedRetryClicked()

    override fun retryStepAfterError(mbJumioError: MBJumioError) =
        jumioManager.retryStepAfterError(mbJumioError)

    override fun startScanPartFallback() =
        jumioManager.startScanPartFallback()
}
