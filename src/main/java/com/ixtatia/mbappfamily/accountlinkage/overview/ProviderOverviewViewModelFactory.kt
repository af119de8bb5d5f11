package com.ixtatia.mbappfamily.accountlinkage.overview

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ixtatia.mbappfamily.accountlinkage.AccountLinkageFactory
import com.ixtatia.mbappfamily.accountlinkage.interactor.AccountLinkageLoader
import com.ixtatia.mbappfamily.accountlinkage.interactor.FirstGroupAccountLinkagesInteractor
import com.ixtatia.mbappfamily.accountlinkage.interactor.FixedGroupAccountLinkagesInteractor
import com.ixtatia.mbappfamily.accountlinkage.interactor.GroupAccountLinkagesInteractorImpl
import com.ixtatia.mbappfamily.utils.provider.AndroidDrawableProvider
import com.ixtatia.mbappfamily.utils.provider.DrawableProvider
import com.ixtatia.mbmobilesdk.service.accountlinkage.domain.model.AccountLinkageGroup
import com.ixtatia.mbmobilesdk.service.accountlinkage.domain.model.AccountType

import mercedesbenz.feature.common.business.implementation.AndroidStringProvider
import mercedesbenz.feature.common.business.implementation.DefaultErrorMessageProvider
import mercedesbenz.feature.common.business.provider.StringProvider

/**
 * Factory class used to create an instance of [ProviderOverviewViewModel].
 * @param context The Android [Context] to be used for the creation of the ViewModel
 * @param group Optional fixed account linkage group to be used instead of dynamically loading the group via service ids or type
 * @param type Optional account linkage group type to be loaded
 * @param finOrVin The vehicle identification number (FIN or VIN)
 * @param serviceIds Optional list of service ids to be used for account linkage group retrieval
 * @param redirectUri The redirect uri passed to the account linkage loader
 */
class ProviderOverviewViewModelFactory(
    private val context: Context,
    private val group: AccountLinkageGroup?,
    private val type: AccountType?,
    private val finOrVin: String,
    private val serviceIds: List<Int>?,
    private val redirectUri: String?
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val observable = AccountLinkageFactory.observable
        // Order matters. A fixed group wins over a type, and a type wins over service ids. With
        // none of the three, creation fails.
        val interactor = when {
            group != null -> FixedGroupAccountLinkagesInteractor(
                loader = createLoader(),
                accountGroup = group,
                accountLinkageObservable = observable
            )

            type != null -> GroupAccountLinkagesInteractorImpl(
                loader = createLoader(),
                type = type,
                accountLinkageObservable = observable
            )

            // Without a type, the group is taken from the loader's results, and the loader is
            // built from the service ids.
            serviceIds != null -> FirstGroupAccountLinkagesInteractor(
                loader = createLoader(),
                accountLinkageObservable = observable
            )

            else -> throw IllegalArgumentException("Either a fixed group or a type must be given!")
        }
        // One string provider backs both the plain strings and the default error messages.
        val stringProvider: StringProvider = AndroidStringProvider(context.resources)
        val drawableProvider: DrawableProvider = AndroidDrawableProvider(context.resources)
        // modelClass is not checked, so the result is always a ProviderOverviewViewModel.
        @Suppress("UNCHECKED_CAST")
        return ProviderOverviewViewModel(
            errorMessageProvider = DefaultErrorMessageProvider(stringProvider),
            groupsInteractor = interactor,
            stringProvider = stringProvider,
            drawableProvider = drawableProvider
        ) as T
    }

    /**
     * The same vehicle, service ids and redirect uri are passed to the loader in every branch,
     * even when a fixed group is given.
     */
    private fun createLoader(): AccountLinkageLoader =
        AccountLinkageFactory.createLoader(finOrVin, serviceIds, redirectUri)
}
