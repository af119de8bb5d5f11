/*
 * Picks what the legal screen should show for a set of user agreements. displayEula and
 * displayDataPrivacy each take one agreement out of the set and pass it to a shared routine. That
 * routine returns NoDocument when no agreement was found, a Pdf when hasPdf reports one, Html when
 * the agreement carries inline content, and NoContent otherwise. The class holds no state.
 */
package mercedesbenz.feature.legal.tou.force.interactor

import com.ixtatia.mbmobilesdk.service.agreements.ldsso.domain.model.LdssoUserAgreement
import mercedesbenz.feature.legal.tou.custom.HtmlUserAgreementContent
import mercedesbenz.feature.legal.tou.ldsso.LdssoUserAgreements
import mercedesbenz.feature.legal.tou.ldsso.dataProtection
import mercedesbenz.feature.legal.tou.ldsso.eula
import mercedesbenz.feature.legal.utils.extensions.hasPdf

internal class LdssoDisplayInteractorImpl : LdssoDisplayInteractor {

    override fun displayEula(agreements: LdssoUserAgreements): LdssoDisplayInteractor.DisplayContent {
        return displayAgreements(agreements.eula())
    }

    override fun displayDataPrivacy(agreements: LdssoUserAgreements): LdssoDisplayInteractor.DisplayContent {
        return displayAgreements(agreements.dataProtection())
    }

    private fun displayAgreements(agreement: LdssoUserAgreement?): LdssoDisplayInteractor.DisplayContent {
        return if (agreement == null) {
            LdssoDisplayInteractor.DisplayContent.NoDocument
        } else {
            val filePath = agreement.filePath
            val fileContent = agreement.fileContent
            // The PDF branch is checked first, so an agreement for which hasPdf is true but whose
            // filePath is null yields NoContent, even when fileContent is not null.
            when {
                agreement.hasPdf() -> filePath?.let { LdssoDisplayInteractor.DisplayContent.Pdf(it)
                } ?: LdssoDisplayInteractor.DisplayContent.NoContent

                fileContent != null -> LdssoDisplayInteractor.DisplayContent.Html(HtmlUserAgreementContent(agreement.displayName, fileContent, filePath))

                else -> LdssoDisplayInteractor.DisplayContent.NoContent
            }
        }
    }
}
