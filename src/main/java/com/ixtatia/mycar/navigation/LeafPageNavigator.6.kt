package com.ixtatia.mycar.navigation

import com.ixtatia.mbappfamily.menu.MBAppFamilyActivity
import com.ixtatia.mycar.screen.leafpage.appconfigurator.AppConfiguratorDialog
import com.ixtatia.mycar.screen.leafpage.appconfigurator.data.AppProduct
import com.ixtatia.mycar.screen.leafpage.appconfigurator.detail.AppConfiguratorDetailDialog
import com.ixtatia.mycar.screen.leafpage.ownersinfo.OwnersInfoDialog
import com.ixtatia.mycar.screen.leafpage.spa.SpaContainerDialog
import com.ixtatia.mycar.screen.leafpage.wallbox.china.data.ChinaWallBoxItemBody
import com.ixtatia.mycar.screen.leafpage.wallbox.china.qrscan.ChinaWallBoxQrScanDialog
import com.ixtatia.mycar.screen.leafpage.wallbox.china.settings.ChinaWallBoxSettingsDialog
import com.ixtatia.mycar.screen.leafpage.wallbox.china.v2.edit.ChinaWallBoxEditDialog
import com.ixtatia.mycar.screen.leafpage.wallbox.china.v2.home.NewChinaWallBoxDialog
import com.ixtatia.mycar.screen.leafpage.wallbox.china.v2.register.NewChinaWallBoxRegisterDialog
import com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.repository.models.MyWallBox
import com.ixtatia.mycar.screen.leafpage.wallbox.global.otaupdates.WallboxOtaUpdatesDialog
import com.ixtatia.mycar.screen.leafpage.wallbox.global.qrscan.AddWallBoxQrScanDialog
import com.ixtatia.mycar.screen.leafpage.wallbox.global.scheduledcharging.WallboxScheduledChargingDialog
import com.ixtatia.mycar.screen.leafpage.wallbox.global.settings.WallBoxSettingsDialog
import com.ixtatia.mycar.screen.leafpage.wallbox.global.usermanagement.add.WallboxAddSharedUserDialog
import com.ixtatia.mycar.screen.leafpage.wallbox.global.usermanagement.list.WallboxUserManagementDialog
import com.ixtatia.mycar.screen.leafpage.whatisnew.WhatIsNewFeatureConfig
import com.ixtatia.mycar.screen.leafpage.whatisnew.whatisnewfeature.WhatIsNewFeatureDialog
import com.ixtatia.mycar.screen.leafpage.whatisnew.whatisnewoverview.WhatIsNewOverviewDialog
import com.ixtatia.mycar.screen.shared.basedialog.DialogParams
import com.ixtatia.mycar.usfeature.routines.screens.landing.RoutinesDialog
import com.ixtatia.mycar.usfeature.routines.screens.onboarding.OnboardingRoutinesDialog
import com.ixtatia.ris.enterprise.mymap.features.spa.SpaConfigType
import com.ixtatia.ris.enterprise.shared.tracking.homecards.WhatIsNewEvent
import com.ixtatia.ris.enterprise.shared.ui.WebData
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import org.koin.core.component.KoinComponent

/**
 * Each leaf page is shown on the activity's fragment manager under a fixed tag. The "already open"
 * checks below look up the same tags, so a tag must stay identical wherever it is used.
 */
class LeafPageNavigator(
    private val mbAppFamilyActivity: MBAppFamilyActivity
) : KoinComponent, ILeafPageNavigator {

    companion object {
        private const val LEAFPAGE_SPA_CONTAINER = "leafpage-spa-container"
    }

    fun navigateToAddWallboxQrScanScreen(asSubLeafPage: Boolean, isAnimationRequired: Boolean) {
        // When this feature is visible, the onboarding flow fully replaces the QR scan. The return
        // keeps both screens from opening.
        if (featureVisibilityChecker.isFeatureVisible("ris-mystar-location-based-smart-charging-new-wallbox-onboarding")) {
            navigateToMbcxWallboxOnboarding(
                DialogParams(
                    asSubLeafPage,
                    isAnimationRequired,
                    "WALLBOX_ONBOARDING"
                )
            )
            return
        }
        navigateToScreen(AddWallBoxQrScanDialog(), "leafpage-wall-box-qr-scan", asSubLeafPage)
    }

    fun navigateToWallboxSettings(wallbox: MyWallBox?, asSubLeafPage: Boolean = false) {
        navigateToScreen(WallBoxSettingsDialog.newInstance(wallbox), "leafpage-wall-settings", asSubLeafPage)
    }

    fun navigateToWallboxOtaUpdates(wallbox: MyWallBox, asSubLeafPage: Boolean = false) {
        navigateToScreen(WallboxOtaUpdatesDialog.newInstance(wallbox), "leafpage-wall-box-ota-updates", asSubLeafPage)
    }

    fun navigateToWallboxUserManagement(wallbox: MyWallBox) {
        navigateTo(WallboxUserManagementDialog.newInstance(wallbox), "leafpage-wall-box-user-managment")
    }

    fun navigateToWallboxUserManagementAddUser(wallbox: MyWallBox) {
        navigateTo(
            WallboxAddSharedUserDialog.newInstance(wallbox),
            "leafpage-wall-box-user-managment-add-user"
        )
    }

    fun navigateToWallboxScheduledCharging(wallbox: MyWallBox, asSubLeafPage: Boolean) {
        navigateToScreen(WallboxScheduledChargingDialog.newInstance(wallbox), "leafpage-wall-box-scheduled-charging", asSubLeafPage)
    }

    fun navigateToWhatIsNewFeature(
        config: List<WhatIsNewFeatureConfig>,
        asSubLeafPage: Boolean = false
    ) {
        // A single config opens its feature dialog directly, and several configs open the
        // overview. An empty list logs and returns before tracking, so the card click is counted
        // only when a dialog was requested.
        when {
            config.size == 1 -> navigateToWhatIsNewFeatureDialog(config.first(), asSubLeafPage)
            config.size > 1 -> navigateToWhatIsNewOverviewDialog(config, asSubLeafPage)
            else -> {
                MyStarLogger.w(
                    "Not able to show WhatIsNewFeatureDialog, because config is empty",
                    "LeafPageNavigator"
                )
                return
            }
        }
        WhatIsNewEvent.WhatIsNewCardClicked.trackEvent()
    }

    internal fun navigateToWhatIsNewFeatureDialog(
        config: WhatIsNewFeatureConfig,
        asSubLeafPage: Boolean = false
    ) {
        navigateToScreen(WhatIsNewFeatureDialog.newInstance(config), "leafpage-what-is-new", asSubLeafPage)
    }

    internal fun navigateToWhatIsNewOverviewDialog(
        config: List<WhatIsNewFeatureConfig>,
        asSubLeafPage: Boolean = false
    ) {
        navigateToScreen(WhatIsNewOverviewDialog.newInstance(config), "leafpage-what-is-new-overview", asSubLeafPage)
    }

    fun navigateToCommentSpaScreen(asSubLeafPage: Boolean, data: WebData) {
        // While the vehicle battery leaf page is last in the stack, nothing is shown and no tap is
        // tracked.
        if (isLeafPageLastInStack("leafpage-zev-vehiclebattery")) {
            return
        }
        // When spaConfig.get returns null, no screen is shown or tracked, but the tap event below
        // is still sent.
        spaConfig.get(asSubLeafPage, data, SpaConfigType.CHINA_COMMENT)?.let {
            screenViewTracker.trackScreenView(it)
            it.show(mbAppFamilyActivity.supportFragmentManager, "leafpage-comment-spa")
        }
        SpaEvent.CommentTapped.trackEvent()
    }

    fun navigateToSurroundingInfoSpaScreen(
        asSubLeafPage: Boolean,
        data: WebData
    ) {
        // Same guard as the comment SPA: the battery leaf page on top blocks both the screen and
        // the tap event.
        if (isLeafPageLastInStack("leafpage-zev-vehiclebattery")) {
            return
        }
        // A null config skips showing and screen tracking, while SurroundingInfoItemTapped is
        // still tracked.
        spaConfig.get(asSubLeafPage, data, SpaConfigType.CHINA_SURROUNDING_INFO)?.let {
            screenViewTracker.trackScreenView(it)
            it.show(mbAppFamilyActivity.supportFragmentManager, "leafpage-surrounding-info-spa")
        }
        SpaEvent.SurroundingInfoItemTapped.trackEvent()
    }

    fun navigateToChinaWallBoxScreen(refresh: Boolean, asSubLeafPage: Boolean, message: String?) {
        // An already open wallbox dialog is refreshed or closed instead of opening a new one
        for (fragment in mbAppFamilyActivity.supportFragmentManager.fragments) {
            // This prefix also matches the settings, register, edit and qr-scan tags. The as? cast
            // skips those, so only a NewChinaWallBoxDialog is refreshed or closed. Any other
            // fragment lets the loop go on, and a new dialog is opened after it.
            if (fragment.tag?.startsWith("leafpage-china-wallbox") == true) {
                val leafPageActivityDialog = fragment as? NewChinaWallBoxDialog
                leafPageActivityDialog?.let { dialog ->
                    if (refresh) {
                        dialog.onRefresh(message)
                    } else {
                        dialog.onCloseButtonClicked()
                    }
                    // This leaves the whole function after the first matching dialog, so an open
                    // wallbox home page never gets a second instance.
                    return
                }
            }
        }
        // initUi receives asSubLeafPage before the dialog is handed to navigateToScreen with the
        // same flag.
        val screen = NewChinaWallBoxDialog().apply { initUi(asSubLeafPage) }
        navigateToScreen(screen, "leafpage-china-wallbox", asSubLeafPage)
    }

    fun navigateToChinaWallBoxSettingsScreen(refresh: Boolean, message: String?, asSubLeafPage: Boolean) {
        for (fragment in mbAppFamilyActivity.supportFragmentManager.fragments) {
            // A matching settings dialog is reused only when refresh is true. With refresh false,
            // the loop finishes and a new settings dialog is shown even if one is already open.
            if (fragment.tag?.startsWith("leafpage-china-wallbox-settings") == true) {
                (fragment as? ChinaWallBoxSettingsDialog)?.let { dialog ->
                    if (refresh) {
                        dialog.onRefresh(message)
                        return
                    }
                }
            }
        }

        val screen = ChinaWallBoxSettingsDialog().apply { initUi(asSubLeafPage) }
        navigateToScreen(screen, "leafpage-china-wallbox-settings", asSubLeafPage)
    }

    fun navigateToChinaWallBoxQrScanScreen(asSubLeafPage: Boolean) {
        navigateToScreen(ChinaWallBoxQrScanDialog(), "leafpage-china-wallbox-qr-scan", asSubLeafPage)
    }

    fun navigateToNewChinaWallBoxBundleScreen(
        fromPage: String = "",
        qrText: String = "",
        asSubLeafPage: Boolean
    ) {
        for (fragment in mbAppFamilyActivity.supportFragmentManager.fragments) {
            // An open register dialog receives the new qrText through onRefresh. In that case
            // fromPage is not passed on, and no new dialog is created.
            if (fragment.tag?.startsWith("leafpage-china-wallbox-register") == true) {
                (fragment as? NewChinaWallBoxRegisterDialog)?.let { dialog ->
                    dialog.onRefresh(qrText)
                    return
                }
            }
        }

        val screen = NewChinaWallBoxRegisterDialog.newInstance(qrText, fromPage)
            .apply { initUi(asSubLeafPage) }
        navigateToScreen(screen, "leafpage-china-wallbox-register", asSubLeafPage)
    }

    fun navigateToChinaWallBoxEditScreen(
        wallBox: ChinaWallBoxItemBody,
        asSubLeafPage: Boolean
    ) {
        val screen = ChinaWallBoxEditDialog.newInstance(wallBox).apply { initUi(asSubLeafPage) }
        navigateToScreen(screen, "leafpage-china-wallbox-edit", asSubLeafPage)
    }

    fun navigateToAppConfiguratorScreen(refresh: Boolean, asSubLeafPage: Boolean) {
        // Once a fragment exists under this exact tag, the method always returns here. If that
        // fragment is not an AppConfiguratorDialog, nothing is refreshed or closed, and no new
        // dialog is opened either.
        if (isLeafPageAlreadyOpen("leafpage-app-configurator")) {
            val dialog = mbAppFamilyActivity.supportFragmentManager.findFragmentByTag("leafpage-app-configurator")
            (dialog as? AppConfiguratorDialog)?.apply {
                if (refresh) {
                    onRefresh()
                } else {
                    onCloseButtonClicked()
                }
            }
            return
        }

        val screen = AppConfiguratorDialog().apply {
            initUi(asSubLeafPage)
        }
        navigateToScreen(screen, "leafpage-app-configurator", asSubLeafPage)
    }

    fun navigateToAppConfiguratorDetailScreen(
        refresh: Boolean,
        asSubLeafPage: Boolean,
        appProduct: AppProduct
    ) {
        // Same rule as the configurator page. When the detail page is already open, the appProduct
        // passed in is not used; the open dialog is only refreshed or closed.
        if (isLeafPageAlreadyOpen("leafpage-app-configurator-detail")) {
            val dialog = mbAppFamilyActivity.supportFragmentManager.findFragmentByTag("leafpage-app-configurator-detail")
            (dialog as? AppConfiguratorDetailDialog)?.apply {
                if (refresh) {
                    onRefresh()
                } else {
                    onCloseButtonClicked()
                }
            }
            return
        }

        val screen = AppConfiguratorDetailDialog(appProduct).apply {
            initUi(asSubLeafPage)
        }
        navigateToScreen(screen, "leafpage-app-configurator-detail", asSubLeafPage)
    }

    fun navigateToOwnersInfoDialog(asSubLeafPage: Boolean) {
        navigateToScreen(OwnersInfoDialog(), "leafpage-owners-info", asSubLeafPage)
    }

    fun navigateToSpaContainerScreen(refresh: Boolean, asSubLeafPage: Boolean, deepLink: String? = null) {
        // An open container is never replaced. deepLink is only applied when the container is
        // created fresh below.
        if (isLeafPageAlreadyOpen(LEAFPAGE_SPA_CONTAINER)) {
            val dialog = mbAppFamilyActivity.supportFragmentManager.findFragmentByTag(LEAFPAGE_SPA_CONTAINER)
            (dialog as? AppConfiguratorDetailDialog)?.apply {
                if (refresh) {
                    onRefresh()
                } else {
                    onCloseButtonClicked()
                }
            }
            return
        }

        val screen = SpaContainerDialog(deepLink).apply {
            initUi(asSubLeafPage)
        }
        navigateToScreen(
            screen,
            LEAFPAGE_SPA_CONTAINER,
            asSubLeafPage
        )
    }

    fun navigateToRoutinesDialog(asSubLeafPage: Boolean) {
        navigateTo(OnboardingRoutinesDialog(), "leafpage-routines", asSubLeafPage)
    }

    fun navigateToRoutinesLandingDialog(asSubLeafPage: Boolean) {
        navigateTo(RoutinesDialog(), "leafpage-routines-landing", asSubLeafPage)
    }
}
