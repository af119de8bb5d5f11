package mercedesbenz.feature.legal.tou.custom

import com.ixtatia.mbmobilesdk.service.agreements.custom.domain.model.CustomUserAgreement
import mercedesbenz.feature.legal.tou.BaseWrappedUserAgreement

/**
 * The documents that the app defined for itself, for one locale and country.
 */
data class CustomUserAgreements(
    override val locale: String = "",
    override val countryCode: String = "",
    val agreements: List<CustomUserAgreement> = emptyList(),
) : BaseWrappedUserAgreement() {

    /** The identity check's privacy statement (the document whose id names the identity scan). */
    val jumio: CustomUserAgreement?
        get() = agreements.firstOrNull { it.documentId.contains(ID_PART_JUMIO, ignoreCase = true) }

    /** The privacy statement of the China market's app (the document whose id names it). */
    val cnMmePrivacy: CustomUserAgreement?
        get() = agreements.firstOrNull { it.documentId.contains(ID_PART_CN_MME_PRIVACY, ignoreCase = true) }

    private companion object {
        const val ID_PART_JUMIO = "jumio"
        const val ID_PART_CN_MME_PRIVACY = "cn_mme_privacy"
    }
}
