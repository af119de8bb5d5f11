package com.ixtatia.mbsupportkit.ui.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbsupportkit.provider.UserInformationProvider
import com.ixtatia.mbsupportkit.ui.models.LocalFaqListProvider
import com.ixtatia.mbsupportkit.utils.AndroidStringProvider

/**
 * ViewModelFactory for SupportBaseViewModel to inject the required dependencies.
 *
 * This is necessary since SupportBaseViewModel requires an instance of LocalFaqListProvider
 * but ViewModels are created by the Android framework without direct dependency injection.
 */
class SupportBaseViewModelFactory(
    private val application: Application,
    private val userInformationProvider: UserInformationProvider
) : ViewModelProvider.Factory {
    /**
     * modelClass is ignored. If a different class is requested, the unchecked cast fails with
     * ClassCastException where the result is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Each create call builds its own LocalFaqListProvider, so ViewModels never share
        // selection state.
        return SupportBaseViewModel(
            LocalFaqListProvider(
                AndroidStringProvider(application),
                userInformationProvider
            )
        ) as T
    }
}
