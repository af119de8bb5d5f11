/*
 * Holds one consent category's counts, groups, choices, footer and legal links, all nullable and
 * defaulting to null, plus checks for the overseas document variant and the one-document category.
 */
package mercedes.privacycenter.entities.datachoices

import mercedes.privacycenter.entities.common_data.CategoryType
import mercedes.privacycenter.entities.datachoices.legal_info.LegalInfo

data class DatachoiceCategory(
    val name: String? = null,
    val state: String? = null,
    val numberOfAllConsents: Long? = null,
    val numberOfActiveConsents: Long? = null,
    val blockSave: Boolean? = null,
    val dependencies: List<Dependency>? = null,
    val datachoiceGroups: List<DatachoicesGroup>? = null,
    val datachoices: List<Datachoice>? = null,
    val missingContactInfoFields: List<String>? = null,
    val footerTitle: String? = null,
    val footerText: String? = null,
    val ecoSummary: ECOSummary? = null,
    val docVariant: String? = null,
    val legalInfoLinksMap: Map<String, LegalInfo>? = null
)
{
    companion object {
        fun isOverseas(docVariant: String?): Boolean {
            // A null variant gives false, and the match is exact and case-sensitive, so "overseas"
            // also gives false.
            return docVariant?.let { it == "OVERSEAS" } ?: false
        }
    }

    fun isOneDocCategory(): Boolean {
        // True only when name equals CategoryType.DOCMS.value.
        return name == CategoryType.DOCMS.value
    }
}
