package mercedesbenz.feature.legal.tou.interactor

import mercedesbenz.feature.common.profile.locale.UserLocaleSettings
import mercedesbenz.feature.legal.tou.custom.HtmlUserAgreementContent

/**
 * The loading flow reports its states through Callback instead of returning them.
 */
interface AgreementsDisplayInteractor {
    /**
     * Receives the states of the agreements
     * loading and display flow
     */
    interface Callback {
        /**
         * Exactly one of these display outcomes is expected for each load.
         */
        fun onShowHtmlContent(userAgreementContent: HtmlUserAgreementContent)
        fun onShowPdf(filePath: String)
        fun onNoContent()
        fun onLoadingAgreements()
    }

    /**
     * Load user agreements for the specified locale.
     * Either use the current user locale settings or
     * the locale specified in [userLocaleSettings].
     */
    suspend fun loadAgreements(
        userLocaleSettings: UserLocaleSettings? = null
    )

    /**
     * Cleanup.
     */
    fun dispose()
}
