/*
 * Builds the ordered list of recycler items for a parking detail screen from a ParkingPoint, plus
 * a separate footer item. getParkingDetailItems calls one private builder per section in a fixed
 * order. Each builder returns null when its data is missing or a feature flag is off, and only
 * non-null results are added. Click handling is not done here: builders pass the given
 * ParkingCallback into the items or wrap it in lambdas. The class also keeps mutable state, the
 * last built payment item and an externally set off-street point, which callers read back through
 * the getters.
 */
package com.ixtatia.ris.enterprise.mymap.ui.parking

import android.content.Context

import com.ixtatia.ris.enterprise.mymap.ParkingDetailHelper
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.domain.parking.ParkingOffStreetPoint
import com.ixtatia.ris.enterprise.mymap.domain.parking.ParkingPoint
import com.ixtatia.ris.enterprise.mymap.domain.parking.ParkingSpotsType
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.mapobjects.parking.SpotAvailabilityHelper
import com.ixtatia.ris.enterprise.mymap.features.parking.isAutomatedValetParkingAvailable
import com.ixtatia.ris.enterprise.mymap.features.parking.isOffStreetPaymentAllowed
import com.ixtatia.ris.enterprise.mymap.features.parking.isOffStreetReservationAllowed
import com.ixtatia.ris.enterprise.mymap.features.parking.isOnStreetPaymentAllowed
import com.ixtatia.ris.enterprise.mymap.features.parking.isOnboardingAccessPayEnabled
import com.ixtatia.ris.enterprise.mymap.features.parking.isOnboardingOffstreetReservationEnabled
import com.ixtatia.ris.enterprise.mymap.features.parking.isOnboardingOnstreetPaymentEnabled
import com.ixtatia.ris.enterprise.mymap.features.parking.isParkingGarageImageEnabled
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.ui.parking.items.AccessPaySettingsItem
import com.ixtatia.ris.enterprise.mymap.ui.parking.items.BookingItem
import com.ixtatia.ris.enterprise.mymap.ui.parking.items.ParkingAvailabilityItem
import com.ixtatia.ris.enterprise.mymap.ui.parking.items.ParkingContactItem
import com.ixtatia.ris.enterprise.mymap.ui.parking.items.ParkingCostList
import com.ixtatia.ris.enterprise.mymap.ui.parking.items.ParkingDetailFooterItem
import com.ixtatia.ris.enterprise.mymap.ui.parking.items.ParkingInfrastructureList
import com.ixtatia.ris.enterprise.mymap.ui.parking.items.ParkingOpeningHourList
import com.ixtatia.ris.enterprise.mymap.ui.parking.items.ParkingOpeningTime
import com.ixtatia.ris.enterprise.mymap.ui.parking.items.ParkingPaymentItem
import com.ixtatia.ris.enterprise.mymap.ui.parking.items.ParkingPaymentMethodTypesList
import com.ixtatia.ris.enterprise.mymap.ui.poi.PicturesItem
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem

class ParkingDetailHelperImpl : ParkingDetailHelper {
    companion object {
        private const val NUMERIC_ZERO = 0
    }

    /**
     * Only the setter and getter touch this field, and item building never reads it, so it holds
     * whatever the caller last stored, including null.
     */
    private var parkingOffStreetPoint: ParkingOffStreetPoint? = null
    /**
     * Written only by getParkingDetailItems when a payment item is built. A call that builds none
     * leaves the previous value in place.
     */
    private var parkingPaymentItem: ParkingPaymentItem? = null

    override fun getParkingPaymentItem(): ParkingPaymentItem? = parkingPaymentItem

    override fun getParkingOffStreetPoint(): ParkingOffStreetPoint? = parkingOffStreetPoint

    override fun setParkingOffStreetPoint(data: ParkingOffStreetPoint?) {
        parkingOffStreetPoint = data
    }

    override fun getParkingDetailItems(
        context: Context,
        parkingPoint: ParkingPoint,
        feature: FeatureVisibilityCheckerAbstraction,
        listener: ParkingCallback,
        navigator: MapNavigator,
        spotAvailabilityHelper: SpotAvailabilityHelper
    ): List<MultipleRecyclerItem> {
        // The order of the builder calls below is the display order of the sections, and a null
        // result drops that section without leaving a gap.
        val items = ArrayList<MultipleRecyclerItem>()
        createParkingTime(context, parkingPoint)?.let {
            items.add(it)
        }

        createParkingAvailability(context, parkingPoint, feature, spotAvailabilityHelper)?.let {
            items.add(it)
        }

        createParkingOpeningHours(parkingPoint)?.let {
            items.add(it)
        }

        createParkingInfrastructure(parkingPoint, feature)?.let {
            items.add(it)
        }

        createParkingCostItem(parkingPoint)?.let {
            items.add(it)
        }

        createBookingItem(parkingPoint, feature, listener)?.let {
            items.add(it)
        }

        createAccessAndPayItem(parkingPoint, feature, listener)?.let {
            items.add(it)
        }

        // createParkingPaymentItem only yields ParkingPaymentItem instances, so any non-null
        // result here is both shown and remembered for getParkingPaymentItem.
        createParkingPaymentItem(context, parkingPoint, feature, listener)?.let {
            items.add(it)
            if (it is ParkingPaymentItem) {
                parkingPaymentItem = it
            }
        }

        createParkingCostMethod(context, parkingPoint)?.let {
            items.add(it)
        }

        createParkingGarageImage(navigator, parkingPoint, feature)?.let {
            items.add(it)
        }

        return items
    }

    /**
     * Always returns a footer item, even when neither contact nor provider data exists and its
     * inner list is empty.
     */
    override fun getParkingFooterItems(context: Context, parkingPoint: ParkingPoint, contactItemAvailable: Boolean): MultipleRecyclerItem {
        return createFooterDetails(context, parkingPoint, contactItemAvailable)
    }

    private fun createParkingTime(context: Context, parkingPoint: ParkingPoint): MultipleRecyclerItem? {
        // Parking open time for parking against offStreet parking point
        return parkingPoint.offStreetPoint?.openingTimes
            ?.takeIf { it.isNotEmpty() }
            ?.let { ParkingOpeningTime(context, parkingPoint) }
    }

    private fun createParkingOpeningHours(parkingPoint: ParkingPoint): MultipleRecyclerItem? {
        // Parking opening hours for parking against onStreet parking point
        return parkingPoint.onStreetPoint?.openingHours
            ?.takeIf { it.isNotEmpty() }
            ?.let { ParkingOpeningHourList(it) }
    }

    /**
     * The spot count decides visibility, and the free count only sets the flag. With 20 total and
     * 0 free, the item is shown with isSpotAvailable false. With a null or 0 total, no item is
     * built at all.
     */
    private fun createParkingAvailability(
        context: Context,
        parkingPoint: ParkingPoint,
        feature: FeatureVisibilityCheckerAbstraction,
        spotAvailabilityHelper: SpotAvailabilityHelper
    ): MultipleRecyclerItem? {
        return parkingPoint.totalParkingSpots
            ?.takeIf { it > NUMERIC_ZERO }
            ?.let {
                val isSpotAvailable = parkingPoint.availableParkingSpots > NUMERIC_ZERO
                ParkingAvailabilityItem(context, parkingPoint, spotAvailabilityHelper, isSpotAvailable, feature)
            }
    }

    /**
     * The section is skipped only when both the infrastructure list and the maximum entrance
     * height are null or empty. Either one alone is enough to show it.
     */
    private fun createParkingInfrastructure(parkingPoint: ParkingPoint, feature: FeatureVisibilityCheckerAbstraction): MultipleRecyclerItem? {
        val parkingOperatorInfraList = parkingPoint.offStreetPoint?.infrastructure
        val maxHeight = parkingPoint.offStreetPoint?.maxEntranceHeight
        if (parkingOperatorInfraList.isNullOrEmpty() && maxHeight.isNullOrEmpty()) {
            return null
        }
        // The automated valet parking flag is passed into the item rather than used to hide it.
        return ParkingInfrastructureList(parkingPoint, feature.isAutomatedValetParkingAvailable)
    }

    /**
     * The cost text is required. The per-hour value is picked by parking type and may be null when
     * the matching street point is absent; it is still passed through.
     */
    private fun createParkingCostItem(parkingPoint: ParkingPoint): MultipleRecyclerItem? {
        val parkingPointCost = parkingPoint.parkingCostText
        if (parkingPointCost.isNullOrEmpty())
            return null

        // OFFSTREET uses the price with currency from the off-street point. Every other type falls
        // back to the on-street price per hour.
        val costPerHour = if (parkingPoint.type == ParkingSpotsType.OFFSTREET) {
            parkingPoint.offStreetPoint?.pricePerHourWithCurrency
        } else {
            parkingPoint.onStreetPoint?.pricePerHour
        }
        return ParkingCostList(parkingPointCost, costPerHour, parkingPoint.type == ParkingSpotsType.OFFSTREET)
    }

    private fun createParkingCostMethod(context: Context, parkingPoint: ParkingPoint): MultipleRecyclerItem? {
        return parkingPoint.paymentMethods
            ?.takeIf { it.isNotEmpty() }
            ?.let { ParkingPaymentMethodTypesList(context, it) }
    }

    /**
     * The feature flag and a single usable URL both gate the item. When they pass, the whole list
     * goes to PicturesItem unfiltered, so for URLs ["", "a"] both entries are forwarded, empty one
     * included.
     */
    private fun createParkingGarageImage(
        mapNavigatorInterface: MapNavigator, parkingPoint: ParkingPoint,
        feature: FeatureVisibilityCheckerAbstraction
    ): MultipleRecyclerItem? {
        val images = parkingPoint.imageUrls?.takeIf { imageUrls ->
            imageUrls.any { imageUrl -> imageUrl.urlString.isNotEmpty() } && feature.isParkingGarageImageEnabled
        }
        return images?.let { PicturesItem(it, mapNavigatorInterface) }
    }

    /**
     * Yields a contact item only when the off-street point has contact data, titled from a string
     * resource. On-street points never produce one here.
     */
    private fun createContactItem(context: Context, parkingPoint: ParkingPoint): ParkingContactItem? {
        val operatorContact = parkingPoint.offStreetPoint?.contact
        operatorContact?.let {
            val contactTitle = context.getString(R.string.mystar_parking_operator_contact_title)
            return ParkingContactItem(it, contactTitle)
        } ?: return null
    }

    /**
     * Built only when provider data is present. Construction is delegated to getProvidedByItem in
     * this package.
     */
    private fun createProvidedByItem(context: Context, parkingPoint: ParkingPoint): MultipleRecyclerItem? {
        return parkingPoint.providerData?.let { getProvidedByItem(it, context) }
    }

    private fun createBookingItem(parkingPoint: ParkingPoint, feature: FeatureVisibilityCheckerAbstraction, listener: ParkingCallback): MultipleRecyclerItem? {
        return createOffStreetBookingItem(parkingPoint, feature, listener)
    }

    private fun createAccessAndPayItem(parkingPoint: ParkingPoint, feature: FeatureVisibilityCheckerAbstraction, listener: ParkingCallback): MultipleRecyclerItem? {
        return createAccessPaySettingsItem(parkingPoint, feature, listener)
    }

    /**
     * Exactly one of the two payment builders runs, chosen by type. Both apply the same onboarding
     * and impressum rules, but each checks its own street point and its own allow flag.
     */
    private fun createParkingPaymentItem(context: Context, parkingPoint: ParkingPoint, feature: FeatureVisibilityCheckerAbstraction, listener: ParkingCallback): MultipleRecyclerItem? {
        return if (parkingPoint.type == ParkingSpotsType.OFFSTREET) {
            createOffStreetPaymentItem(context, parkingPoint, feature, listener)
        } else {
            createOnStreetPaymentItem(context, parkingPoint, feature, listener)
        }
    }

    private fun createFooterDetails(context: Context, parkingPoint: ParkingPoint, isParkingOperatorAvailable: Boolean): ParkingDetailFooterItem {
        val footerList = getFooterDetails(context, parkingPoint, isParkingOperatorAvailable)
        return ParkingDetailFooterItem(footerList)
    }

    /**
     * The contact item comes first and only when the caller reports an operator as available. The
     * provided-by item follows whenever provider data exists.
     */
    private fun getFooterDetails(context: Context, parkingPoint: ParkingPoint, isParkingOperatorAvailable: Boolean): List<MultipleRecyclerItem> {
        val footerItem = ArrayList<MultipleRecyclerItem>()
        if (isParkingOperatorAvailable) {
            createContactItem(context, parkingPoint)?.let { footerItem.add(it) }
        }
        createProvidedByItem(context, parkingPoint)?.let { footerItem.add(it) }
        return footerItem
    }

    private fun createOnStreetPaymentItem(
        context: Context, parkingPoint: ParkingPoint,
        featureVisibilityChecker: FeatureVisibilityCheckerAbstraction,
        listener: ParkingCallback
    ): ParkingPaymentItem? {
        val paymentListItem = parkingPoint.onStreetPoint
        // A missing on-street point and a point with payment disallowed are treated the same,
        // because the comparison with true rejects both null and false.
        if (paymentListItem?.isPaymentAllowed != true || !featureVisibilityChecker.isOnStreetPaymentAllowed) {
            return null
        }

        val onBoardingEnabled = isOnboardingPaymentSettingsAllowed(featureVisibilityChecker, parkingPoint)
        // The impressum flag is read by its feature key and passed to the item unchanged.
        val impressumEnabled = featureVisibilityChecker.isFeatureVisible("ris-mystar-parkopedia-impressum")
        return ParkingPaymentItem(context, onBoardingEnabled, impressumEnabled, parkingPoint, listener)
    }

    private fun createOffStreetPaymentItem(
        context: Context,
        parkingPoint: ParkingPoint,
        featureVisibilityChecker: FeatureVisibilityCheckerAbstraction,
        listener: ParkingCallback
    ): ParkingPaymentItem? {
        val paymentListItem = parkingPoint.offStreetPoint
        // Mirrors the on-street check but uses the off-street point and the off-street payment
        // flag.
        if (paymentListItem?.isPaymentAllowed != true || !featureVisibilityChecker.isOffStreetPaymentAllowed) {
            return null
        }

        val onBoardingEnabled = isOnboardingPaymentSettingsAllowed(featureVisibilityChecker, parkingPoint)
        val impressumEnabled = featureVisibilityChecker.isFeatureVisible("ris-mystar-parkopedia-impressum")
        return ParkingPaymentItem(context, onBoardingEnabled, impressumEnabled, parkingPoint, listener)
    }

    /**
     * Checks whether onboarding is enabled for the payment settings. For an off street point this also
     * requires autoEnabled, unless on street payment onboarding is enabled.
     */
    private fun isOnboardingPaymentSettingsAllowed(
        featureVisibilityChecker: FeatureVisibilityCheckerAbstraction, parkingPoint: ParkingPoint
    ): Boolean {

        // Neither onboarding flag on means no onboarding, whatever the point's data.
        if (!featureVisibilityChecker.isOnboardingAccessPayEnabled && !featureVisibilityChecker.isOnboardingOnstreetPaymentEnabled) {
            return false
        }

        // True when there is no off-street point, when the off-street point has autoEnabled set,
        // or when on-street payment onboarding is on. For example, an off-street point with
        // autoEnabled false gets true only if the on-street onboarding flag is set. The null check
        // on the left means the forced unwrap is reached only for a present point.
        return !(parkingPoint.offStreetPoint != null && !parkingPoint.offStreetPoint?.autoEnabled!!)
                || featureVisibilityChecker.isOnboardingOnstreetPaymentEnabled

    }

    /**
     * Booking needs both the point's isBookingAllowed set to true and the off-street reservation
     * flag. The onboarding flag only sets the item's enabled state and does not hide it.
     */
    private fun createOffStreetBookingItem(parkingPoint: ParkingPoint, feature: FeatureVisibilityCheckerAbstraction, listener: ParkingCallback): BookingItem? {
        val bookingListItem = parkingPoint.offStreetPoint
        if (bookingListItem?.isBookingAllowed != true)
            return null

        if (!feature.isOffStreetReservationAllowed) {
            return null
        }
        val enabled = feature.isOnboardingOffstreetReservationEnabled
        // The first lambda forwards the clicked booking entry together with this parking point.
        // The second lambda opens reservation settings.
        return BookingItem(enabled, { listener.onBookingClicked(parkingPoint, it) }, { listener.onReservationSettingsClicked() })
    }

    private fun createAccessPaySettingsItem(parkingPoint: ParkingPoint, feature: FeatureVisibilityCheckerAbstraction, listener: ParkingCallback): AccessPaySettingsItem? {
        val accessPayListItem = parkingPoint.offStreetPoint

        // All three conditions must hold: the off-street point is present, autoEnabled is set, and
        // the access-and-pay onboarding flag is on. If any one fails, the section is left out.
        if (accessPayListItem == null || !accessPayListItem.autoEnabled || !feature.isOnboardingAccessPayEnabled) {
            return null
        }

        return AccessPaySettingsItem { listener.onAccessPaySettingsClicked() }
    }

}
