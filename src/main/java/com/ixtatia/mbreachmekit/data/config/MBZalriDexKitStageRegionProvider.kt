package com.ixtatia.mbreachmekit.data.config

/**
 * Tells the kit which stage and region its backend endpoints are picked for.
 */
interface MBZalriDexKitStageRegionProvider {
    val stage: MBZalriDexKitStage
    val region: MBZalriDexKitRegion
}
