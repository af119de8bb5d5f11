package com.ixtatia.mycar.app.fuel.provider

import com.ixtatia.mycar.carstatus.domain.vehicleinfo.VehicleInfoManager
import com.ixtatia.mycar.remoteconfig.LaunchDarklyRepository
import com.ixtatia.mycar.screen.hometab.items.servicepromotion.rest.ServicePromotionApiCreator
import com.ixtatia.mycar.screen.shared.featurevisibility.visibility.FuelNPayFeatureCheckerImpl
import com.ixtatia.payment.berthapaysdk.di.CiamTokenProvider
import com.ixtatia.payment.berthapaysdk.di.Client
import com.ixtatia.payment.berthapaysdk.di.SDKProvider
import com.ixtatia.payment.berthapaysdk.util.FuelDebugSettings
import com.ixtatia.ris.enterprise.mymap.fueling.util.FuelNPayEncryptedRepositoryProvider
import com.ixtatia.ris.enterprise.mymap.fueling.util.FuelNPayLoggerImpl
import com.ixtatia.ris.enterprise.shared.utils.EncryptedRepository
import com.ixtatia.ris.enterprise.shared.utils.LocaleHelper
import com.ixtatia.ris.enterprise.shared.utils.MyStarSecrets
import okhttp3.Interceptor

/**
 * Used to set required providers interfaces in fuel sdk. The implementation of provider interfaces
 * will be provided to sdk so that fuel sdk can fetch the required data.
 */
class FuelSdkInitializer(
    private val encryptedRepository: EncryptedRepository,
    private val launchDarklyRepository: LaunchDarklyRepository,
    private val fuelDebugSettings: FuelDebugSettings,
    private val ciamTokenProvider: CiamTokenProvider
) {

    /**
     * A null interceptor is passed to Client as is, so the SDK gets no extra interceptor. The
     * country is left blank (the SDK's user agent leaves blank values out); the environment is the
     * debug settings' one.
     */
    fun init(interceptor: Interceptor? = null) {
        val client =
            Client(
                country = "",
                name = "MyStar",
                version = "1.62.0",
                build = "2682",
                environment = fuelDebugSettings.provideEnvironment(),
                b2bApiSecret = MyStarSecrets.fuelingCorpFleetPaymentToken,
                interceptor = interceptor
            )

        // VehicleInfoManager and LocaleHelper are resolved from Koin at this call, so both must be
        // registered before init runs. Otherwise Koin's get throws and the SDK is not initialized.
        SDKProvider.apply {
            this.init(
                fuelingClient = client,
                featureChecker = FuelNPayFeatureCheckerImpl(launchDarklyRepository),
                logger = FuelNPayLoggerImpl,
                encryptedRepositoryProvider = FuelNPayEncryptedRepositoryProvider(encryptedRepository),
                vehicleProvider = FuelVehicleProviderImpl(
                    ServicePromotionApiCreator.getKoin().get<VehicleInfoManager>()
                ),
                userInfoProvider = FuelUserInfoProviderImpl(
                    ServicePromotionApiCreator.getKoin().get<LocaleHelper>()
                ),
                ciamTokenProvider = this@FuelSdkInitializer.ciamTokenProvider
            )
            // fuelDebugSettings is not an init parameter. It is set on the SDKProvider object
            // after init returns.
            SDKProvider.setFuelDebugSettings(this@FuelSdkInitializer.fuelDebugSettings)
        }
    }
}
