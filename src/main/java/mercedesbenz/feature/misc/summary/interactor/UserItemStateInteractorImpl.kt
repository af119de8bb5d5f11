/*
 * Builds the user summary result from the current user. It fetches the user once from the user
 * provider and returns null when there is none. Otherwise it derives the contact channel, PIN and
 * identity check states from that same user object. The identity check state also reads the
 * pending approval flag from the identity verification settings.
 */
package mercedesbenz.feature.misc.summary.interactor

import com.ixtatia.mbmobilesdk.service.userdata.domain.model.User

import mercedesbenz.feature.common.jumio.IdentityVerificationSettings
import mercedesbenz.feature.common.logic.UserProvider
import mercedesbenz.feature.common.utils.extensions.anyContactChannelAllowed
import mercedesbenz.feature.common.utils.extensions.pinLocked
import mercedesbenz.feature.common.utils.extensions.pinSet
import mercedesbenz.feature.misc.summary.model.SummaryItemState

class UserItemStateInteractorImpl(private val identitySettings: IdentityVerificationSettings,
                                  private val userProvider: UserProvider) : UserItemStateInteractor {

    override suspend fun loadAllResults(): UserItemStateInteractor.UserStateResult? =
            userProvider.getUser()?.let {
                UserItemStateInteractor.UserStateResult(it, contactChannelState(it), pinState(it), identityCheckState(it))
            }

    private fun contactChannelState(user: User) = if (user.anyContactChannelAllowed) {
        SummaryItemState.COMPLETED
    } else SummaryItemState.DEFAULT

    /**
     * A set PIN takes precedence, so LOCKED is reported only when no PIN is set.
     */
    private fun pinState(user: User) = when {
        user.pinSet -> SummaryItemState.COMPLETED
        user.pinLocked -> {
            SummaryItemState.LOCKED
        }
        else -> SummaryItemState.DEFAULT
    }

    private fun identityCheckState(user: User) = when {
        // accountVerified is nullable, and null counts as not verified. An unverified user with a
        // pending approval gets PARTIAL.
        user.accountVerified == true -> SummaryItemState.COMPLETED
        identitySettings.pendingApproval.get() -> {
            SummaryItemState.PARTIAL
        }
        else -> SummaryItemState.DEFAULT
    }
}
