/*
 * Holds a stage and region that are fixed at construction.
 */
package com.ixtatia.mbreachmekit.data.config

class DefaultAppStageRegionProvider(
    override val stage: MBZalriDexKitStage,
    override val region: MBZalriDexKitRegion
) : MBZalriDexKitStageRegionProvider
