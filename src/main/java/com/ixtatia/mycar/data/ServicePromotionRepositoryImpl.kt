/*
 * Serves a vehicle's service promotions from a local store and refreshes them from a remote source
 * only when no request info is stored, the stored next-request date has passed, or the device
 * language has changed. Both public methods do nothing (an empty list or no fetch) while the
 * recommendation-card feature is hidden, and the fetch is also skipped when mHelper.umcr() is
 * true. A fetch drops incomplete recommendations and saves the rest. It also records the
 * next-request date together with the language code. getServicePromotions only reads the local
 * store, so it returns whatever the last fetch saved.
 */
package com.ixtatia.mycar.data

import com.ixtatia.mycar.data.local.ServicePromotionLocalDataSource
import com.ixtatia.mycar.data.remote.ServicePromotionRemoteDataSource
import com.ixtatia.mycar.screen.hometab.items.servicepromotion.PromotionType
import com.ixtatia.mycar.screen.hometab.items.servicepromotion.ServicePromotion
import com.ixtatia.mycar.screen.hometab.items.servicepromotion.ServicePromotionRepository
import com.ixtatia.mycar.screen.hometab.items.servicepromotion.rest.ServicePromotionRegion
import com.ixtatia.mycar.screen.hometab.items.servicepromotion.rest.model.PromotionDataType
import com.ixtatia.mycar.screen.hometab.items.servicepromotion.rest.model.PromotionResponse
import com.ixtatia.mycar.screen.hometab.items.servicepromotion.rest.model.ServicePromotionError
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.shared.helper.MHelper
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.utils.LocaleHelper
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger

import java.util.Date

class ServicePromotionRepositoryImpl(
    private val remoteDataSource: ServicePromotionRemoteDataSource,
    private val localDataSource: ServicePromotionLocalDataSource,
    private val featureVisibilityChecker: FeatureVisibilityChecker,
    private val localeHelper: LocaleHelper,
    private val mHelper: MHelper
) : ServicePromotionRepository {

    companion object {
        /**
         * Caps how many converted promotions are stored, while SHOW_LIMIT_FOR_PROMOTIONS caps how
         * many are returned for display.
         */
        const val FETCH_LIMIT_FOR_PROMOTIONS = 30
        const val SHOW_LIMIT_FOR_PROMOTIONS = 5
        const val TAG = "ServicePromotion"

        /**
         * Keeps the response order and truncates at the end, so 40 valid recommendations yield the
         * first 30. A null recommendations list yields an empty list.
         */
        fun toServicePromotionList(
            apiServicePromotion: PromotionResponse
        ): List<ServicePromotion> {
            val list = mutableListOf<ServicePromotion>()
            val recommendations = apiServicePromotion.recommendations
            recommendations?.forEach { recommendation ->
                val product = recommendation.product
                product?.run {
                    val promotionId = recommendation.promotionId
                    val productId = product.productId
                    val serviceIds = product.serviceIds
                    val name = product.name
                    val description = product.description
                    val shopUrl = product.shopUrl
                    val expirationDatetime = recommendation.expirationDatetime
                    val dataType = recommendation.dataType
                    val licenseExpirationDate = recommendation.licenseExpirationDate
                    // A recommendation is kept only if every product field is non-empty and
                    // dataType is set. promotionId and both dates are passed through unchecked.
                    if (!serviceIds.isNullOrEmpty() && !productId.isNullOrEmpty() && !name.isNullOrEmpty()
                        && !description.isNullOrEmpty() && !shopUrl.isNullOrEmpty()
                        && !product.imageUrl.isNullOrEmpty() && !product.iconUrl.isNullOrEmpty() && dataType != null) {
                        list += ServicePromotion(
                            promotionId,
                            productId,
                            mapToType(dataType),
                            serviceIds,
                            name,
                            description,
                            product.iconUrl.orEmpty(),
                            product.imageUrl.orEmpty(),
                            shopUrl,
                            expirationDatetime,
                            licenseExpirationDate
                        )
                    }
                }
            }
            return list.take(FETCH_LIMIT_FOR_PROMOTIONS)
        }

        /**
         * The when has no else branch, so any new PromotionDataType value needs a matching branch
         * here.
         */
        private fun mapToType(dataType: PromotionDataType) = when (dataType) {
            PromotionDataType.RETARGETING -> PromotionType.RETARGETING
            PromotionDataType.PURCHASABLE -> PromotionType.PURCHASABLE
            PromotionDataType.RENEWABLE -> PromotionType.RENEWABLE
        }
    }

    override fun getServicePromotions(finOrVin: String): List<ServicePromotion> {
        if (!isFeatureVisible()) {
            return emptyList()
        }
        // Up to 30 promotions may be stored, but only the first 5 are returned.
        return localDataSource.getPromotion(finOrVin)
            .take(SHOW_LIMIT_FOR_PROMOTIONS)
    }

    override suspend fun fetchServicePromotionsIfNeeded(finOrVin: String) {
        if (!isFeatureVisible() || mHelper.umcr()) {
            return
        }
        val languageCode = localeHelper.getFormattedDeviceLanguage()
        val requestInfo = localDataSource.getNextRequestInfo(finOrVin)

        // Date.after is strict, so a call at exactly the stored next-request time does not fetch.
        if (requestInfo == null || Date().after(requestInfo.nextRequestDate) || requestInfo.languageCode != languageCode) {
            // The old promotions are cleared before the request, so they are gone even if the
            // fetch then fails.
            localDataSource.clearPromotion(finOrVin)
            MyStarLogger.d("New $TAG Fetch needed CurrentDate = ${Date()} NextRequest = ${requestInfo?.nextRequestDate}", TAG)
            fetchServicePromotions(finOrVin, languageCode)
        } else {
            MyStarLogger.d("No new $TAG fetch is needed : CurrentDate = ${Date()} NextRequest = ${requestInfo.nextRequestDate}", TAG)
        }
    }

    private suspend fun fetchServicePromotions(finOrVin: String, languageCode: String) {
        when (val serverResponse = remoteDataSource.fetchPromotion(ServicePromotionRegion.getSelectedServicePromotionRegion(), finOrVin, languageCode)) {
            is MBResult.Success -> {
                val promotions = toServicePromotionList(serverResponse.data)
                localDataSource.savePromotions(finOrVin, promotions)
                // The language is stored with the date, so a later change of device language
                // forces a new fetch.
                localDataSource.saveNextRequestAttempt(finOrVin, languageCode, serverResponse.data.nextRequestDatetime)
            }
            is MBResult.Error -> {
                // This error type carries a server-chosen next-request date, which is saved so the
                // call is not repeated before then.
                val serviceError = serverResponse.exception as? ServicePromotionError
                if (serviceError != null) {
                    MyStarLogger.d("No new $TAG found : CurrentDate = ${Date()} NextRequest = ${serviceError.nextRequestDatetime}", TAG)
                    localDataSource.clearPromotion(finOrVin)
                    localDataSource.saveNextRequestAttempt(finOrVin, languageCode, serviceError.nextRequestDatetime)
                } else {
                    // Any other error stores the current time, so the next call finds that time
                    // already passed and retries.
                    localDataSource.saveNextRequestAttempt(finOrVin, languageCode, Date())
                }
            }
        }
    }

    private fun isFeatureVisible(): Boolean {
        // Both the read and the fetch path depend on this flag.
        return featureVisibilityChecker.isFeatureVisible("ris-mystar-individual-recommendation-card")
    }
}
