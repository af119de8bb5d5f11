/*
 * Translates the app's selected region and stage into the kit's own region and stage values. Both
 * properties read AppFamilyRepo again on every access, so a changed selection shows up right away.
 */
package com.ixtatia.mycar.shared.helper

import com.ixtatia.mbreachmekit.data.config.MBZalriDexKitRegion
import com.ixtatia.mbreachmekit.data.config.MBZalriDexKitStage
import com.ixtatia.mbreachmekit.data.config.MBZalriDexKitStageRegionProvider
import com.ixtatia.ris.enterprise.shared.sdkwrapper.appfamily.AppFamilyRepo
import mercedesbenz.data.common.configuration.Region
import mercedesbenz.data.common.configuration.Stage

class ZalriDexStageProvider  : MBZalriDexKitStageRegionProvider {
    override val region: MBZalriDexKitRegion
        get() = when(AppFamilyRepo.selectedRegion()) {
            Region.ECE -> MBZalriDexKitRegion.ECE
            Region.AMAP -> MBZalriDexKitRegion.AMAP
            Region.CN -> MBZalriDexKitRegion.CN
            else -> {
                MBZalriDexKitRegion.ECE
            }
        }

    /**
     * NON_PROD maps to INT, and any unlisted stage also resolves to INT, so only PROD gives PROD.
     */
    override val stage: MBZalriDexKitStage
        get() = when(AppFamilyRepo.selectedStage()) {
            Stage.NON_PROD -> MBZalriDexKitStage.INT
            Stage.PROD -> MBZalriDexKitStage.PROD
            else -> MBZalriDexKitStage.INT
        }
}
