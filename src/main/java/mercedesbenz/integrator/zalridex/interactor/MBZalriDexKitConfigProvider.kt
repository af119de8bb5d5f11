/*
 * Maps the app's selected region and stage to the kit's own enums. Both getters read MBAppFamily
 * on every access, so each read reflects the current selection rather than a value fixed at
 * construction.
 */
package mercedesbenz.integrator.zalridex.interactor

import com.ixtatia.mbappfamily.app.MBAppFamily
import com.ixtatia.mbreachmekit.data.config.MBZalriDexKitRegion
import com.ixtatia.mbreachmekit.data.config.MBZalriDexKitStage
import com.ixtatia.mbreachmekit.data.config.MBZalriDexKitStageRegionProvider
import mercedesbenz.data.common.configuration.Region
import mercedesbenz.data.common.configuration.Stage

class MBZalriDexKitConfigProvider : MBZalriDexKitStageRegionProvider {

    override val region: MBZalriDexKitRegion
        get() = when (MBAppFamily.selectedRegionValue()) {
            Region.ECE  -> MBZalriDexKitRegion.ECE
            Region.AMAP -> MBZalriDexKitRegion.AMAP
            Region.CN   -> MBZalriDexKitRegion.CN
        }

    override val stage: MBZalriDexKitStage
        get() = when (MBAppFamily.selectedStageValue()) {
            // Every stage except PROD, including NON_PROD and any other value, maps to INT.
            Stage.NON_PROD -> MBZalriDexKitStage.INT
            Stage.PROD     -> MBZalriDexKitStage.PROD
            else           -> MBZalriDexKitStage.INT
        }
}
