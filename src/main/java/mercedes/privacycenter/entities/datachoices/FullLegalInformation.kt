/*
 * Combines one item's legal info with shared headline and intro texts into a single flat value.
 * buildFullLegalInformation returns null unless both the LegalInfo and the CommonData are present.
 * Otherwise it copies the headlines and intros from CommonData and both processed-data lists from
 * LegalInfo. It keeps the processed-data headline only when the plain processedData list has
 * entries.
 */
package mercedes.privacycenter.entities.datachoices

import mercedes.privacycenter.entities.common_data.CommonData
import mercedes.privacycenter.entities.datachoices.legal_info.LegalInfo
import mercedes.privacycenter.framework.openapi.generated.models.ComplexProcessedData

/**
 * Only legalInfo is required, and every other field defaults to null.
 */
data class FullLegalInformation(
    val legalInfo: LegalInfo,
    val groupTitle: String? = null,
    val dataControllerHeadline: String? = null,
    val dataProcessingPurposeHeadline: String? = null,
    val processedDataHeadline: String? = null,
    val processedData: List<String>? = null,
    val complexProcessedData: List<ComplexProcessedData>? = null,
    val legalBasisHeadline: String? = null,
    val legalBasisIntro: String? = null,
    val dataProtectionContactHeadline: String? = null,
    val dataProtectionContactIntro: String? = null,
    val furtherInformationHeadline: String? = null,
    val furtherInformationIntro: String? = null
) {
    companion object {
        /**
         * groupTitle is passed through unchanged, so a null group title still yields a result.
         */
        fun buildFullLegalInformation(
            groupTitle: String?, commonData: CommonData?, legalInfo: LegalInfo?
        ): FullLegalInformation? {
            // If either input is missing, the whole result is null rather than a partly filled
            // value.
            if (legalInfo == null || commonData == null) {
                return null
            }
            // processedDataHeadline depends only on processedData. For example, if processedData
            // is empty and complexProcessedData has two entries, the headline is null.
            return FullLegalInformation(
                legalInfo = legalInfo,
                groupTitle = groupTitle,
                dataControllerHeadline = commonData.dataControllerHeadline,
                dataProcessingPurposeHeadline = commonData.dataProcessingPurposeHeadline,
                processedDataHeadline = if (!legalInfo.processedData.isNullOrEmpty()) commonData.processedDataHeadline else null,
                processedData = legalInfo.processedData,
                complexProcessedData = legalInfo.complexProcessedData,
                legalBasisHeadline = commonData.legalBasisHeadline,
                legalBasisIntro = commonData.legalBasisIntro,
                dataProtectionContactHeadline = commonData.dataProtectionContactHeadline,
                dataProtectionContactIntro = commonData.dataProtectionContactIntro,
                furtherInformationHeadline = commonData.furtherInformationHeadline,
                furtherInformationIntro = commonData.furtherInformationIntro
            )
        }
    }
}
