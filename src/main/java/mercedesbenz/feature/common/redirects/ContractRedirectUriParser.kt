package mercedesbenz.feature.common.redirects

import android.content.Context
import android.net.Uri
import mercedesbenz.feature.common.redirects.model.DeepLinkParsingResult

/**
 * The URI that a contract sign-up page sends the user back to once it is done (the app's package as scheme, the
 * caller's path), and the reading of such a redirect: a URI of this scheme, host and path gives [result].
 */
abstract class ContractRedirectUriParser(context: Context, path: String, private val result: DeepLinkParsingResult) {

    @get:JvmName("redirectUriValue")
    val redirectUri: String = Uri.Builder()
        .scheme(context.packageName)
        .authority(REDIRECT_HOST)
        .path(path)
        .build()
        .toString()

    fun getRedirectUri(): String = redirectUri

    /** [result] when [uri] is this redirect (query and fragment aside), null otherwise. */
    fun parse(uri: String): DeepLinkParsingResult? {
        val redirect = Uri.parse(uri)
        val expected = Uri.parse(redirectUri)
        return result.takeIf {
            redirect.scheme == expected.scheme && redirect.host == expected.host && redirect.path == expected.path
        }
    }

    private companion object {
        const val REDIRECT_HOST = "redirects"
    }
}

/** The redirect after a charging contract sign-up. */
class ChargingContractRedirectUriParser(context: Context, path: String) :
    ContractRedirectUriParser(context, path, DeepLinkParsingResult.CHARGING_SUCCESS)

/** The redirect after a Vodafone contract sign-up. */
class VodafoneContractRedirectUriParser(context: Context, path: String) :
    ContractRedirectUriParser(context, path, DeepLinkParsingResult.VODAFONE_SUCCESS)
