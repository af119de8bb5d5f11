/*
 * Configures MBZalriDexKit with production and test inbox keys, a token provider and a
 * stage/region provider. It then registers one shared InboxInteractorImpl with both MBAppFamily
 * and MBProfile, so both callers use the same instance.
 */
package mercedesbenz.integrator.zalridex

import android.content.Context
import com.ixtatia.mbappfamily.app.MBAppFamily
import com.ixtatia.mbreachmekit.data.config.MBZalriDexKit
import com.ixtatia.mbreachmekit.data.config.MBZalriDexKitConfig
import mercedesbenz.feature.common.inbox.InboxInteractor
import mercedesbenz.feature.profile.configuration.MBProfile
import mercedesbenz.integrator.zalridex.interactor.InboxInteractorImpl
import mercedesbenz.integrator.zalridex.interactor.IngressTokenProvider
import mercedesbenz.integrator.zalridex.interactor.MBZalriDexKitConfigProvider

object MBZalriDexKitInitializer {

    fun init(context: Context, inboxApiKeyProd: String, inboxApiKeyTest: String) {
        // The kit is set up before the interactor is registered, because the interactor's calls go
        // to MBZalriDexKit services.
        MBZalriDexKit.init(
            MBZalriDexKitConfig.Builder(
                context,
                inboxApiKeyProd,
                inboxApiKeyTest,
                IngressTokenProvider(),
                MBZalriDexKitConfigProvider(),
                appIdentifier = MBAppFamily.appIdentifier()
            ).build(
            )
        )
        val inboxInteractor: InboxInteractor = InboxInteractorImpl()
        MBAppFamily.registerInboxInteractor(inboxInteractor)
        MBProfile.registerInboxInteractor(inboxInteractor)
    }

    /**
     * Only the two registrations are cleared by passing null; the kit configuration made in init
     * stays in place.
     */
    fun unregister() {
        MBAppFamily.registerInboxInteractor(null)
        MBProfile.registerInboxInteractor(null)
    }
}
