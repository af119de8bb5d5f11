package com.ixtatia.mycar.screen.leafpage.wallbox.global.buyonline

import com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.repository.MyWallBoxesRepository
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.ris.enterprise.shared.features.LaunchDarklyKeys
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult

/**
 * A page that shows the wallbox redirect buttons: the pre-check shows when its feature is on, the
 * shop when its feature is on and the user has no wallbox yet.
 */
interface RedirectElement {

    suspend fun getButtonConfigs(
        featureVisibilityChecker: FeatureVisibilityChecker,
        myWallBoxesRepository: MyWallBoxesRepository
    ): RedirectButtonConfigs {
        val preCheckVisible = featureVisibilityChecker.isFeatureVisible(LaunchDarklyKeys.LD_WALLBOX_PRE_CHECK_KEY)
        val buyOnlineVisible = featureVisibilityChecker.isFeatureVisible(LaunchDarklyKeys.LD_WALLBOX_BUY_ONLINE_KEY) &&
            (myWallBoxesRepository.getAllWallBoxes() as? MBResult.Success)?.data?.isEmpty() == true
        return RedirectButtonConfigs(PreCheckConfig(preCheckVisible), BuyOnlineConfig(buyOnlineVisible))
    }
}
