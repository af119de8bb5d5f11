/*
 * Groups the push settings: the user toggle is a StateFlowPreference, while the shown flag and
 * token are plain Preference values.
 */
package mercedesbenz.feature.common.preferences

import com.ixtatia.mbmobilesdk.preferences.Preference
import com.ixtatia.mbmobilesdk.preferences.StateFlowPreference

interface PushSettings {

    val pushEnabledByUserFlow: StateFlowPreference<Boolean>

    val pushInformationShown: Preference<Boolean>

    val pushToken: Preference<String>
}
