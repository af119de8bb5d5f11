/*
 * Adapts the support kit to the SupportModuleInteractor contract used by other modules. Opening by
 * intent goes through the profile bridge activity's help start type, while the fragment, re-init
 * and reset calls pass directly to MBSupportKit. updateConfig rebuilds the config with the
 * injected factory, so the kit picks up a changed stage, region or auth strategy.
 */
package mercedesbenz.integrator.support.interactor

import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment

import com.ixtatia.mbappfamily.featuremodulebridges.profile.ProfileBridgeActivity
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbsupportkit.MBSupportKit

import mercedesbenz.feature.common.support.SupportModuleInteractor
import mercedesbenz.integrator.support.config.SupportServiceConfigFactory

class SupportModuleInteractorImpl(
    private val supportServiceConfigFactory: SupportServiceConfigFactory
) : SupportModuleInteractor {

    override fun supportModuleIntent(context: Context): Intent {
        return ProfileBridgeActivity.getStartIntent(context, ProfileBridgeActivity.StartType.HELP)
    }

    override fun supportModuleFragment(): Fragment {
        return MBSupportKit.startSupportKitFlow()
    }

    override fun updateConfig(context: Context) {
        MBSupportKit.init(supportServiceConfigFactory.createSupportServiceConfig(context))
    }

    override fun clear() {
        MBLoggerKit.d("Clearing MBSupportKit data")
        MBSupportKit.reset()
    }
}
