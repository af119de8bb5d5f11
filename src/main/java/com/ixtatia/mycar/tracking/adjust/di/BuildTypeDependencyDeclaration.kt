/*
 * Registers AdjustSettingsManager as a Koin single, so every injection shares one
 * AdjustSettingsManagerImpl.
 */
package com.ixtatia.mycar.tracking.adjust.di

import com.ixtatia.mycar.tracking.adjust.AdjustSettingsManagerImpl
import com.ixtatia.mycar.tracking.adjust.contract.AdjustSettingsManager
import org.koin.core.module.Module

internal fun Module.declareBuildTypeDependencies() {
    single<AdjustSettingsManager> { AdjustSettingsManagerImpl() }
}
