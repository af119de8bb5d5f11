package com.ixtatia.ris.enterprise.mymap.features.categorysearch.mapobjects

import com.ixtatia.ris.enterprise.mymap.IModuleConfig
import org.koin.core.module.Module

/**
 * The extra definitions a market's build adds to the map's shared module; this build adds none.
 */
class MyMapSharedModuleConfig : IModuleConfig {
    override val module: Module? = null
}
