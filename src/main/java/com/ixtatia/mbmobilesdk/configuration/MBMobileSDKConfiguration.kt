/*
 * Holds the SDK's settings: the caller supplies identity, auth, callback and endpoint values in
 * the constructor, and the body derives internal values once at construction from the URL
 * provider, the Android build, the default locale and the reconnect pair. Because these derived
 * values live in the class body, the data-class equals, hashCode and copy ignore them, and copy()
 * rebuilds them, giving a fresh sessionId and ObserverManager. appVersion and deviceUuid start
 * empty and stay mutable so they can be filled in after construction.
 */
package com.ixtatia.mbmobilesdk.configuration

import com.ixtatia.mbmobilesdk.configuration.interactor.InternalAuthStrategy
import com.ixtatia.mbmobilesdk.network.socket.message.ObserverManager
import com.ixtatia.mbmobilesdk.service.login.domain.session.SessionExpiredHandler
import com.ixtatia.mbmobilesdk.service.login.domain.session.UserLoginIdChangedListener
import com.ixtatia.mbmobilesdk.service.notifications.domain.model.PushDistributionProfile
import com.ixtatia.mbmobilesdk.service.vehiclecommand.business.DefaultPinCommandVehicleApiStatusCallback
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.PinCommandVehicleApiStatusCallback
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.PinProvider
import com.ixtatia.mbmobilesdk.utils.extensions.format
import mercedesbenz.data.common.configuration.EndpointUrlProvider
import java.util.Locale
import java.util.UUID

/**
 * The configuration of the SDK, including the URLs of the API endpoints taken from the [urlProvider].
 */
data class MBMobileSDKConfiguration(
    val appIdentifier: String,
    val clientId: String,
    val sessionExpiredHandler: SessionExpiredHandler? = null,
    val authStrategy: InternalAuthStrategy,
    val sharedUserId: String = "",
    val urlProvider: EndpointUrlProvider,
    val pinProvider: Lazy<PinProvider>? = null,
    val reconnectConfig: Pair<Int, Int>? = null,
    val pinCommandVehicleApiStatusCallback: Lazy<PinCommandVehicleApiStatusCallback> = lazy { DefaultPinCommandVehicleApiStatusCallback() },
    val mobileSdkVersion: String = "4.24.2",
    val logHttpBody: Boolean = false,
    val userLoginIdChangedListener: UserLoginIdChangedListener,
    val invalidUserLogoutHandler: InvalidUserLogoutCallback? = null,
    val pushDistributionProfile: PushDistributionProfile,
    val isWearable: Boolean = false,
    val oAuthClientId: String?,
    val oAuthIssueUri: String,
    val oAuthRedirectUri: String?,
    val customScopes: List<String>?,
    val enableWebRegistration: Boolean?
) {
    // Read from the device's build info when the instance is created.
    internal val osVersion: String = android.os.Build.VERSION.RELEASE
    internal val osName: String = "android"
    // Stays empty until assigned after construction.
    internal var appVersion: String = ""

    // Captured once, so later changes to the default locale are not reflected here.
    internal val locale: String = Locale.getDefault().format()
    internal var deviceUuid: String = ""

    // A random session id, generated once for each configuration instance.
    internal val sessionId = UUID.randomUUID().toString()
    // User and vehicle URLs both come from the same BFF URL of the provider.
    internal val userUrl: String = urlProvider.getBffUrl()
    internal val vehicleUrl: String = urlProvider.getBffUrl()
    internal val widgetUrl: String = urlProvider.getWidgetUrl()
    internal val socketUrl: String = urlProvider.getSocketUrl()
    internal val isProductiveEnvironment: Boolean = urlProvider.isProductiveEnvironment()
    // The pair's first value is the reconnect period in seconds and its second the retry limit, so
    // Pair(5, 3) gives 5L and 3, and a null pair leaves both null.
    internal val reconnectPeriodSeconds: Long? = reconnectConfig?.let { it.first.toLong() }
    internal val reconnectMaxRetries: Int? = reconnectConfig?.let { it.second }
    // Each configuration instance gets its own manager.
    internal val observerManager: ObserverManager = ObserverManager()
}
