/*
 * Runs a Jumio verification session. The SDK controller is started at construction, and the
 * credentials it reports are then worked through one at a time, each credential's scan parts also
 * one at a time, using two FIFO queues. Controller callbacks become MBControllerEvent values on
 * controllerEventFlow, and scan-part callbacks become MBScanEvent values on scanEventsFlow for the
 * UI to observe. The UI answers through the override methods, which forward consent, retries,
 * confirmations, fallbacks and cancellation to the current SDK objects. Progress is driven by the
 * CAN_FINISH scan step, and when consent is required userConsented must be called before any
 * credential starts.
 */
package com.ixtatia.mbidentityproviderkit.jumio

import android.content.Context

import com.ixtatia.mbidentityproviderkit.entities.exceptions.MBJumioMissingDatacenterOrTokenException
import com.ixtatia.mbidentityproviderkit.entities.exceptions.MBJumioNfcException
import com.ixtatia.mbidentityproviderkit.entities.mappings.mapToDomain
import com.ixtatia.mbidentityproviderkit.entities.mappings.mapToJumio
import com.ixtatia.mbidentityproviderkit.entities.models.MBControllerEvent
import com.ixtatia.mbidentityproviderkit.entities.models.MBJumioError
import com.ixtatia.mbidentityproviderkit.entities.models.MBJumioRetryReason
import com.ixtatia.mbidentityproviderkit.entities.models.MBJumioScanStep
import com.ixtatia.mbidentityproviderkit.entities.models.MBJumioScanUpdate
import com.ixtatia.mbidentityproviderkit.entities.models.MBScanEvent
import com.ixtatia.mbidentityproviderkit.ui.startscreen.model.CountriesResult
import com.ixtatia.mbidentityproviderkit.ui.startscreen.model.toEntity
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.jumio.sdk.JumioSDK
import com.jumio.sdk.consent.JumioConsentItem
import com.jumio.sdk.controller.JumioController
import com.jumio.sdk.credentials.JumioCredential
import com.jumio.sdk.credentials.JumioCredentialInfo
import com.jumio.sdk.credentials.JumioIDCredential
import com.jumio.sdk.document.JumioPhysicalDocument
import com.jumio.sdk.enums.JumioCredentialPart
import com.jumio.sdk.enums.JumioFallbackReason
import com.jumio.sdk.enums.JumioScanStep
import com.jumio.sdk.enums.JumioScanUpdate
import com.jumio.sdk.error.JumioError
import com.jumio.sdk.handler.JumioConfirmationHandler
import com.jumio.sdk.handler.JumioRejectHandler
import com.jumio.sdk.interfaces.JumioControllerInterface
import com.jumio.sdk.interfaces.JumioScanPartInterface
import com.jumio.sdk.result.JumioResult
import com.jumio.sdk.retry.JumioRetryReason
import com.jumio.sdk.scanpart.JumioScanPart

import java.util.LinkedList
import java.util.Queue
import java.util.TreeMap

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * The SDK session is started in init, so the controller and its callbacks exist as soon as the
 * object is constructed; a start failure surfaces as a constructor exception.
 */
class JumioManagerImpl(jumioSDK: JumioSDK, context: Context) : JumioManager {
    companion object {
        private const val TAG = "JumioManager"
    }

    /**
     * Holds only the latest controller event, and null when there is none. As a StateFlow it does
     * not re-emit a value equal to the current one.
     */
    override val controllerEventFlow: MutableStateFlow<MBControllerEvent?> = MutableStateFlow(null)
    /**
     * Replaced on every scan step or update; steps that map to no UI event set it back to null.
     */
    override val scanEventsFlow: MutableStateFlow<MBScanEvent?> = MutableStateFlow(null)
    /**
     * Assigned exactly once in init, which is why it can be a val without an initializer.
     */
    private val jumioController: JumioController

    // Multiple credentials can be requested at once, and each credential may consist of multiple scan parts.
    // Only one JumioScanPart and one JumioCredential is active at any moment in time.
    // When a JumioScanPart or JumioCredential is fulfilled then the next one is taken from the queue.

    private var jumioCredential: JumioCredential? = null // currently handled credential
    /**
     * Null between parts after CAN_FINISH and after cancel; all callers use safe calls, so UI
     * actions then do nothing.
     */
    private var jumioScanPart: JumioScanPart? = null  // currently handled credential part

    private val jumioCredentialInfos: Queue<JumioCredentialInfo> = LinkedList()  // queue holding credentials to be handled
    private val jumioCredentialParts: Queue<JumioCredentialPart> = LinkedList()  // queue holding credential parts to be handled for the current credential

    // handlers used to communicate events regarding a JumioScanPart that is currently handled
    private val jumioConfirmationHandler: JumioConfirmationHandler = JumioConfirmationHandler()
    /**
     * Both handlers are single instances reused for every scan part; attach is called on each
     * confirmation or reject view so retake and confirm act on the part current at that moment.
     */
    private val jumioRejectHandler: JumioRejectHandler = JumioRejectHandler()
    /**
     * Recomputed whenever a credential starts and passed along with RejectView; it is an empty map
     * for credentials that are not JumioIDCredential.
     */
    private var supportedCountriesResult: CountriesResult = CountriesResult(TreeMap())

    /**
     * Declared above init on purpose: property initializers run in textual order, so this object
     * is already built when init passes it to jumioSDK.start.
     */
    private val controllerInterface = object : JumioControllerInterface {
        // Queues every reported credential, then either asks the UI for consent and waits, or
        // starts the first credential immediately.
        override fun onInitialized(credentials: List<JumioCredentialInfo>, consentItems: List<JumioConsentItem>?) {
            MBLoggerKit.i("onInitialized(): credentials:${credentials.size} consentItems:${consentItems?.size}", "JumioControllerInterface")

            jumioCredentialInfos.addAll(credentials) // add all retrieved credentials to queue of credentials on which the sdk should work

            // if consent is required, processing continues once the user consented (see userConsented)
            if (!consentItems.isNullOrEmpty()) {
                MBLoggerKit.i("consentItems: ${consentItems.map { it.toLoggableString() }}", "JumioControllerInterface")
                controllerEventFlow.value = MBControllerEvent.UserConsentRequired(consentItems)
            } else {
                // With an empty credential list, startNextCredential polls null and nothing is
                // started.
                startNextCredential()
            }
        }

        override fun onError(error: JumioError) {

            MBLoggerKit.e("onError(): ${error.code} : ${error.message} (domain: ${error.domain})", "JumioControllerInterface")
            // The error is mapped to the domain type; the UI can answer it through
            // retryStepAfterError, which maps it back.
            controllerEventFlow.value = MBControllerEvent.Error(error.mapToDomain())
        }

        override fun onFinished(result: JumioResult) {
            MBLoggerKit.i("onFinished()", "JumioControllerInterface")
            controllerEventFlow.value = MBControllerEvent.Finished(result.mapToDomain())
        }
    }

    private val scanPartInterface: JumioScanPartInterface = object : JumioScanPartInterface {
        // Maps each SDK step to an MBJumioScanStep or to null, and publishes the result at the end
        // of the method.
        override fun onScanStep(jumioScanStep: JumioScanStep, data: Any?) {
            MBLoggerKit.i("ScanStep: $jumioScanStep, hasFallback: ${jumioScanPart?.hasFallback}, data=$data", TAG)

            val event: MBJumioScanStep? = when (jumioScanStep) {
                JumioScanStep.CONFIRMATION_VIEW -> {
                    // The confirmation handler is attached but no event is produced, so
                    // scanEventsFlow is cleared for this step.
                    jumioScanPart?.let { scanPart -> jumioConfirmationHandler.attach(scanPart) }
                    null
                }
                JumioScanStep.REJECT_VIEW -> {
                    MBJumioScanStep.RejectView(
                        jumioCredentialParts = jumioRejectHandler.let {
                            jumioScanPart?.let { scanPart ->
                                it.attach(scanPart)
                                it.parts
                            }
                        } ?: emptyList(),
                        rejectHandler = jumioRejectHandler,
                        retryCodeMap = data as? Map<JumioCredentialPart, String>?,
                        supportedCountriesResult = supportedCountriesResult
                    )
                }
                JumioScanStep.IMAGE_TAKEN -> MBJumioScanStep.ImageTaken
                // SCAN_VIEW, STARTED, NEXT_PART and ATTACH_ACTIVITY yield null when no scan part
                // is current.
                JumioScanStep.SCAN_VIEW -> jumioScanPart?.let { MBJumioScanStep.ScanView(scanPart = it) }
                JumioScanStep.PREPARE -> MBJumioScanStep.Prepare
                JumioScanStep.PROCESSING -> MBJumioScanStep.Processing
                JumioScanStep.STARTED ->
                    jumioScanPart?.let { jsp ->
                        MBJumioScanStep.Started(
                            jsp,
                            data as? JumioCredentialPart
                        )
                    }
                // These steps throw from inside the SDK callback instead of producing an event.
                JumioScanStep.ATTACH_FILE -> throw IllegalArgumentException("JumioScanStep.ATTACH_FILE is not implemented")
                JumioScanStep.ATTACH_ACTIVITY ->  jumioScanPart?.let { MBJumioScanStep.AttachActivity(it) }
                JumioScanStep.DIGITAL_IDENTITY_VIEW -> throw IllegalArgumentException("JumioScanStep.DIGITAL_IDENTITY_VIEW is not implemented")
                JumioScanStep.THIRD_PARTY_VERIFICATION -> throw IllegalArgumentException("JumioScanStep.THIRD_PARTY_VERIFICATION is not implemented")
                JumioScanStep.NEXT_PART ->
                    jumioScanPart?.let { jsp ->
                        MBJumioScanStep.NextPart(jsp, data as? JumioCredentialPart)
                    }
                // Example: a credential with FRONT and BACK queued. After FRONT, BACK remains and
                // is started. After BACK the queue is empty, so if the credential is complete it
                // is finished, and then either the controller finishes or the next credential
                // starts.
                JumioScanStep.CAN_FINISH -> {
                    // 1. finish the current scan part
                    jumioScanPart?.finish()
                    // Cleared before the next part is chosen, so it stays null if nothing new is
                    // started.
                    jumioScanPart = null

                    // 2. decide next step
                    if (jumioCredentialParts.isNotEmpty()) { // There are more parts to go for the current document
                        startNextScanPart()
                    } else {

                        if (jumioCredential?.isComplete == true) { // no further parts queued & credential is complete
                            // 1. finish credential
                            jumioCredential?.finish()
                            jumioCredential = null

                            // 2. decide whether to stop the whole jumio process or to proceed with next credential

                            if (jumioController.isComplete && jumioCredentialInfos.peek() == null) { // no more credentials available
                                jumioController.finish()
                            } else { // more credentials available -> process
                                startNextCredential()
                            }
                        } else { // credential not complete yet, although no further scan parts are queued
                            // With the parts queue empty, startNextScanPart polls null, so this
                            // call starts nothing.
                            startNextScanPart()
                        }
                    }
                    // CanFinish is published only after the next part, the next credential or the
                    // controller finish has already been triggered above.
                    MBJumioScanStep.CanFinish
                }
                JumioScanStep.ADDON_SCAN_PART -> throw MBJumioNfcException("ADDON_SCAN_PART for NFC is not implemented")
                // Yields null when data is not a JumioRetryReason.
                JumioScanStep.RETRY -> (data as? JumioRetryReason)?.let { jrr -> MBJumioScanStep.Retry(jrr.mapToDomain()) }

            }

            MBLoggerKit.i("MBJumioScanStep: $event", TAG)


            // Wraps the step in a ScanStep event; a null step clears the flow.
            scanEventsFlow.update { event?.let { event -> MBScanEvent.ScanStep(event) } }
        }

        // Every update maps to one fixed event except FALLBACK, which needs a current scan part,
        // and the NFC updates, which throw.
        override fun onUpdate(jumioScanUpdate: JumioScanUpdate, data: Any?) {
            MBLoggerKit.i("ScanUpdate: $jumioScanUpdate, data=$data", TAG)

            scanEventsFlow.update {
                when (jumioScanUpdate) {
                    JumioScanUpdate.FALLBACK -> jumioScanPart?.let { jsp ->
                        MBScanEvent.Update(
                            MBJumioScanUpdate.Fallback(
                                jumioScanPart = jsp,
                                data = data as JumioFallbackReason
                            )
                        )
                    }
                    JumioScanUpdate.CENTER_FACE -> MBScanEvent.Update(MBJumioScanUpdate.CenterFace)
                    JumioScanUpdate.FACE_TOO_CLOSE -> MBScanEvent.Update(MBJumioScanUpdate.FaceTooClose)
                    JumioScanUpdate.FLASH -> MBScanEvent.Update(MBJumioScanUpdate.Flash)
                    // Carries the Long from data, or null if data has another type.
                    JumioScanUpdate.HOLD_STILL -> MBScanEvent.Update(MBJumioScanUpdate.HoldStill(data as? Long))
                    JumioScanUpdate.LEVEL_EYES_AND_DEVICE -> MBScanEvent.Update(MBJumioScanUpdate.LevelEyesAndDevice)
                    JumioScanUpdate.MOVE_FACE_CLOSER -> MBScanEvent.Update(MBJumioScanUpdate.MoveFaceCloser)
                    JumioScanUpdate.MOVE_FACE_INTO_FRAME -> MBScanEvent.Update(MBJumioScanUpdate.MoveFaceIntoFrame)
                    JumioScanUpdate.NEXT_POSITION -> MBScanEvent.Update(MBJumioScanUpdate.NextPosition)
                    JumioScanUpdate.CENTER_ID -> MBScanEvent.Update(MBJumioScanUpdate.CenterId)
                    JumioScanUpdate.MOVE_CLOSER -> MBScanEvent.Update(MBJumioScanUpdate.MoveCloser)
                    JumioScanUpdate.TOO_CLOSE -> MBScanEvent.Update(MBJumioScanUpdate.TooClose)
                    JumioScanUpdate.TILT -> MBScanEvent.Update(MBJumioScanUpdate.Tilt)
                    JumioScanUpdate.TILT_FACE_DOWN -> MBScanEvent.Update(MBJumioScanUpdate.TiltFaceDown)
                    JumioScanUpdate.TILT_FACE_LEFT -> MBScanEvent.Update(MBJumioScanUpdate.TiltFaceLeft)
                    JumioScanUpdate.TILT_FACE_RIGHT -> MBScanEvent.Update(MBJumioScanUpdate.TiltFaceRight)
                    JumioScanUpdate.TILT_FACE_UP -> MBScanEvent.Update(MBJumioScanUpdate.TiltFaceUp)
                    JumioScanUpdate.CAMERA_AVAILABLE -> MBScanEvent.Update(MBJumioScanUpdate.CameraAvailable)
                    JumioScanUpdate.HOLD_STRAIGHT -> MBScanEvent.Update(MBJumioScanUpdate.HoldStraight)
                    // The exception is thrown inside the update lambda, so the flow keeps its
                    // previous value.
                    JumioScanUpdate.NFC_EXTRACTION_FINISHED, JumioScanUpdate.NFC_EXTRACTION_PROGRESS, JumioScanUpdate.NFC_EXTRACTION_STARTED -> throw MBJumioNfcException("NFC is not implemented")
                }
            }
        }
    }

    /**
     * The SDK's message is lowercased before comparison, so "Token and datacenter need to be set"
     * in any casing becomes MBJumioMissingDatacenterOrTokenException; every other
     * IllegalArgumentException is rethrown unchanged.
     */
    init {
        try {
            jumioController = jumioSDK.start(
                context,
                controllerInterface
            )
        } catch (e: IllegalArgumentException) {
            if (e.message?.lowercase() == "token and datacenter need to be set") {
                throw MBJumioMissingDatacenterOrTokenException(e.message ?: "")
            } else {
                throw e
            }
        }
    }

    /**
     * Grants each item, then starts the first queued credential. It relies on onInitialized having
     * filled the queue; called earlier, it starts nothing.
     */
    override fun userConsented(consentItems: List<JumioConsentItem>) {
        consentItems.forEach {
            jumioController.userConsented(it, true)
        }

        // Cleared only while the consent request is still the current value, so a newer error or
        // finish event is not overwritten.
        if (controllerEventFlow.value is MBControllerEvent.UserConsentRequired) {
            controllerEventFlow.value = null
        }

        startNextCredential()
    }


    /**
     * Takes the next credential, starts it, refreshes the country list, and if the credential is
     * configured queues its parts and starts the first. An unconfigured credential remains current
     * with no part started.
     */
    private fun startNextCredential() {
        jumioCredentialInfos.poll()?.let { credentialInfo ->
            jumioCredential = jumioController.start(credentialInfo)

            // The nullable safe cast gives null for any non-ID credential, which produces an empty
            // country result.
            supportedCountriesResult = getSupportedCountriesDocuments(jumioCredential as? JumioIDCredential?)
            if (jumioCredential?.isConfigured == true) {
                jumioCredential?.credentialParts?.let {
                    jumioCredentialParts.addAll(it)
                }

                startNextScanPart() // start processing
            }
        }
    }

    /**
     * Creates the next part with scanPartInterface as its listener, so its steps come back through
     * onScanStep. With an empty queue the current part is left unchanged.
     */
    private fun startNextScanPart() {
        jumioCredentialParts.poll()?.let {
            jumioScanPart = jumioCredential?.initScanPart(
                it,
                scanPartInterface
            )

            jumioScanPart?.start()
        }
    }

    /**
     * Does nothing when no scan part is current.
     */
    override fun startScanPartFallback() {
        jumioScanPart?.fallback()
    }

    override fun retryScanPart(mbJumioRetryReason: MBJumioRetryReason) {
        jumioScanPart?.retry(mbJumioRetryReason.mapToJumio())
    }

    /**
     * A controller-level retry for errors reported through onError, unlike retryScanPart, which
     * acts on the current part.
     */
    override fun retryStepAfterError(mbJumioError: MBJumioError) {
        jumioController.retry(mbJumioError.mapToJumio())
    }

    /**
     * Acts on whichever part the reject handler was last attached to at REJECT_VIEW.
     */
    override fun onRejectedRetryClicked() {
        jumioRejectHandler.retake()
    }

    /**
     * Both confirmation actions use the part attached at CONFIRMATION_VIEW.
     */
    override fun onConfirmationRetryClicked() {
        jumioConfirmationHandler.retake()
    }

    override fun onConfirmationLegibleClicked() {
        jumioConfirmationHandler.confirm()
    }

    /**
     * Cancels from the innermost object outward: scan part, then credential, then controller. A
     * failing part cancel is logged, and the fields are cleared anyway.
     */
    override fun cancel() {
        try {
            jumioScanPart?.cancel()
        } catch (e: Exception) {
            MBLoggerKit.w("Can't cancel scan part", TAG, e)
        }
        jumioScanPart = null

        jumioCredential?.cancel()
        jumioCredential = null

        try {
            jumioController.cancel()
        } catch (e: Exception) {
            MBLoggerKit.w("Can't cancel jumioController", TAG, e)
        }
    }

    /**
     * For each supported country, groups its physical documents by type and lists the variants of
     * each type, both converted to entities. For example, documents (passport, A), (id card, A)
     * and (id card, B) give passport → [A] and id card → [A, B]. The outer map is sorted by the
     * countries' natural order.
     */
    private fun getSupportedCountriesDocuments(jumioIDCredential: JumioIDCredential?): CountriesResult {
        if (jumioIDCredential == null) return CountriesResult(TreeMap())

        return CountriesResult(
            jumioIDCredential.supportedCountries.associateWith { country ->
                jumioIDCredential.getPhysicalDocumentsForCountry(country)
                    .groupBy { jumioPhysicalDocument: JumioPhysicalDocument -> jumioPhysicalDocument.type }
                    .mapKeys { jpd -> jpd.key.toEntity() }
                    .mapValues { entry -> entry.value.map { it.variant.toEntity() } }
            }.toSortedMap()
        )
    }
}
