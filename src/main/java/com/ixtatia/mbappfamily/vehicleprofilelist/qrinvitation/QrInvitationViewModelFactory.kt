/*
 * Builds a QrInvitationViewModel by wiring a QrInvitationInteractorImpl that holds the FIN/VIN and
 * correlation id to MBCarKit's user-management repository and tracking service. It returns this
 * view model whatever class is requested.
 */
package com.ixtatia.mbappfamily.vehicleprofilelist.qrinvitation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbappfamily.vehicleprofilelist.qrinvitation.interactor.QrInvitationInteractorImpl
import com.ixtatia.mbmobilesdk.kit.MBCarKit

class QrInvitationViewModelFactory(
    private val finOrVin: String,
    private val correlationId: String
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val repository = QrInvitationInteractorImpl(
            finOrVin,
            correlationId,
            MBCarKit.userManagementRepository()
        )
        return QrInvitationViewModel(repository, MBCarKit.sdkInternalTrackingService()) as T
    }
}
