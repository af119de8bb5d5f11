package mercedesbenz.feature.legal.tou.ldsso

import com.ixtatia.mbmobilesdk.service.agreements.ldsso.domain.model.LdssoUserAgreement
import mercedesbenz.feature.legal.tou.BaseWrappedUserAgreement

/**
 * With the defaults, an instance has empty locale and countryCode and no agreements.
 */
internal data class LdssoUserAgreements(
    override val locale: String = "",
    override val countryCode: String = "",
    val agreements: List<LdssoUserAgreement> = emptyList(),
): BaseWrappedUserAgreement()
