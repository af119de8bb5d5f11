/*
 * Joins two service-warning sources behind one HomeWarningStatus so the home screen sees a single
 * service warning. One source is chosen as delegate at construction: the aftersales warning when
 * it reports itself enabled for the vehicle, otherwise the overdue warning. Every member except
 * the alerts subtitle forwards to that delegate. The subtitle is built here from the current
 * aftersales offer, whichever delegate is active, and only when its feature flag is visible.
 */
package com.ixtatia.mycar.screen.hometab.items.warnings.status

import android.content.Context
import com.ixtatia.mycar.R
import com.ixtatia.mycar.aftersales.AftersalesInfoProvider
import com.ixtatia.mycar.aftersales.data.domain.model.offers.isOfferLetter
import com.ixtatia.mycar.aftersales.data.domain.model.offers.isOfferWithPrice
import com.ixtatia.mycar.screen.hometab.items.warnings.HomeWarningPriority
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker

internal class ServiceWarningStatus(
    aftersalesNextServiceWarningStatus: AftersalesNextServiceWarningStatus,
    serviceOverdueHomeWarningStatus: ServiceOverdueHomeWarningStatus,
    private val aftersalesInfoProvider: AftersalesInfoProvider,
    private val featureVisibilityChecker: FeatureVisibilityChecker
) : HomeWarningStatus {

    /**
     * featureEnabledForVehicle is checked only once. The getters below re-read the delegate on
     * each access, but that delegate never changes for the life of this object.
     */
    private val delegate: HomeWarningStatus = if (aftersalesNextServiceWarningStatus.featureEnabledForVehicle())
        aftersalesNextServiceWarningStatus
    else
        serviceOverdueHomeWarningStatus


    override val priority: HomeWarningPriority
        get() = delegate.priority

    override val isWarningActive: Boolean
        get() = delegate.isWarningActive

    override fun getAlertsState(context: Context) = delegate.getAlertsState(context)

    override val iconRes: Int
        get() = delegate.iconRes

    override val alertsTitleRes: Int
        get() = delegate.alertsTitleRes

    /**
     * Returns null when the flag is off, when there is no offer, or when the offer is neither a
     * letter nor a priced offer with days left.
     */
    override fun getAlertsSubtitle(context: Context): String? {
        if (!featureVisibilityChecker.isFeatureVisible("ris-mystar-aftersales-lead-offers-next-service-warning")) {
            return null
        }
        // Reads the flow's value at the moment of the call and does not wait for an offer to
        // arrive, so a not-yet-loaded offer gives no subtitle.
        return when (val offer = aftersalesInfoProvider.offersFlow.value) {
            null -> null
            else -> {
                when {
                    // The letter check comes first, so an offer that also carries a price still
                    // gets the letter subtitle.
                    offer.isOfferLetter() -> {
                        context.getString(R.string.mystar_home_alerts_maintenance_lead_offer_letter_subtitle)
                    }
                    // remainingDays must be positive. For example, 5 fills the string with "5" and
                    // the price with currency, while 0 falls through to null.
                    offer.isOfferWithPrice() && offer.remainingDays > 0 -> {
                        context.getString(
                            R.string.mystar_home_alerts_maintenance_lead_offer_with_price_subtitle,
                            offer.remainingDays.toString(),
                            offer.totalCustPriceWithCurrency
                        )
                    }
                    else -> {
                        null
                    }
                }
            }
        }
    }

    override fun getHomeWarningTitle(context: Context) = delegate.getHomeWarningTitle(context)

    override fun getLeafPageNavigationCommand(openedFromMultipleWarningsLp: Boolean) =
        delegate.getLeafPageNavigationCommand(openedFromMultipleWarningsLp)

    override val updateTime: Long
        get() = delegate.updateTime

    override val trackingLinkName get() = delegate.trackingLinkName

}
