/*
 * Builds the view model by reflection, giving each instance a new interactor wired to the common
 * user provider and the ingress kit's user configuration repository.
 */
package mercedesbenz.feature.common.subscriptioncancellation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ixtatia.mbmobilesdk.kit.MBIngressKit

import mercedesbenz.feature.common.MBFeatureCommon
import mercedesbenz.feature.common.subscriptioncancellation.interactor.SubscriptionCancellationInteractor
import mercedesbenz.feature.common.subscriptioncancellation.interactor.SubscriptionCancellationInteractorImpl

class SubscriptionCancellationViewModelFactory : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The requested class needs a public constructor taking exactly one
        // SubscriptionCancellationInteractor, or getConstructor throws NoSuchMethodException.
        val constructor = modelClass.getConstructor(SubscriptionCancellationInteractor::class.java)
        return constructor.newInstance(
            SubscriptionCancellationInteractorImpl(MBFeatureCommon.userProvider, MBIngressKit.userConfigRepository())
        )
    }
}
