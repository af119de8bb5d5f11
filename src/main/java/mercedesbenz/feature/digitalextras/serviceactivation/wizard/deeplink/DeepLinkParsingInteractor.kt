package mercedesbenz.feature.digitalextras.serviceactivation.wizard.deeplink

import mercedesbenz.feature.common.redirects.model.DeepLinkParsingResult

/** Reads a redirect that a contract sign-up page sent back into the wizard. */
interface DeepLinkParsingInteractor {

    fun parseDeeplink(uri: String): DeepLinkParsingResult
}
