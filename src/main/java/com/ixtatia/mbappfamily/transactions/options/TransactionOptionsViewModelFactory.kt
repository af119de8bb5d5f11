/*
 * Creates the transaction options view model for ViewModelProvider, with a feature interactor over
 * the app's toggle service and the SDK's internal tracking service.
 */
package com.ixtatia.mbappfamily.transactions.options

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbappfamily.transactions.options.interactor.TransactionOptionsFeatureInteractorImpl
import com.ixtatia.mbmobilesdk.kit.MBCarKit
import mercedesbenz.feature.common.featuretoggling.MBFeatureToggling

/**
 * Builds the [TransactionOptionsViewModel] on the app's feature toggles and the SDK's tracking.
 */
internal class TransactionOptionsViewModelFactory : ViewModelProvider.Factory {

    /**
     * modelClass is ignored: whatever class is asked for, a TransactionOptionsViewModel is built
     * and cast to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return TransactionOptionsViewModel(
            TransactionOptionsFeatureInteractorImpl(MBFeatureToggling.featureToggleService()),
            MBCarKit.sdkInternalTrackingService()
        ) as T
    }
}
