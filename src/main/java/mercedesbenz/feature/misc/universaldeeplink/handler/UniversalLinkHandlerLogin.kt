/*
 * Resolves a URL to a login deep link, runs the link's own config validator on it and turns the
 * outcome into a registry result. Validation success gives Success. Validation errors are ranked:
 * environmental errors first, then links without a user, then links whose user already matches the
 * logged-in account. Any other user yields UserMismatch, which carries both the link's user and
 * the logged-in account's identifier, read from the user repository.
 */
package mercedesbenz.feature.misc.universaldeeplink.handler

import android.content.Context

import com.ixtatia.mbmobilesdk.service.userdata.domain.UserDataRepository
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.AccountIdentifier

import mercedesbenz.feature.misc.universaldeeplink.UniversalDeepLink
import mercedesbenz.feature.misc.universaldeeplink.UniversalLinkRegistry.UniversalLinkResult
import mercedesbenz.feature.misc.universaldeeplink.configvalidation.UniversalDeepLinkValidationResult
import mercedesbenz.feature.misc.universaldeeplink.decoder.UniversalDeepLinkDecoder
import mercedesbenz.feature.misc.universaldeeplink.extensions.getUser

class UniversalLinkHandlerLogin(
    private val userDataRepository: UserDataRepository,
    private val endpointSelectionEnabled: Boolean
) : UniversalLinkHandler {

    override val id = ID

    override fun canHandleUniversalLink(url: String): Boolean {
        return UniversalDeepLinkDecoder.decodeUniversalDeepLink(url) is UniversalDeepLink.Login
    }

    override suspend fun handleUniversalLink(url: String, context: Context): UniversalLinkResult {
        // The URL is decoded again here, so a URL that does not decode to a Login link gives
        // Failure.
        val deepLink = UniversalDeepLinkDecoder.decodeUniversalDeepLink(url) as? UniversalDeepLink.Login
            ?: return UniversalLinkResult.Failure(ID)
        val validationResult = deepLink.configValidator.validate(deepLink)
        return when (validationResult) {
            is UniversalDeepLinkValidationResult.Error -> {
                getErrorResult(validationResult, validationResult.link.getUser())
            }
            else -> {
                UniversalLinkResult.Success(id)
            }
        }
    }

    private suspend fun getErrorResult(
        validationResult: UniversalDeepLinkValidationResult.Error,
        userId: String?
    ) = when {
        // Branch order matters: an environmental error wins even when the link names a user, and a
        // matching user gives plain Failure rather than UserMismatch.
        validationResult.isEnvironmentalError ->
            UniversalLinkResult.EnvironmentalError(id, endpointSelectionEnabled)
        userId == null ->
            UniversalLinkResult.Failure(id)
        userIdMatchesLoggedIn(userId) ->
            UniversalLinkResult.Failure(id)
        else ->
            UniversalLinkResult.UserMismatch(id, userId, getUserId().orEmpty())
    }

    /**
     * Yields false when fetchUser has no value; otherwise true if the link id equals either the
     * stored email or the mobile phone.
     */
    private suspend fun userIdMatchesLoggedIn(linkUserId: String) =
        userDataRepository.fetchUser().value?.let {
            (it.email == linkUserId) || (it.mobilePhone == linkUserId)
        } == true

    private suspend fun getUserId() =
        userDataRepository.fetchUser().value?.let {
            // EMAIL_AND_MOBILE accounts report their email. Any unlisted identifier gives null,
            // which the caller turns into an empty string through orEmpty.
            when (it.accountIdentifier) {
                AccountIdentifier.EMAIL,
                AccountIdentifier.EMAIL_AND_MOBILE -> {
                    it.email
                }
                AccountIdentifier.MOBILE -> it.mobilePhone
                else -> null
            }
        }

    companion object {
        const val ID = "LOGIN"
    }
}
