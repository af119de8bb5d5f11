/*
 * Builds AccountTypesOverviewViewModel with two collaborators. The first is an
 * ObservableAccountLinkagesInteractorImpl over a loader from AccountLinkageFactory. The second is
 * a DefaultErrorMessageProvider backed by Android string resources.
 */
package com.ixtatia.mbappfamily.accountlinkage.types

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbappfamily.accountlinkage.AccountLinkageFactory
import com.ixtatia.mbappfamily.accountlinkage.interactor.ObservableAccountLinkagesInteractorImpl
import mercedesbenz.feature.common.business.implementation.AndroidStringProvider
import mercedesbenz.feature.common.business.implementation.DefaultErrorMessageProvider

class AccountTypesOverviewViewModelFactory(private val context: Context, private val finOrVin: String, private val redirectUri: String?) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Each ViewModel gets its own loader for this FIN/VIN and redirect URI. Linkage changes
        // reach the ViewModel through AccountLinkageFactory.observable.
        val accountsInteractor = ObservableAccountLinkagesInteractorImpl(AccountLinkageFactory.createLoader(finOrVin, null, redirectUri), AccountLinkageFactory.observable)
        // The provider gets the application context's resources, not those of the context passed
        // in by the fragment.
        val errorMessageProvider = DefaultErrorMessageProvider(AndroidStringProvider(context.applicationContext.resources))
        // The new instance is cast to T and returned whatever class was requested.
        return AccountTypesOverviewViewModel(accountsInteractor, errorMessageProvider) as T
    }
}
