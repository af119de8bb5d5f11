/*
 * Turns a universal link that decodes to a set-PIN deep link into a navigation or an error result.
 * handleUniversalLink first requires a logged-in session, then decodes the URL again and runs the
 * link's own config validator. On success it opens the user PIN screen through the optional
 * navigator. On validation error it may fetch the current user from the repository to tell a user
 * mismatch apart from a generic failure.
 */
package mercedesbenz.feature.misc.universaldeeplink.handler

import android.content.Context

import com.ixtatia.mbmobilesdk.kit.MBIngressKit
import com.ixtatia.mbmobilesdk.service.userdata.domain.UserDataRepository
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.AccountIdentifier

import mercedesbenz.feature.common.universallinks.UniversalDeepLinkNavigator
import mercedesbenz.feature.misc.universaldeeplink.UniversalDeepLink
import mercedesbenz.feature.misc.universaldeeplink.UniversalLinkRegistry.UniversalLinkResult
import mercedesbenz.feature.misc.universaldeeplink.configvalidation.UniversalDeepLinkValidationResult
import mercedesbenz.feature.misc.universaldeeplink.decoder.UniversalDeepLinkDecoder

/**
 * endpointSelectionEnabled is only passed through into EnvironmentalError results; a null
 * navigator makes every validated link end as Failure.
 */
class UniversalLinkHandlerSetPin(
    private val userDataRepository: UserDataRepository,
    private val endpointSelectionEnabled: Boolean,
    private val universalDeepLinkNavigator: UniversalDeepLinkNavigator?
) : UniversalLinkHandler {

    private companion object {
        const val ID = "SET_PIN"
    }

    override val id: String = ID

    override fun canHandleUniversalLink(url: String): Boolean {
        return UniversalDeepLinkDecoder.decodeUniversalDeepLink(url) is UniversalDeepLink.SetPin
    }

    override suspend fun handleUniversalLink(
        url: String,
        context: Context
    ): UniversalLinkResult {
        // The login check runs before decoding, so a logged-out user gets NotLoggedIn even for
        // URLs that are not set-PIN links.
        if (!MBIngressKit.isLoggedIn()) {
            return UniversalLinkResult.NotLoggedIn(ID)
        }
        // Any link that does not decode to SetPin yields Failure.
        return when (val universalLink = UniversalDeepLinkDecoder.decodeUniversalDeepLink(url)) {
            is UniversalDeepLink.SetPin -> {
                when (val validationResult = universalLink.configValidator.validate(universalLink)) {
                    is UniversalDeepLinkValidationResult.Success -> {
                        handleSuccess(context)
                    }
                    is UniversalDeepLinkValidationResult.Error -> {
                        getErrorResult(validationResult, universalLink.user)
                    }
                }
            }
            else -> UniversalLinkResult.Failure(ID)
        } ?: UniversalLinkResult.Failure(ID)
    }

    // Returns null when no navigator is available, which the caller reports as a failure.
    private fun handleSuccess(context: Context): UniversalLinkResult.Success? {
        if (universalDeepLinkNavigator == null) return null
        universalDeepLinkNavigator.startUserPinActivity(context)
        return UniversalLinkResult.Success(ID)
    }

    private suspend fun getErrorResult(
        validationResult: UniversalDeepLinkValidationResult.Error,
        userId: String?
    ): UniversalLinkResult {
        return when {
            // Environmental errors win over any user check, so the link's user is never looked at
            // in that case.
            validationResult.isEnvironmentalError -> {
                UniversalLinkResult.EnvironmentalError(ID, endpointSelectionEnabled)
            }
            // A link naming the logged-in user still fails plainly, since the error is not a
            // mismatch; a missing link user also gives Failure.
            userId != null -> {
                when (userIdMatchesLoggedIn(userId)) {
                    true -> {
                        UniversalLinkResult.Failure(ID)
                    }
                    false -> {
                        // getUserId can return null, so an empty string is substituted to keep
                        // loggedInUserId non-null.
                        UniversalLinkResult.UserMismatch(
                            id = ID,
                            linkUserId = userId,
                            loggedInUserId = getUserId()
                                ?: ""
                        )
                    }
                }
            }
            else -> UniversalLinkResult.Failure(ID)
        }
    }

    /**
     * Compares against both email and mobile phone whatever the account identifier is. For
     * example, a link user equal to the stored phone number matches even for an email account.
     * When fetchUser has no value the result is false, which leads to UserMismatch.
     */
    private suspend fun userIdMatchesLoggedIn(linkUserId: String): Boolean {
        return userDataRepository.fetchUser().value?.let {
            it.email == linkUserId || it.mobilePhone == linkUserId
        } == true
    }

    /**
     * Fetches the user a second time. EMAIL_AND_MOBILE reports the email; any other identifier, or
     * no user, gives null.
     */
    private suspend fun getUserId(): String? {
        return userDataRepository.fetchUser().value?.let {
            when (it.accountIdentifier) {
                AccountIdentifier.EMAIL, AccountIdentifier.EMAIL_AND_MOBILE -> it.email
                AccountIdentifier.MOBILE -> it.mobilePhone
                else -> null
            }
        }
    }
}
