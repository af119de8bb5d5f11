/*
 * Creates a LocalProfilesViewModel from the FIN/VIN and profile list captured at construction. It
 * ignores the requested class and casts the result, so callers must ask it only for that view
 * model.
 */
package com.ixtatia.mbappfamily.vehicleprofilelist.localprofiles

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class LocalProfilesViewModelFactory(
    private val finOrVin: String,
    private val localProfiles: ArrayList<LocalProfileParcelable>
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return LocalProfilesViewModel(finOrVin, localProfiles) as T
    }
}
