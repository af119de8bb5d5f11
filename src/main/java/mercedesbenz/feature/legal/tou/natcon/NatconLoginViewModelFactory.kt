/*
 * Creates NatconLoginViewModel for a login user. The agreement texts and the agreements interactor
 * both use one UserLocaleSettings taken from the user, with the device locale as fallback, while
 * error messages use the app's resources. The user itself is passed on so the view model can
 * attach it to its confirmation event. No consent interactor is built, because the login variant
 * sends no consent.
 */
package mercedesbenz.feature.legal.tou.natcon

import android.app.Application
import java.util.Locale
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbmobilesdk.kit.MBLegalKit
import mercedesbenz.feature.common.business.implementation.AndroidStringProvider
import mercedesbenz.feature.common.business.implementation.DefaultErrorMessageProvider
import mercedesbenz.feature.common.business.implementation.SpannableTextLinkCreator
import mercedesbenz.feature.common.business.provider.StringProvider
import mercedesbenz.feature.common.registration.model.LoginUser
import mercedesbenz.feature.common.utils.extensions.toUserLocaleSettings
import mercedesbenz.feature.legal.tou.implementation.LocaleBasedStringProvider
import mercedesbenz.feature.legal.tou.natcon.interactor.NatconAgreementsInteractorImpl
import mercedesbenz.feature.legal.tou.natcon.interactor.NatconService

class NatconLoginViewModelFactory(
    private val app: Application,
    private val user: LoginUser
) : ViewModelProvider.Factory {

    /**
     * modelClass is never read: every call returns a NatconLoginViewModel cast to T without a
     * check, so only that class may be requested.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val stringProvider: StringProvider = AndroidStringProvider(app.resources)
        // Texts follow the login user's locale settings, not a separately passed country and
        // locale as in NatconLegalViewModelFactory.
        // A login user without a chosen locale (e.g. after a web login) has the device's.
        val userLocaleSettings = user.userLocaleSettings ?: Locale.getDefault().toUserLocaleSettings()
        // The settings are resolved once above, so the texts and the interactor's lambda share the
        // same locale settings for this view model.
        val localeBasedStringProvider = LocaleBasedStringProvider(app, userLocaleSettings.locale)
        return NatconLoginViewModel(
            user = user,
            natconInteractor = NatconAgreementsInteractorImpl(
                service = NatconService(MBLegalKit.natconAgreementsRepository()),
                userLocaleSettingsProvider = { userLocaleSettings }
            ),
            localeBasedStringProvider = localeBasedStringProvider,
            errorMessageProvider = DefaultErrorMessageProvider(stringProvider),
            textLinkCreator = SpannableTextLinkCreator(app)
        ) as T
    }
}
