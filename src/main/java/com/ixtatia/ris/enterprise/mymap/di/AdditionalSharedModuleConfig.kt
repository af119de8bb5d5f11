package com.ixtatia.ris.enterprise.mymap.di

import com.ixtatia.ris.enterprise.mymap.IModuleConfig

/**
 * The one extra configuration of the shared map module that KoinInitializer loads.
 */
val additionalSharedModuleConfig: IModuleConfig = getAdditionalSharedModuleConfig()
