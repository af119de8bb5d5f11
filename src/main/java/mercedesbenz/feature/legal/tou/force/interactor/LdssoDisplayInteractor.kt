package mercedesbenz.feature.legal.tou.force.interactor

import mercedesbenz.feature.legal.tou.custom.HtmlUserAgreementContent
import mercedesbenz.feature.legal.tou.ldsso.LdssoUserAgreements

/**
 * Interactor to decide what to display based in LdssoUserAgreement contents.
 */
internal interface LdssoDisplayInteractor {

    /**
     * NoDocument means the agreement itself is missing. NoContent means the agreement exists but
     * has neither a usable PDF path nor inline HTML.
     */
    sealed class DisplayContent {
        /**
         * Html document should be displayed.
         */
        class Html(

            /**
             * html content.
             */
            val content: HtmlUserAgreementContent
        ) : DisplayContent()

        /**
         * PDF has to be displayed.
         */
        class Pdf(

            /**
             * path to pdf content.
             */
            val filePath: String
        ) : DisplayContent()

        /**
         * There is not content available to be displayed.
         */
        object NoContent : DisplayContent()

        /**
         * No document could be found to display.
         */
        object NoDocument : DisplayContent()
    }

    /**
     * Send a EULA [agreements][LdssoUserAgreements] to be parsed and return it's [DisplayContent].
     */
    fun displayEula(agreements: LdssoUserAgreements): DisplayContent

    /**
     * Send a DATA PROTECTION [agreements][LdssoUserAgreements] to be parsed and return it's [DisplayContent].
     */
    fun displayDataPrivacy(agreements: LdssoUserAgreements): DisplayContent
}
