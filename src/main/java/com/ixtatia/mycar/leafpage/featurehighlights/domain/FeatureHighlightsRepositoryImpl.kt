/*
 * Fetches feature highlights for the current vehicle from a backend API and keeps them in
 * preference storage, keyed by the vehicle's FIN or VIN. updateFeatureHighlights checks the
 * vehicle identifier and a feature flag first. It then builds the request from the app identifier,
 * region, device language and the stored etag. A response body is mapped to domain objects and
 * saved together with the new etag, while a missing body returns an HTTP error. Observers read
 * results through the storage flow, not the return value.
 */
package com.ixtatia.mycar.leafpage.featurehighlights.domain

import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseException
import com.ixtatia.mycar.carstatus.domain.vehicleinfo.VehicleInfoManager
import com.ixtatia.mycar.carstatus.domain.vehicleinfo.finOrVin
import com.ixtatia.mycar.core.contract.featureflags.ActiveFeatureFlagsManager
import com.ixtatia.mycar.leafpage.featurehighlights.backend.network.generated.apis.ApiApi
import com.ixtatia.mycar.leafpage.featurehighlights.backend.network.generated.models.ApiRegion
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.sdkwrapper.appfamily.AppFamilyRepo
import com.ixtatia.ris.enterprise.shared.utils.LocaleHelper
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import kotlinx.coroutines.flow.StateFlow
import mercedesbenz.data.common.configuration.Region
import java.util.UUID

class FeatureHighlightsRepositoryImpl(private val apiApi: ApiApi,
                                      private val activeFeatureFlagsManager: ActiveFeatureFlagsManager,
                                      private val appFamilyRepo: AppFamilyRepo,
                                      private val localeHelper: LocaleHelper,
                                      private val storage: FeatureHighlightsPreferenceStorage,
                                      private val vehicleInfoManager: VehicleInfoManager,
                                      private val mapper: FeatureHighlightsMapper) :
        FeatureHighlightsRepository {

    companion object {
        private const val TAG = "FeatureHighlightsRepositoryImpl"
        /**
         * Header name used to read the etag from each response; the value is stored per vehicle.
         */
        private const val E_TAG = "etag"
        const val ANDROID = "android"
    }

    override suspend fun updateFeatureHighlights(): MBResult<List<FeatureHighlight>> {
        // A missing identifier becomes an empty string, which the check below rejects just like an
        // inactive flag.
        val vin = vehicleInfoManager.finOrVin() ?: ""
        if (vin.isEmpty() || !activeFeatureFlagsManager
                .isFeatureActive("ris-mystar-backend-highlights-entry-point")
        ) {
            // This returns before any network call or storage write.
            return MBResult.Error(Exception("Feature not active : $TAG"))
        }

        return try {
            val appId = AppFamilyRepo.appIdentifier()
            val requestId = UUID.randomUUID()
            val region = getRegion(appFamilyRepo.selectedRegion())
            val language = localeHelper.getFormattedDeviceLanguage()
            // The previously saved etag for this vehicle is sent with the request.
            val eTag = storage.getETag(vin)
            val response = apiApi.highlightsFinOrVinGet(
                appId,
                requestId,
                region,
                ANDROID,
                vin,
                language,
                eTag
            )

            // A null body skips this block and falls through to the error path below.
            response.body()?.let { responseBody ->
                val data = responseBody.highlights?.map {
                    mapper.mapToDomain(it)
                }.orEmpty()
                storage.saveFeatureHighlights(vin, data)
                storage.saveETag(vin, response.headers()[E_TAG])
                return MBResult.Success(data)
            }
            // The etag is saved even without a body, while the stored highlights stay as they
            // were.
            storage.saveETag(vin, response.headers()[E_TAG])
            return MBResult.Error(ResponseException(response.code(), "Response was empty."),
                                  ResponseError.httpError(
                                          response.code(),
                                          null,
                                          response.errorBody()?.string()
                                  ))
        } catch (exception: Exception) {
            // Failures in the region lookup, the request, mapping or storage are all logged here
            // and returned as errors rather than thrown.
            MyStarLogger.e("Error while updating highlights $exception", TAG)
            return MBResult.Error(exception)
        }
    }

    private fun getRegion(selectedRegion: Region): ApiRegion {
        // The when has no else branch, so it must list every Region value; ECE is sent as EMEA.
        return when (selectedRegion) {
            Region.ECE -> ApiRegion.EMEA
            Region.CN -> ApiRegion.CN
            Region.AMAP -> ApiRegion.AMAP
        }
    }

    /**
     * Each access delegates to the storage's flow; this class never emits into it directly.
     */
    override val featureHighlightFlow: StateFlow<List<FeatureHighlight>?>
        get() = storage.featureHighlightsFlow
}
