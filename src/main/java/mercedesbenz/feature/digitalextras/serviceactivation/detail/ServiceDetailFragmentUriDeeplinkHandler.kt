package mercedesbenz.feature.digitalextras.serviceactivation.detail

/** A service detail screen that takes the redirect a contract sign-up page sends back into the app. */
interface ServiceDetailFragmentUriDeeplinkHandler {

    fun handleUriDeepLink(uri: String)
}
