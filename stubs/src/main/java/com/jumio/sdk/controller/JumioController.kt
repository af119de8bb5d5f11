// Stand-in: the session controller of the Jumio Mobile SDK 4 (not served). On start it reports the credentials and
// consent items that JumioStandIn holds, or refuses with JumioStandIn.refusal; finish() reports the session's result.
// Callbacks are posted to the main looper, as the SDK posts them; nothing is posted after cancel().
package com.jumio.sdk.controller

import android.os.Handler
import android.os.Looper
import com.ixtatia.stubs.device.JumioStandIn
import com.jumio.sdk.consent.JumioConsentItem
import com.jumio.sdk.credentials.JumioCredential
import com.jumio.sdk.credentials.JumioCredentialInfo
import com.jumio.sdk.credentials.JumioIDCredential
import com.jumio.sdk.error.JumioError
import com.jumio.sdk.interfaces.JumioControllerInterface
import com.jumio.sdk.result.JumioResult

class JumioController internal constructor(private val controllerInterface: JumioControllerInterface) {
    private val handler = Handler(Looper.getMainLooper())
    private val credentials = mutableListOf<JumioCredential>()
    internal var cancelled = false
        private set

    val isComplete: Boolean
        get() = JumioStandIn.credentials.size == credentials.count { it.isComplete }

    internal fun post(action: () -> Unit) {
        handler.post { if (!cancelled) action() }
    }

    internal fun initialize() = post {
        val refusal = JumioStandIn.refusal
        if (refusal != null) {
            controllerInterface.onError(refusal)
        } else {
            controllerInterface.onInitialized(
                JumioStandIn.credentials.map { JumioCredentialInfo(it.id, it.category) },
                JumioStandIn.consentItems.ifEmpty { null },
            )
        }
    }

    fun userConsented(consentItem: JumioConsentItem, userConsent: Boolean) {
        JumioStandIn.consents[consentItem.id] = userConsent
    }

    fun start(credentialInfo: JumioCredentialInfo): JumioCredential {
        val setting = JumioStandIn.credentials.first { it.id == credentialInfo.id }
        val credential = if (setting.documents.isEmpty()) JumioCredential(this, setting) else JumioIDCredential(this, setting)
        credentials += credential
        return credential
    }

    /** Ends the session: successful when every credential is complete and every consent item was accepted. */
    fun finish() = post {
        val consented = JumioStandIn.consentItems.all { JumioStandIn.consents[it.id] == true }
        val result = if (isComplete && consented) {
            JumioResult(true, JumioStandIn.workflowExecutionId, null)
        } else {
            JumioResult(false, null, JumioError("E00000", "Session not complete", "session", false))
        }
        controllerInterface.onFinished(result)
    }

    /** Starts the session again after a retryable error. */
    fun retry(error: JumioError) {
        credentials.clear()
        initialize()
    }

    fun cancel() {
        cancelled = true
    }
}
