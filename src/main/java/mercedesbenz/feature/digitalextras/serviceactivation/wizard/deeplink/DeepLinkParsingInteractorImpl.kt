/*
 * Turns a redirect link into a parsing result by trying two contract redirect parsers in turn and
 * falling back to UNKNOWN when neither recognizes it.
 */
package mercedesbenz.feature.digitalextras.serviceactivation.wizard.deeplink

import mercedesbenz.feature.common.redirects.ChargingContractRedirectUriParser
import mercedesbenz.feature.common.redirects.VodafoneContractRedirectUriParser
import mercedesbenz.feature.common.redirects.model.DeepLinkParsingResult

/** The charging redirect first, then the Vodafone one; any other link is UNKNOWN. */
class DeepLinkParsingInteractorImpl(
    private val chargingContractRedirectUriParser: ChargingContractRedirectUriParser,
    private val vodafoneContractRedirectUriParser: VodafoneContractRedirectUriParser
) : DeepLinkParsingInteractor {

    /**
     * Order matters: a non-null charging result is returned without calling the Vodafone parser,
     * so a link both could read counts as charging.
     */
    override fun parseDeeplink(uri: String): DeepLinkParsingResult =
        chargingContractRedirectUriParser.parse(uri)
            ?: vodafoneContractRedirectUriParser.parse(uri)
            ?: DeepLinkParsingResult.UNKNOWN
}
