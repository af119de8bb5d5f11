/*
 * Wraps each step of the identity check in a class that is called like a function through operator
 * invoke. Each class forwards to its single collaborator: the tracking provider, the identity data
 * provider, the backend repository, the verify interactor or the Jumio repository. The Jumio ones
 * expose that repository's controller and scan event flows and pass the user's consent, retry,
 * confirm, fallback and cancel actions through unchanged.
 */
package com.ixtatia.mbidentityproviderkit.domain

import com.ixtatia.mbidentityproviderkit.entities.common.AppResult
import com.ixtatia.mbidentityproviderkit.entities.models.MBControllerEvent
import com.ixtatia.mbidentityproviderkit.entities.models.MBJumioError
import com.ixtatia.mbidentityproviderkit.entities.models.MBJumioRetryReason
import com.ixtatia.mbidentityproviderkit.entities.models.MBScanEvent
import com.ixtatia.mbidentityproviderkit.jumio.JumioRepository
import com.ixtatia.mbidentityproviderkit.kit.IdentityDataProvider
import com.ixtatia.mbidentityproviderkit.network.BackendApiRepository
import com.ixtatia.mbidentityproviderkit.tracking.IdentityTrackingProvider
import com.ixtatia.mbidentityproviderkit.tracking.internal.JumioTrackingEvent
import com.ixtatia.mbidentityproviderkit.ui.scanner.interactor.VerifyUserInteractor
import com.jumio.sdk.consent.JumioConsentItem
import kotlinx.coroutines.flow.StateFlow

class TrackEventUseCase(private val trackingProvider: IdentityTrackingProvider) {
    /**
     * The event is split into its name and its parameters for the provider.
     */
    operator fun invoke(event: JumioTrackingEvent) = trackingProvider.trackEvent(event.name, event.parameters)
}

class GetUserIso3CountryCodeUseCase(private val identityDataProvider: IdentityDataProvider) {
    /**
     * isO3Country gives the three-letter country code of the user's locale, for example "DEU" for
     * Germany, and throws a MissingResourceException when the locale has no such code. Kotlin's
     * uppercase() is locale-independent, so the result does not depend on the device language.
     */
    suspend operator fun invoke(): String = identityDataProvider.userLocale().isO3Country.uppercase()
}

class GetBackendApiTokenUseCase(private val backendApiRepository: BackendApiRepository) {
    /**
     * A failure comes back as an AppResult.Error value, not as an exception thrown here.
     */
    suspend operator fun invoke(): AppResult<String> = backendApiRepository.getSDKToken()
}

class VerifyUserUseCase(private val verifyUserInteractor: VerifyUserInteractor) {
    /**
     * The workflow execution id is passed on unchanged, and success carries no value.
     */
    suspend operator fun invoke(workflowExecutionId: String): AppResult<Unit> = verifyUserInteractor.verifyUser(workflowExecutionId)
}

class GetJumioControllerEventFlowUseCase(private val jumioRepository: JumioRepository) {
    /**
     * The flow is nullable, so collectors must handle null as well as controller events.
     */
    operator fun invoke(): StateFlow<MBControllerEvent?> = jumioRepository.controllerEventFlow
}

class GetJumioScanEventFlowUseCase(private val jumioRepository: JumioRepository) {
    /**
     * Like the controller flow, this one can hold null, and each collector sees only the latest
     * scan event.
     */
    operator fun invoke(): StateFlow<MBScanEvent?> = jumioRepository.scanEventFlow
}

class ConsentUserUseCase(private val jumioRepository: JumioRepository) {
    /**
     * The consent items are forwarded as given, in their order.
     */
    operator fun invoke(consent: List<JumioConsentItem>) = jumioRepository.userConsented(consent)
}

class RetryRejectedPhotoUseCase(private val jumioRepository: JumioRepository) {
    operator fun invoke() = jumioRepository.onRejectedRetryClicked()
}

class RetryConfirmationLegibleUseCase(private val jumioRepository: JumioRepository) {
    operator fun invoke() = jumioRepository.onConfirmationRetryClicked()
}

class ConfirmLegibleUseCase(private val jumioRepository: JumioRepository) {
    operator fun invoke() = jumioRepository.onConfirmationLegibleClicked()
}

class RetryStepAfterErrorJumioUseCase(private val jumioRepository: JumioRepository) {
    /**
     * The error names the step that failed, so the repository knows which step to run again.
     */
    operator fun invoke(mBJumioError: MBJumioError) = jumioRepository.retryStepAfterError(mBJumioError)
}

class StartScanPartFallbackJumioUseCase(private val jumioRepository: JumioRepository) {
    operator fun invoke() = jumioRepository.startScanPartFallback()
}

class CancelJumioUseCase(private val jumioRepository: JumioRepository) {
    operator fun invoke() = jumioRepository.cancel()
}

class RetryJumioScanPartUseCase(private val jumioRepository: JumioRepository) {
    /**
     * The reason is forwarded so the repository knows which scan part to run again.
     */
    operator fun invoke(mbJumioRetryReason: MBJumioRetryReason) = jumioRepository.retryScanPart(mbJumioRetryReason)
}
