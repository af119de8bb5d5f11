package com.ixtatia.mycar.tracking.adjust

import com.ixtatia.mycar.BuildConfig
import com.ixtatia.mycar.tracking.adjust.contract.AdjustSettingsManager
import com.ixtatia.mycar.tracking.adjust.data.AdjustEnvironment

/**
 * The attribution service is used in every build: debug builds against its sandbox, the others
 * against production.
 */
internal class AdjustSettingsManagerImpl : AdjustSettingsManager {
    override val isAdjustEnabled: Boolean = true

    override val adjustEnvironment: AdjustEnvironment =
        if (BuildConfig.DEBUG) AdjustEnvironment.SANDBOX else AdjustEnvironment.PRODUCTION
}
