package mercedesbenz.feature.profile.presentation.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbmobilesdk.kit.MBIngressKit

/**
 * Builds the ProfileViewModel on the mobile SDK's soft update interactor.
 */
class ProfileViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        ProfileViewModel(MBIngressKit.softUpdateInteractor()) as T
}
