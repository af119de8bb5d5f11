/*
 * Builds a LicensesViewModel with its string provider, license parser and legal-documents
 * interactor. When a fixed UserLocale is given, it is passed to the string provider and also used
 * as the locale provider. Without one, the string provider receives null and the interactor uses
 * the shared provider from MBFeatureCommon. The parser reads from the LICENSES asset service. HTML
 * documents come through a loader and service built on MBLegalKit's repository and the common
 * LDSSO parameters.
 */
package mercedesbenz.feature.legal.legal.license

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbmobilesdk.kit.MBLegalKit
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.UserLocale
import mercedesbenz.feature.common.MBFeatureCommon
import mercedesbenz.feature.common.assets.AssetSubType
import mercedesbenz.feature.common.assets.MBAppFamilyAssetManager
import mercedesbenz.feature.common.business.implementation.CpdStringProvider
import mercedesbenz.feature.common.logic.UserLocaleProviderFixedImpl
import mercedesbenz.feature.legal.legal.interactor.LdssoLegalDocumentsInteractor
import mercedesbenz.feature.legal.legal.json.LicenseParser
import mercedesbenz.feature.legal.tou.ldsso.LdssoAgreementsHtmlLoader
import mercedesbenz.feature.legal.tou.ldsso.LdssoAgreementsService

internal class LicensesViewModelFactory(
    private val app: Application,
    private val fixedUserLocale: UserLocale? = null
) : ViewModelProvider.Factory {

    /**
     * modelClass is never checked; whatever T is requested, a LicensesViewModel is built and cast
     * to it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A fixed locale wins; otherwise the app-wide locale provider is used.
        val userLocaleProvider = fixedUserLocale?.let {
            UserLocaleProviderFixedImpl(it)
        } ?: MBFeatureCommon.userLocaleProvider

        return LicensesViewModel(
            CpdStringProvider(app, fixedUserLocale),
            LicenseParser(MBAppFamilyAssetManager.createAssetService(app, AssetSubType.LICENSES)),
            LdssoLegalDocumentsInteractor(htmlService = LdssoAgreementsHtmlLoader(LdssoAgreementsService(MBLegalKit.ldssoAgreementsRepository(), MBFeatureCommon.ldssoParameters)), userLocaleProvider = userLocaleProvider)
        ) as T
    }

}
