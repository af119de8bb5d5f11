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
) : BaseWrappedUserAgreement()
