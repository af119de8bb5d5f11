/*
 * Models the legal information page of a data choice: who controls the data, why and on what basis
 * it is processed, and which documents and legal entities apply. Every field is nullable and
 * defaults to null, so a part the backend leaves out is simply absent.
 */
package mercedes.privacycenter.entities.datachoices.legal_info

import mercedes.privacycenter.framework.openapi.generated.models.ComplexProcessedData

/** The legal information of a data choice. */
data class LegalInfo(
    val infoPageHeadline: String? = null,
    val dataControllers: List<DataController>? = null,
    val dataProcessingPurpose: ComplexProcessedData? = null,
    val processedData: List<String>? = null,
    val complexProcessedData: List<ComplexProcessedData>? = null,
    val legalBasis: String? = null,
    val legalDocuments: List<LegalDocument>? = null,
    val legalEntities: LegalEntities? = null,
    val dataPoints: List<String>? = null,
    val consents: List<String>? = null,
)

/**
 * One controller of the data, with its address and the contact for data protection questions.
 */
data class DataController(
    val dataControllerName: String? = null,
    val dataControllerAddress: String? = null,
    val dataProtectionContact: String? = null,
)

/** A document of the data choice, opened as a PDF by its id. */
data class LegalDocument(
    val documentId: String? = null,
    val title: String? = null,
    val text: List<String>? = null,
    val analyticsLabel: String? = null,
)

data class LegalEntities(
    val title: String? = null,
    val text: List<String>? = null,
    val footer: String? = null,
)
