/*
 * Reads the PIN status straight from the given user without transforming it.
 */
package mercedesbenz.feature.settings.interactor

import com.ixtatia.mbmobilesdk.service.userdata.domain.model.User

internal fun userPinStatusOf(user: User) = user.pinStatus
