/*
 * Builds the compose terms of use view model for any requested class. It wires a
 * CodoAgreementsInteractorImpl over the legal kit's SOE repository and the shared user locale
 * provider. Its strings and error messages come from the context's resources.
 */
package mercedesbenz.feature.legal.tou.codo.presentation.ui

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbmobilesdk.kit.MBLegalKit
import mercedesbenz.feature.common.MBFeatureCommon
import mercedesbenz.feature.common.business.implementation.AndroidStringProvider
import mercedesbenz.feature.common.business.implementation.DefaultErrorMessageProvider
import mercedesbenz.feature.legal.tou.codo.CodoAgreementsService
import mercedesbenz.feature.legal.tou.codo.interactor.CodoAgreementsInteractorImpl

/**
 * Builds the compose terms of use screen's view model over the connected services' terms, as the
 * CoDo agreements screen's factory builds its interactor.
 */
internal class ToUAgreementsViewModelFactory(private val context: Context) : ViewModelProvider.Factory {

    /**
     * modelClass is not read, so every call builds a fresh interactor, service and providers and
     * casts the new ToUAgreementsViewModel to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val stringProvider = AndroidStringProvider(context.resources)
        val interactor = CodoAgreementsInteractorImpl(
            CodoAgreementsService(MBLegalKit.soeAgreementsRepository()),
            MBFeatureCommon.userLocaleProvider
        )
        @Suppress("UNCHECKED_CAST")
        return ToUAgreementsViewModel(interactor, stringProvider, DefaultErrorMessageProvider(stringProvider)) as T
    }
}
