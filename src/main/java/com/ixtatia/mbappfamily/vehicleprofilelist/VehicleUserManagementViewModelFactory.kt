/*
 * Creates the user management view model and assembles its dependencies anew on each create call.
 * String and image providers come from the context's resources, and the interactor is bound to
 * finOrVin and the kit's user management repository. The profile picture interactor and the
 * tracking service are fetched from the kits.
 */
package com.ixtatia.mbappfamily.vehicleprofilelist

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbappfamily.utils.provider.AndroidImageProvider
import com.ixtatia.mbappfamily.vehicleprofilelist.interactor.VehicleUserManagementInteractorImpl
import com.ixtatia.mbmobilesdk.kit.MBCarKit
import com.ixtatia.mbmobilesdk.kit.MBIngressKit
import mercedesbenz.feature.common.business.implementation.AndroidStringProvider

class VehicleUserManagementViewModelFactory(
    private val context: Context,
    private val finOrVin: String
) : ViewModelProvider.Factory {
    /**
     * modelClass is ignored and a VehicleUserManagementViewModel is always returned, so the
     * unchecked cast only holds when that class is requested, as createViewModel does.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val stringProvider = AndroidStringProvider(context.resources)
        val repo = MBCarKit.userManagementRepository()
        val interactor = VehicleUserManagementInteractorImpl(finOrVin, repo)
        val profilePictureInteractor = MBIngressKit.profilePictureInteractor()
        val planTrackingService = MBCarKit.sdkInternalTrackingService()
        @Suppress("UNCHECKED_CAST")
        return VehicleUserManagementViewModel(
            interactor,
            profilePictureInteractor,
            stringProvider,
            AndroidImageProvider(context.resources),
            planTrackingService
        ) as T
    }
}
