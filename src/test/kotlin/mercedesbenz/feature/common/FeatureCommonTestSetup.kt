/*
 * Sets up feature common for tests the way the apps do. First it passes the config data, with a
 * real user provider and locale provider built on the ingress kit and a fixed DE/de locale. Then
 * it registers the external navigators. Every other collaborator comes from unused, a dynamic
 * proxy that throws on any call and names the interface and method. Tests call setUpFeatureCommon
 * after setUpSdk, since the providers are built on the ingress kit.
 */
package mercedesbenz.feature.common

import com.ixtatia.mbmobilesdk.kit.MBIngressKit
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.UserLocale
import java.lang.reflect.Proxy
import mercedesbenz.feature.common.app.LdssoParameters
import mercedesbenz.feature.common.bridge.accountlinkage.ExternalAccountLinkageNavigator
import mercedesbenz.feature.common.bridge.devicelogin.ExternalLoginNavigator
import mercedesbenz.feature.common.bridge.digitalextras.DigitalExtrasNavigator
import mercedesbenz.feature.common.bridge.identityprovider.ExternalIdentityProviderNavigator
import mercedesbenz.feature.common.bridge.legal.ExternalLegalNavigator
import mercedesbenz.feature.common.bridge.usermanagement.ExternalUserManagementNavigator
import mercedesbenz.feature.common.bridge.userpin.ExternalUserPinNavigator
import mercedesbenz.feature.common.bridge.vehicleassignment.ExternalAssignVehicleNavigator
import mercedesbenz.feature.common.logic.UserLocaleProviderImpl
import mercedesbenz.feature.common.logic.UserProviderImpl

/** A stand-in of an interface whose members the tested jobs never call. */
inline fun <reified T> unused(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
    error("${T::class.java.simpleName}.${method.name} is not used here")
} as T

/** Feature common set up as the app family sets it up: its config data, then the app's navigators. */
fun setUpFeatureCommon(loginNavigator: ExternalLoginNavigator = unused()) {
    // Only the two providers and the locale lambda do real work; any unused() slot that gets
    // called fails with its interface and method name, which shows the test what it needs.
    MBFeatureCommon.initConfigData(
        ConfigData(
            "1.0.0", "100", "MyCar", "mycar",
            UserProviderImpl(MBIngressKit), unused(), unused(), unused(),
            {}, LdssoParameters(), UserLocaleProviderImpl(MBIngressKit.userDataInteractor()),
            { UserLocale("DE", "de") }, unused(), null, unused()
        )
    )
    // The login navigator is the only one a caller can supply; the TAN and profile tests leave it
    // unused.
    MBFeatureCommon.registerExternalNavigators(
        legalNavigator = unused<ExternalLegalNavigator>(),
        digitalExtrasNavigator = unused<DigitalExtrasNavigator>(),
        accountLinkageNavigator = unused<ExternalAccountLinkageNavigator>(),
        identityProviderNavigator = unused<ExternalIdentityProviderNavigator>(),
        loginNavigator = loginNavigator,
        assignVehicleNavigator = unused<ExternalAssignVehicleNavigator>(),
        userManagementNavigator = unused<ExternalUserManagementNavigator>(),
        userPinNavigator = unused<ExternalUserPinNavigator>()
    )
}
