/*
 * Reads license text from assets by the detail's file name on the IO dispatcher, giving an empty
 * string when the detail or its file name is null or reading fails.
 */
package mercedesbenz.feature.legal.legal.interactor

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mercedesbenz.feature.common.assets.AssetsService
import mercedesbenz.feature.legal.legal.license.LicenseDetail

class LicenseDetailInteractorImpl(
    private val assetsService: AssetsService
) : LicenseDetailInteractor {

    override suspend fun loadContent(details: LicenseDetail?): String {
        return loadFromAssetService(details)
    }

    private suspend fun loadFromAssetService(details: LicenseDetail?): String {
        return details?.fileName?.let {
            withContext(Dispatchers.IO) {
                tryRead(assetsService, it)
            }
        } ?: ""
    }

    /**
     * Any Exception from read becomes null, which loadFromAssetService turns into an empty string.
     */
    private fun tryRead(service: AssetsService, fileName: String) = try {
        service.read(fileName)
    } catch (e: Exception) {
        null
    }
}
