/*
 * Builds the license detail view model with an interactor backed by the asset service for the
 * license asset subtype, passing through the detail that the activity supplied.
 */
package mercedesbenz.feature.legal.legal.license

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import mercedesbenz.feature.common.assets.AssetSubType
import mercedesbenz.feature.common.assets.MBAppFamilyAssetManager
import mercedesbenz.feature.legal.legal.interactor.LicenseDetailInteractorImpl

class LicenseDetailViewModelFactory(private val app: Application, private val licenseDetail: LicenseDetail?) : ViewModelProvider.Factory {
    /**
     * modelClass is not inspected: a LicenseDetailViewModel comes back for any requested class.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        LicenseDetailViewModel(
            licenseDetail,
            LicenseDetailInteractorImpl(
                MBAppFamilyAssetManager.createAssetService(
                    app,
                    AssetSubType.LICENSES
                )
            )
        ) as T
}
