/*
 * Sets up the support kit and gives one support interactor to both the app family and the feature
 * common module. init builds the config from the current stage, region and auth settings and
 * starts the kit before registering the interactor, whose fragment, update and reset calls go
 * straight to that kit.
 */
package mercedesbenz.integrator.support

import android.content.Context

import com.ixtatia.mbappfamily.app.MBAppFamily
import com.ixtatia.mbsupportkit.MBSupportKit

import kotlinx.coroutines.flow.StateFlow

import mercedesbenz.feature.common.MBFeatureCommon
import mercedesbenz.feature.common.support.SupportModuleInteractor
import mercedesbenz.integrator.support.config.SupportServiceConfigFactory
import mercedesbenz.integrator.support.interactor.SupportModuleInteractorImpl

object MBSupportInitializer {
    fun init(context: Context) {
        MBSupportKit.init(SupportServiceConfigFactory().createSupportServiceConfig(context))
        // The same interactor instance is shared by app family and feature common
        val interactor: SupportModuleInteractor =
            SupportModuleInteractorImpl(SupportServiceConfigFactory())
        MBAppFamily.registerSupportInteractor(interactor)
        MBFeatureCommon.registerSupportModuleInteractor(interactor)
    }

    /**
     * Passes through the kit's own initialization state; nothing is cached or combined here.
     */
    fun isSupportKitInitialized(): StateFlow<Boolean> = MBSupportKit.isSupportKitInitialized()
}
