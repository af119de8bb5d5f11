package com.ixtatia.ris.enterprise.mymap

import org.koin.core.module.Module

/**
 * Extra Koin configuration of a map feature (or of the shared map module), loaded by
 * KoinInitializer next to the feature's own module; null when there is none.
 */
interface IModuleConfig {
    val module: Module?
}
