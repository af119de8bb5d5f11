/*
 * Contract for loading the user together with the contact channel, PIN and identity check summary
 * states derived from them; the whole result is nullable.
 */
package mercedesbenz.feature.misc.summary.interactor

import com.ixtatia.mbmobilesdk.service.userdata.domain.model.User

import mercedesbenz.feature.misc.summary.model.SummaryItemState

interface UserItemStateInteractor {
    suspend fun loadAllResults(): UserStateResult?

    data class UserStateResult(val user: User, val contactChannelState: SummaryItemState, val mercedesMePinState: SummaryItemState, val identityCheckState: SummaryItemState)
}
