/*
 * Builds the support kit's configuration from the app family's current settings. Stage and region
 * are turned into one SupportStageRegion, then the token, user-information and string providers
 * are created and the app session id is attached. Single sign-on is enabled afterwards, only for
 * the two native SSO auth strategies.
 */
package mercedesbenz.integrator.support.config

import android.content.Context

import com.ixtatia.mbappfamily.app.MBAppFamily
import com.ixtatia.mbmobilesdk.configuration.interactor.InternalAuthStrategy
import com.ixtatia.mbmobilesdk.kit.MBCarKit
import com.ixtatia.mbsupportkit.SupportServiceConfig
import com.ixtatia.mbsupportkit.constants.SupportStageRegion

import mercedesbenz.data.common.configuration.Region
import mercedesbenz.data.common.configuration.Stage
import mercedesbenz.integrator.support.interactor.SupportStringProviderImpl
import mercedesbenz.integrator.support.interactor.SupportTokenProviderImpl
import mercedesbenz.integrator.support.interactor.SupportUserInformationProviderImpl

class SupportServiceConfigFactory {
    companion object {
        /**
         * Identifier handed to enableSso whenever a native SSO strategy is selected.
         */
        private const val SHARED_USER_ID = "com.ixtatia"
    }

    /**
     * This factory will create MBSupportKit config based on current configuration of MBAppFamily.
     */
    fun createSupportServiceConfig(context: Context): SupportServiceConfig {
        val supportStageRegion = SupportStageRegion()
        // The stage names differ between the two sides: NON_PROD selects the kit's int stage and
        // LOCAL its test stage.
        when (MBAppFamily.selectedStageValue()) {
            Stage.NON_PROD -> supportStageRegion.useIntStage()
            Stage.PROD -> supportStageRegion.useProdStage()
            Stage.LOCAL -> supportStageRegion.useTestStage()
        }

        when (MBAppFamily.selectedRegionValue()) {
            Region.ECE -> supportStageRegion.useEceEndpoint()
            Region.AMAP -> supportStageRegion.useAmapEndpoint()
            // CN has no endpoint of its own here and shares the ECE endpoint.
            Region.CN -> supportStageRegion.useEceEndpoint()
        }

        // Both car kit interactors are fetched on every call, so each new config is built from
        // what MBCarKit returns at that moment.
        val cruKit = MBCarKit.vehicleInfoInteractor()
        val vehicleDataInteractor = MBCarKit.vehicleSelectionInteractor()
        val supportUserInformationProvider = SupportUserInformationProviderImpl(cruKit, vehicleDataInteractor)
        val supportStringProvider = SupportStringProviderImpl(context)
        // The session id is read when the config is built; a config rebuilt later carries the id
        // current at that time.
        val appSessionId = MBAppFamily.appSessionId()
        val supportServiceConfig = SupportServiceConfig(
            context,
            supportStageRegion,
            SupportTokenProviderImpl(),
            supportUserInformationProvider,
            supportStringProvider,
            appSessionId
        )

        // SSO_NATIVE or TEMPORARY_SSO_NATIVE turns on SSO; any other strategy leaves the config
        // without it.
        if (MBAppFamily.internalAuthStrategy() == InternalAuthStrategy.SSO_NATIVE ||
            MBAppFamily.internalAuthStrategy() == InternalAuthStrategy.TEMPORARY_SSO_NATIVE
        ) {
            supportServiceConfig.enableSso(SHARED_USER_ID)
        }
        return supportServiceConfig
    }
}
