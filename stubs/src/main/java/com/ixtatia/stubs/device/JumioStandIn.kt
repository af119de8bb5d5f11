// Stand-in: what the Jumio Mobile SDK stand-in (com.jumio.sdk) hands back, as the caller or a test sets it: the
// credentials of a session and their parts, the consent items, the codes with which a part's next picture is rejected,
// a refusal of the session, and the workflow execution id of a finished session. It keeps the consents it is given.
package com.ixtatia.stubs.device

import com.jumio.sdk.consent.JumioConsentItem
import com.jumio.sdk.document.JumioDocumentType
import com.jumio.sdk.document.JumioDocumentVariant
import com.jumio.sdk.document.JumioPhysicalDocument
import com.jumio.sdk.enums.JumioCredentialPart
import com.jumio.sdk.enums.JumioScanMode
import com.jumio.sdk.error.JumioError
import java.util.UUID

object JumioStandIn {
    class Credential(
        val id: String = "ID",
        val category: String = "ID",
        val parts: List<JumioCredentialPart> = listOf(JumioCredentialPart.FRONT, JumioCredentialPart.BACK),
        /** Documents by ISO3 country; an empty map makes a credential that is no ID credential. */
        val documents: Map<String, List<JumioPhysicalDocument>> = mapOf(
            "DEU" to listOf(JumioPhysicalDocument(JumioDocumentType.PASSPORT, JumioDocumentVariant.PAPER),
                JumioPhysicalDocument(JumioDocumentType.ID_CARD, JumioDocumentVariant.PLASTIC)),
        ),
        val scanMode: JumioScanMode = JumioScanMode.MANUAL,
        val fallbackMode: JumioScanMode? = null,
    )

    var credentials: List<Credential> = listOf(Credential())
    var consentItems: List<JumioConsentItem> = emptyList()
    val consents = mutableMapOf<String, Boolean>()
    /** The reject code (e.g. "401", unsupported document) of each part's next picture. */
    val rejections = mutableMapOf<JumioCredentialPart, String>()
    var refusal: JumioError? = null
    var workflowExecutionId: String = UUID.randomUUID().toString()

    fun reset() {
        credentials = listOf(Credential())
        consentItems = emptyList()
        consents.clear()
        rejections.clear()
        refusal = null
        workflowExecutionId = UUID.randomUUID().toString()
    }
}
