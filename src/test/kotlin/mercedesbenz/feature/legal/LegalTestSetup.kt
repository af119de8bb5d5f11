package mercedesbenz.feature.legal

import com.ixtatia.mbmobilesdk.MBMobileSDKTest
import com.ixtatia.mbmobilesdk.kit.MBIngressKit
import com.ixtatia.mbmobilesdk.service.login.domain.login.UserCredentials
import com.ixtatia.stubs.backend.LocalBackend
import kotlinx.coroutines.runBlocking
import mercedesbenz.feature.common.setUpFeatureCommon

/** The legal tests' start: the local backend, its user signed in through the SDK, then feature common as the app sets it up. Returns the user's id. */
internal fun LocalBackend.startSignedIn(): String {
    start()
    val user = signIn.addAccount(MBMobileSDKTest.USER, MBMobileSDKTest.PASSWORD)
    MBMobileSDKTest.setUpSdk(this)
    runBlocking {
        MBIngressKit.login(UserCredentials(MBMobileSDKTest.USER, MBMobileSDKTest.PASSWORD))
        MBIngressKit.userDataRepository().fetchUserAwait(false)
    }
    setUpFeatureCommon()
    return user
}
