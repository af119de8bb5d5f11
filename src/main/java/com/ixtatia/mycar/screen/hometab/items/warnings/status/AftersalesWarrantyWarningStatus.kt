/*
 * Builds the home-screen warranty warning, active only when the feature flag is visible, the
 * warranty status is EXPIRE_SOON and the car status marks the user as owner. Unlike the sibling
 * statuses, the warranty status is not stored. warrantyStatus and isWarrantyWarningActive read the
 * provider's flow on each access, so trackingLinkName can follow newer values while
 * isWarningActive stays as computed in init.
 */
package com.ixtatia.mycar.screen.hometab.items.warnings.status

import android.content.Context
import com.ixtatia.mycar.R
import com.ixtatia.mycar.aftersales.AftersalesInfoProvider
import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.servicecontracts.common.ServiceContractStatus
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatus
import com.ixtatia.mycar.screen.hometab.items.warnings.HomeWarningPriority
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import org.koin.core.component.KoinComponent

private const val AFTERSALES_WARRANTY_WARNING_FEATURE_NAME =
    "ris-mystar-aftersales-warranty-home-screen-warning"

internal class AftersalesWarrantyWarningStatus(
    private val aftersalesInfoProvider: AftersalesInfoProvider,
    private val carStatus: CarStatus?,
    featureVisibilityChecker: FeatureVisibilityChecker
) : HomeWarningStatus, KoinComponent {

    override val isWarningActive: Boolean
    override val priority = HomeWarningPriority.SOFT
    override val alertsTitleRes: Int
        get() = R.string.mystar_home_alerts_warranty_title
    override val iconRes: Int
        get() = R.drawable.ic_warranty

    init {
        // isWarrantyWarningActive is a getter without a backing field, so it can be read here even
        // though it is declared further down.
        isWarningActive = featureVisibilityChecker.isFeatureVisible(AFTERSALES_WARRANTY_WARNING_FEATURE_NAME)
                && isWarrantyWarningActive
    }

    override val updateTime: Long = 0

    private val warrantyStatus: ServiceContractStatus?
        get() = aftersalesInfoProvider.warrantyFlow.value?.status

    override val trackingLinkName: String
        get() = warrantyStatus?.let { state ->
            "warranty_${state.name.lowercase()}"
        } ?: "warranty"

    private val isWarrantyWarningActive: Boolean
        get() {
            val warrantyExpiresSoon =
                aftersalesInfoProvider.warrantyFlow.value?.status == ServiceContractStatus.EXPIRE_SOON
            // A null car status, vehicle info or owner flag counts as not the owner, so the
            // warning stays off.
            return warrantyExpiresSoon && (carStatus?.vehicleInfo?.isOwner ?: false)
        }

    /**
     * Fixed text for the expire-soon case, returned whatever the current warranty status is.
     */
    override fun getAlertsState(context: Context): String =
        context.getString(R.string.mystar_home_alerts_warranty_expires_soon_status)

    override fun getHomeWarningTitle(context: Context): String =
        context.getString(R.string.mystar_home_alerts_warranty_expires_soon_title)

    override fun getLeafPageNavigationCommand(openedFromMultipleWarningsLp: Boolean): Command.Navigation.LeafPage.AftersalesWarranty =
        Command.Navigation.LeafPage.AftersalesWarranty(openedFromMultipleWarningsLp)
}
