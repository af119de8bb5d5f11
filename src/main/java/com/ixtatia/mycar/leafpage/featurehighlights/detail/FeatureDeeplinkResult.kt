package com.ixtatia.mycar.leafpage.featurehighlights.detail

/**
 * Where a highlight's call to action leads: a link the app opens, a web page, an error popup, or the activation of a
 * service.
 */
sealed class FeatureDeeplinkResult {
    class OpenLink(val link: String) : FeatureDeeplinkResult()
    class OpenWeblink(val url: String) : FeatureDeeplinkResult()
    class ShowErrorDialog(val error: String, val url: String) : FeatureDeeplinkResult()
    class OpenServiceActivation(val serviceId: Int?) : FeatureDeeplinkResult()
}
