package com.ixtatia.mbappfamily.preferences.mbmobilesdk

import com.ixtatia.mbmobilesdk.preferences.Preference
import mercedesbenz.data.common.configuration.Endpoint

/**
 * This interface is wrapper over realization of [BaseMBAppFamilyPreferences]
 */
interface MBAppFamilySettings {
    /**
     * Exposes the stored endpoint preference of the wrapped preferences.
     */
    val endPoint: Preference<Endpoint>
}
