/*
 * Mirrors the JumioManager operations one for one as a repository contract; only the scan flow's
 * name differs (scanEventFlow here, scanEventsFlow there).
 */
package com.ixtatia.mbidentityproviderkit.jumio

import com.ixtatia.mbidentityproviderkit.entities.models.MBControllerEvent
import com.ixtatia.mbidentityproviderkit.entities.models.MBJumioError
import com.ixtatia.mbidentityproviderkit.entities.models.MBJumioRetryReason
import com.ixtatia.mbidentityproviderkit.entities.models.MBScanEvent
import com.jumio.sdk.consent.JumioConsentItem
import kotlinx.coroutines.flow.StateFlow

/**
 * Repository interface to interact with the Jumio SDK
 */
interface JumioRepository {
    fun cancel()

    fun onConfirmationLegibleClicked()

    fun userConsented(consentItems: List<JumioConsentItem>)

    /**
     * Nullable like the scan flow, so collectors must handle a null value as well as events.
     */
    val controllerEventFlow: StateFlow<MBControllerEvent?>

    val scanEventFlow: StateFlow<MBScanEvent?>

    fun onConfirmationRetryClicked()

    fun retryScanPart(mbJumioRetryReason: MBJumioRetryReason)

    fun onRejectedRetryClicked()

    fun retryStepAfterError(mbJumioError: MBJumioError)

    fun startScanPartFallback()
}
