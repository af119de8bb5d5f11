/*
 * Represents one service promotion card in a recycler list. The constructor copies the
 * ServicePromotion fields into LiveData, which the view binder observes, and the item supplies the
 * identifier and content hash the list uses. It also holds the label and subtitle rules that map a
 * promotion type or expiry to resources. On click it sends a tracking event, then opens the
 * product either through the e-commerce SDK screen or as a browsable URL intent, depending on a
 * feature flag.
 */
package com.ixtatia.mycar.screen.hometab.items.servicepromotion.items

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.lifecycle.MutableLiveData

import com.ixtatia.mycar.R
import com.ixtatia.mycar.app.ecom.EComProvider
import com.ixtatia.mycar.app.ecom.ui.EComDetailActivity
import com.ixtatia.mycar.screen.hometab.items.servicepromotion.PromotionType
import com.ixtatia.mycar.screen.hometab.items.servicepromotion.ServicePromotion
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.screen.shared.recyclerview.DynamicRecyclerItem
import com.ixtatia.ris.enterprise.shared.extension.localisedDisplayValue
import com.ixtatia.ris.enterprise.shared.tracking.homecards.ServicePromotionCardEvent
import com.ixtatia.ris.enterprise.shared.utils.addHash
import com.ixtatia.ris.enterprise.shared.utils.addHash0
import com.ixtatia.ris.enterprise.shared.utils.initHash
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger

import java.util.Date

class PromotionCardItem(
        val servicePromotion: ServicePromotion,
        val indented: Boolean,
        private val eComProvider: EComProvider,
        private val featureVisibilityChecker: FeatureVisibilityChecker
) : DynamicRecyclerItem() {

    /**
     * This class sets these LiveData values only at construction; the binder reads them by
     * observing.
     */
    val iconUrl = MutableLiveData(servicePromotion.iconUrl)
    val imageUrl = MutableLiveData(servicePromotion.imageUrl)
    val name = MutableLiveData(servicePromotion.name)
    val description = MutableLiveData(servicePromotion.description)
    val promotionType = MutableLiveData(servicePromotion.type)
    /**
     * Service ids and expiry date sit in one pair because the subtitle depends on both, so a
     * single observer can recompute it.
     */
    val promotionDetails = MutableLiveData(servicePromotion.serviceIds to servicePromotion.licenseExpirationDate)

    /**
     * The identity comes from promotionId alone, so the same promotion is matched across list
     * updates even when its content changes. Hash collisions between different ids are possible.
     */
    override fun getIdentifier(): Int {
        return servicePromotion.promotionId.hashCode()
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_store_recommendation_card
    }

    override fun createViewBinder(): PromotionCardViewBinder {
        return PromotionCardViewBinder()
    }

    /**
     * Only icon, image, name and description feed the hash. Icon and image URLs go through
     * addHash0, while name and description go through addHash.
     */
    override fun contentHash(): Int {
        return initHash() addHash0 servicePromotion.iconUrl addHash0 servicePromotion.imageUrl addHash
                servicePromotion.name addHash servicePromotion.description
    }

    /**
     * Tracking runs before navigation, inside the same try. An exception from tracking, from
     * getTrackingUUID or from opening the target is caught and logged with the shop URI, and any
     * later step is skipped.
     */
    fun onClick(context: Context) {
        try {
            ServicePromotionCardEvent.CarouselCardsSelected(
                    getTrackingTypeFromPromotion(servicePromotion.type),
                    servicePromotion.productId,
                    servicePromotion.serviceIds,
                    eComProvider.getTrackingUUID()
            ).trackEvent()
            if (featureVisibilityChecker.isFeatureVisible("ris-mystar-ecom-sdk-home-carousel")) {
                openWithEComSDK(context)
            } else {
                openWithIntent(context)
            }
        } catch (e: Exception) {
            MyStarLogger.e("Cant open serviceShopUrl ${servicePromotion.shopUri}")
        }
    }

    /**
     * Gives the tracking label for each promotion type, for example RENEWABLE becomes "renew".
     */
    private fun getTrackingTypeFromPromotion(promotionType: PromotionType): String {
        return when (promotionType) {
            PromotionType.RETARGETING -> "retarget"
            PromotionType.PURCHASABLE -> "purchasable"
            PromotionType.RENEWABLE -> "renew"
        }
    }

    fun openWithEComSDK(context: Context) {
        EComDetailActivity(context, servicePromotion.productId)
    }

    /**
     * Builds an implicit VIEW intent in the browsable category for the shop URI. If no activity
     * can handle it, startActivity throws, and onClick's catch logs the failure.
     */
    fun openWithIntent(context: Context) {
        Intent().apply {
            action = Intent.ACTION_VIEW
            addCategory(Intent.CATEGORY_BROWSABLE)
            data = Uri.parse(servicePromotion.shopUri)
            context.startActivity(this)
        }
    }

    /**
     * Returns a pair whose first value is the label background color and whose second is the label
     * text color; the binder destructures it in that order.
     */
    internal fun getPromotionLabelColors(type: PromotionType): Pair<Int, Int> {
        return when (type) {
            PromotionType.RETARGETING -> Pair(
                    R.color.accent_secondary,
                    R.color.fix_white
            )
            PromotionType.PURCHASABLE -> Pair(
                    R.color.status_success_inverted,
                    R.color.fix_black
            )
            PromotionType.RENEWABLE -> Pair(
                    R.color.status_medium_inverted,
                    R.color.fix_black
            )
        }
    }

    internal fun getPromotionLabelText(type: PromotionType): Int {
        return when (type) {
            PromotionType.RETARGETING -> R.string.mystar_home_card_store_promotion_type_retargeting_label
            PromotionType.PURCHASABLE -> R.string.mystar_home_card_store_promotion_type_purchasable_label
            PromotionType.RENEWABLE -> R.string.mystar_home_card_store_promotion_type_renewable_label
        }
    }

    /**
     * The warning color marks any promotion that has an expiry date, matching the expiring
     * subtitle chosen in getPromotionSubtitle.
     */
    internal fun getPromotionSubtitleColor(expiringOn: Date?) =
            if (expiringOn != null) R.color.text_status_warning else R.color.text_secondary

    /**
     * The checks run in order of priority. An expiry date wins regardless of the service count.
     * Otherwise more than one service gives the package label, so 3 ids with no date shows the
     * count 3 localised, while 0 or 1 ids gives the generic product label.
     */
    internal fun getPromotionSubtitle(numberOfServices: Int, expiringOn: Date?, context: Context): String {
        with(context) {
            return when {
                expiringOn != null -> getString(
                        R.string.mystar_home_card_store_promotion_subtitle_services_expiring_label,
                        TimeUtils.Format.date(expiringOn.time)
                )
                numberOfServices > SINGLE_SERVICE -> getString(
                        R.string.mystar_home_card_store_promotion_subtitle_package_includes_label,
                        numberOfServices.localisedDisplayValue()
                )
                else -> getString(R.string.mystar_home_card_store_promotion_subtitle_generic_product_label)
            }
        }
    }

    companion object {
        /**
         * This is the upper bound for the generic label: only counts above it show "package
         * includes".
         */
        private const val SINGLE_SERVICE = 1
    }
}
