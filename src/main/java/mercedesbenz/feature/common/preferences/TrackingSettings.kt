/*
 * Pairs a StateFlowPreference tracking toggle with a plain Preference flag for the tracking
 * information shown.
 */
package mercedesbenz.feature.common.preferences

import com.ixtatia.mbmobilesdk.preferences.Preference
import com.ixtatia.mbmobilesdk.preferences.StateFlowPreference

interface TrackingSettings {
    val trackingEnabledFlow: StateFlowPreference<Boolean>
    val trackingInformationShown: Preference<Boolean>
}
