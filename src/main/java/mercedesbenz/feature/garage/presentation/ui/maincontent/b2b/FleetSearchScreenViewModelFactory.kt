/*
 * Builds the fleet search's view model from the screen's nav args and a FleetSearchInteractorImpl
 * over the SDK's fleet repository.
 */
package mercedesbenz.feature.garage.presentation.ui.maincontent.b2b

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbmobilesdk.kit.MBCarKit
import mercedesbenz.feature.garage.interactor.FleetSearchInteractorImpl
import mercedesbenz.feature.garage.presentation.data.FleetDetailsNavArgs

internal class FleetSearchScreenViewModelFactory(private val args: FleetDetailsNavArgs) : ViewModelProvider.NewInstanceFactory() {
    /**
     * The cast is unchecked because create ignores modelClass and always returns a
     * FleetSearchScreenViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        FleetSearchScreenViewModel(args, FleetSearchInteractorImpl(MBCarKit.fleetRepository())) as T
}
