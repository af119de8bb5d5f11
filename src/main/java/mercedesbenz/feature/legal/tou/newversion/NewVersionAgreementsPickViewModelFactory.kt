/*
 * Builds a NewVersionAgreementsPickViewModel, creating on each create call a new interactor over
 * the legal kit's SOE agreements repository and shared user provider, plus error-message and
 * item-creator helpers.
 */
package mercedesbenz.feature.legal.tou.newversion

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ixtatia.mbmobilesdk.kit.MBLegalKit

import mercedesbenz.feature.common.MBFeatureCommon
import mercedesbenz.feature.common.business.implementation.AndroidColorProvider
import mercedesbenz.feature.common.business.implementation.AndroidStringProvider
import mercedesbenz.feature.common.business.implementation.DefaultErrorMessageProvider
import mercedesbenz.feature.common.business.provider.ColorProvider
import mercedesbenz.feature.common.business.provider.ErrorMessageProvider
import mercedesbenz.feature.common.business.provider.StringProvider
import mercedesbenz.feature.legal.tou.codo.items.CodoItemsCreator

class NewVersionAgreementsPickViewModelFactory(private val app: Application) : ViewModelProvider.Factory {

    /**
     * Suppresses the warning from casting the one fixed view-model type to the caller's generic T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This single string provider feeds both the error-message provider and the item creator,
        // so both read text from the same app resources.
        val stringProvider: StringProvider = AndroidStringProvider(app.resources)
        val agreementsService = NewVersionAgreementsService(MBLegalKit.soeAgreementsRepository())
        val interactor: NewVersionAgreementsInteractor = NewVersionAgreementsInteractorImpl(agreementsService, MBFeatureCommon.userProvider)
        val errorMessageProvider: ErrorMessageProvider = DefaultErrorMessageProvider(stringProvider)
        // Colors are resolved through the Application itself, whereas strings use its resources.
        val colorProvider: ColorProvider = AndroidColorProvider(app)
        val codoItemsCreator = CodoItemsCreator(stringProvider, colorProvider)

        return NewVersionAgreementsPickViewModel(interactor, errorMessageProvider, codoItemsCreator) as T
    }
}
