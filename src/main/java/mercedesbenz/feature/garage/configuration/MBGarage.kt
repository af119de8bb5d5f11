package mercedesbenz.feature.garage.configuration

import mercedesbenz.feature.common.mapprovider.provider.MBSdkMapProvider
import mercedesbenz.feature.common.vehicleassignment.merchant.SearchMerchantCoordinator
import mercedesbenz.feature.garage.presentation.navigation.ExternalGarageNavigator

/**
 * The garage feature's configuration, set by the app when it starts: the map that the dealer locator shows (null: the
 * dealer locator shows its list only), the navigator to the screens outside the feature and the coordinator of the
 * service activation wizard that a dealer search hands its result to.
 */
object MBGarage {

    var sdkMapProvider: MBSdkMapProvider? = null
        private set

    var externalNavigator: ExternalGarageNavigator? = null
        private set

    private var serviceActivationWizardCoordinator: SearchMerchantCoordinator? = null

    fun init(sdkMapProvider: MBSdkMapProvider?) {
        this.sdkMapProvider = sdkMapProvider
    }

    fun registerGarageNavigator(navigator: ExternalGarageNavigator) {
        externalNavigator = navigator
    }

    @JvmName("getExternalNavigatorOrNull")
    fun getExternalNavigator(): ExternalGarageNavigator? = externalNavigator

    fun registerServiceActivationWizardCoordinator(coordinator: SearchMerchantCoordinator) {
        serviceActivationWizardCoordinator = coordinator
    }

    fun getServiceActivationWizardCoordinator(): SearchMerchantCoordinator? = serviceActivationWizardCoordinator
}
