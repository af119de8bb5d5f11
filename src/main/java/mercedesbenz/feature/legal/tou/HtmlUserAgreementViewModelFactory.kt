/*
 * Builds a fresh object graph for the agreement view model on every create call. That graph is a
 * string provider, an LDSSO agreements service wrapped by an HTML loader, and an interactor
 * pairing that loader with a locale provider. A non-null fixedUserLocale sets both the string
 * provider's locale and the interactor's locale. The memory passed in is the single
 * HtmlUserAgreementMemory instance, so every view model made here shares one back stack.
 */
package mercedesbenz.feature.legal.tou

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbmobilesdk.kit.MBLegalKit
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.UserLocale
import mercedesbenz.feature.common.MBFeatureCommon
import mercedesbenz.feature.common.business.implementation.CpdStringProvider
import mercedesbenz.feature.common.logic.UserLocaleProvider
import mercedesbenz.feature.common.logic.UserLocaleProviderFixedImpl
import mercedesbenz.feature.legal.tou.interactor.HtmlUserAgreementInteractorImpl
import mercedesbenz.feature.legal.tou.ldsso.LdssoAgreementsHtmlLoader
import mercedesbenz.feature.legal.tou.ldsso.LdssoAgreementsService

/**
 * The result is cast to T unchecked. modelClass is never checked, so any requested class gets this
 * view model.
 */
@Suppress("UNCHECKED_CAST")
internal class HtmlUserAgreementViewModelFactory(
    private val context: Context,
    private val fixedUserLocale: UserLocale? = null
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val cpdStringProvider =
            CpdStringProvider(context, fixedUserLocale = fixedUserLocale)
        val agreementsService =
            LdssoAgreementsService(
                agreementsRepository = MBLegalKit.ldssoAgreementsRepository(),
                ldssoParameters = MBFeatureCommon.ldssoParameters
            )
        val agreementsHtmlLoader = LdssoAgreementsHtmlLoader(
            agreementsService = agreementsService
        )

        // Without a fixed locale, this falls back to the shared
        // MBFeatureCommon.userLocaleProvider.
        val userLocaleProvider: UserLocaleProvider = fixedUserLocale
            ?.let { UserLocaleProviderFixedImpl(it) }
            ?: MBFeatureCommon.userLocaleProvider

        val interactor = HtmlUserAgreementInteractorImpl(
            htmlLoader = agreementsHtmlLoader,
            userLocaleProvider = userLocaleProvider
        )
        return HtmlUserAgreementViewModel(
            stringProvider = cpdStringProvider,
            htmlUserAgreementInteractor = interactor,
            memory = HtmlUserAgreementMemory
        ) as T
    }
}
