package mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.inappcharging.collector

import com.ixtatia.mbmobilesdk.service.userdata.domain.model.User
import mercedesbenz.feature.common.profile.creator.ProfileItemConfiguration

/**
 * Builds one User from the whole configuration list. It is suspend, so implementations may wait on
 * other work before returning.
 */
interface ProfileItemValueCollector {
    /**
     * Collect needed [User] data from [ProfileItemConfiguration].
     * @param profileItemConfigurations List of [ProfileItemConfiguration].
     * @return User data collected.
     */
    suspend fun collectProfileItemValues(profileItemConfigurations: List<ProfileItemConfiguration>): User
}
