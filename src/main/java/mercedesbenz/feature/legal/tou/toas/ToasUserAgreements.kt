/*
 * Holds the TOAS agreements for one locale and country, with their checkboxes and captions, as
 * non-null values built by ToasAgreementsService.wrapAgreements; as a data class it compares by
 * all five fields.
 */
package mercedesbenz.feature.legal.tou.toas

import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.AgreementCaption
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.AgreementCheckbox
import com.ixtatia.mbmobilesdk.service.agreements.toas.domain.model.ToasUserAgreement
import mercedesbenz.feature.legal.tou.BaseWrappedUserAgreement

data class ToasUserAgreements(
    override val locale: String,
    override val countryCode: String,
    val agreements: List<ToasUserAgreement>,
    val checkboxes: List<AgreementCheckbox>,
    val captions: List<AgreementCaption>
) : BaseWrappedUserAgreement()
