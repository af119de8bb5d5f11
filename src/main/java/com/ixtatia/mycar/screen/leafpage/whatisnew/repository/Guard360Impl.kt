/*
 * Builds the what's-new configuration for the Guard 360 feature from the current service states.
 * Bullet points come from readiness and activation checks on ServiceIdChecker. The action button
 * appears only when at least one of the four listed services could be activated or purchased.
 * Services 554 and 723 are treated as alternatives: activating either one affects the collision
 * bullet and the other's availability.
 */
package com.ixtatia.mycar.screen.leafpage.whatisnew.repository

import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.whatisnew.WhatIsNewBulletPoint
import com.ixtatia.mycar.screen.leafpage.whatisnew.WhatIsNewFeatureConfig
import com.ixtatia.mycar.screen.leafpage.whatisnew.whatisnewfeature.HighlightType
import com.ixtatia.mycar.screen.shared.featurevisibility.service.ServiceIdChecker
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class Guard360Impl : KoinComponent {

    /**
     * Koin resolves this lazily on first access, so a ServiceIdChecker definition must be
     * registered before createFeatureConfig is called.
     */
    private val serviceIdChecker: ServiceIdChecker by inject()

    fun createFeatureConfig(): WhatIsNewFeatureConfig {
        // This one list feeds both the availability check and the relatedServiceIds carried by the
        // button action.
        val guard360ServiceIds = mutableListOf(748, 793, 554, 723)
        // A null buttonAction means the config carries no action at all when every listed service
        // is unavailable.
        return WhatIsNewFeatureConfig(
            feature = WhatIsNewFeatureType.GUARD_360,
            titleRes = R.string.mystar_leafpage_feature_hint_detail_guard_360_header_title,
            descriptionRes = R.string.mystar_leafpage_feature_hint_detail_guard_360_header_subtitle,
            headerPicture = R.drawable.bg_guard360_header,
            thumbnailPicture = R.drawable.ic_guard360_thumbnail,
            bulletPoints = whatIsNewBulletPoints(serviceIdChecker),
            buttonAction = if (atLeastOneServiceAvailable(serviceIdChecker, guard360ServiceIds))
                WhatIsNewGoToAction(
                    stringActionRes = R.string.mystar_leafpage_feature_hint_detail_guard_360_activate_services_action_button_title,
                    stringActivateRes = R.string.mystar_leafpage_feature_hint_detail_guard_360_activate_services_action_button_title,
                    relatedServiceIds = guard360ServiceIds
                )
            else
                null
        )
    }

    /**
     * Bullets are appended in a fixed order (collision, 748, 793), each only when its readiness
     * check passes. If nothing is ready, the result is an empty list.
     */
    private fun whatIsNewBulletPoints(serviceIdChecker: ServiceIdChecker): List<WhatIsNewBulletPoint> {
        val bulletPoints = mutableListOf<WhatIsNewBulletPoint>()

        // The collision bullet is gated by a dedicated readiness check rather than a per-id
        // isServiceReady call.
        if (serviceIdChecker.isCollisionDetectionReady()) {
            // The highlight type and isClickable use the same condition. For example, with 554
            // activated and 723 not, the type is CollisionDetection and the bullet is clickable;
            // with neither activated, the type is Unknown and it is not clickable.
            val highlightType = if (isServiceActivated(serviceIdChecker, 723) ||
                isServiceActivated(serviceIdChecker, 554)
            ) {
                HighlightType.CollisionDetection
            } else {
                HighlightType.Unknown
            }
            bulletPoints.add(
                WhatIsNewBulletPoint(
                    titleRes = R.string.mystar_leafpage_feature_hint_detail_guard_360_step_one_title,
                    descriptionRes = R.string.mystar_leafpage_feature_hint_detail_guard_360_step_one_description,
                    icon = R.drawable.ic_collision,
                    type = highlightType,
                    isClickable = isServiceActivated(serviceIdChecker, 723) ||
                        isServiceActivated(serviceIdChecker, 554)
                )
            )
        }
        if (serviceIdChecker.isServiceReady(748)) {
            // As with the other bullets, a ready but not activated service still shows, with an
            // Unknown highlight and no click.
            val highlightType = if (isServiceActivated(serviceIdChecker, 748)) {
                HighlightType.EmergencyKeyDeactivation
            } else {
                HighlightType.Unknown
            }
            bulletPoints.add(
                WhatIsNewBulletPoint(
                    titleRes = R.string.mystar_leafpage_feature_hint_detail_guard_360_step_two_title,
                    descriptionRes = R.string.mystar_leafpage_feature_hint_detail_guard_360_step_two_description,
                    icon = R.drawable.ic_remotekey_status,
                    type = highlightType,
                    isClickable = isServiceActivated(serviceIdChecker, 748)
                )
            )
        }
        if (serviceIdChecker.isServiceReady(793)) {
            val highlightType = if (isServiceActivated(serviceIdChecker, 793)) {
                HighlightType.StolenVehicleHelp
            } else {
                HighlightType.Unknown
            }
            bulletPoints.add(
                WhatIsNewBulletPoint(
                    titleRes = R.string.mystar_leafpage_feature_hint_detail_guard_360_step_three_title,
                    descriptionRes = R.string.mystar_leafpage_feature_hint_detail_guard_360_step_three_description,
                    icon = R.drawable.ic_shortcut_stolen_vehicle_help,
                    type = highlightType,
                    isClickable = isServiceActivated(serviceIdChecker, 793)
                )
            )
        }
        return bulletPoints
    }

    /**
     * Pure pass-through, kept so every activation check reads the same way inside this class.
     */
    private fun isServiceActivated(serviceIdChecker: ServiceIdChecker, serviceId: Int): Boolean =
        serviceIdChecker.isServiceActivated(serviceId)

    /**
     * Available means the service can be activated or bought. Its current activation state is not
     * consulted here.
     */
    private fun isServiceAvailable(serviceIdChecker: ServiceIdChecker, serviceId: Int): Boolean =
        serviceIdChecker.couldServiceActivate(serviceId) || serviceIdChecker.canPurchaseService(serviceId)

    // Services 554 and 723 only count as available while the other one is not activated
    private fun atLeastOneServiceAvailable(serviceIdChecker: ServiceIdChecker, serviceIds: List<Int>): Boolean =
        serviceIds.any { serviceId ->
            when (serviceId) {
                // Example: 554 is purchasable but 723 is already activated, so 554 counts as
                // unavailable. The any check then moves on to 723, which still needs its own
                // availability.
                554 -> isServiceAvailable(serviceIdChecker, serviceId) &&
                    !isServiceActivated(serviceIdChecker, 723)
                // Mirror of the 554 rule, so once either service is activated, neither one alone
                // makes the button appear.
                723 -> isServiceAvailable(serviceIdChecker, serviceId) &&
                    !isServiceActivated(serviceIdChecker, 554)
                else -> isServiceAvailable(serviceIdChecker, serviceId)
            }
        }
}
