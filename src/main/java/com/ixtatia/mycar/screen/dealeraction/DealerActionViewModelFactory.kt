/*
 * Builds a DealerActionDialogViewModel from the merchant, vehicle identifier, dealer role,
 * navigation flag, car kit manager and garage-flow flag it was given, adding string and
 * error-message providers built from the application's resources.
 */
package com.ixtatia.mycar.screen.dealeraction

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ixtatia.mbmobilesdk.service.merchants.domain.model.Merchant
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.DealerRole
import com.ixtatia.mycar.carstatus.domain.vehicleinfo.MyStarCarKitManager

import mercedesbenz.feature.common.business.implementation.AndroidStringProvider
import mercedesbenz.feature.common.business.implementation.DefaultErrorMessageProvider

class DealerActionViewModelFactory(
    private val app: Application,
    private val merchant: Merchant,
    private val finOrVin: String?,
    private val dealerRole: DealerRole?,
    private val shouldShowNavigation: Boolean,
    private val myStarCarKitManager: MyStarCarKitManager,
    private val newGarageFlow: Boolean = false
) : ViewModelProvider.Factory {
    /**
     * Ignores modelClass and returns the dialog view model for any requested class; the cast is
     * unchecked, so asking for another type fails only where the result is used as that type.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // One string provider backs both the view model and its error message provider.
        val stringProvider = AndroidStringProvider(app.resources)
        @Suppress("UNCHECKED_CAST")
        return DealerActionDialogViewModel(
            merchant,
            finOrVin,
            dealerRole,
            stringProvider,
            DefaultErrorMessageProvider(stringProvider),
            shouldShowNavigation,
            myStarCarKitManager,
            newGarageFlow
        ) as T
    }
}
