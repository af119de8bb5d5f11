/*
 * Turns each supported-features fetch result from the view model's feature provider into side
 * effects and UI state. When eGui is enabled, it first asks the eGui provider for data, then
 * updates four state flows from the same features. While no data is present, such as during
 * loading or after a failure, every derived flag falls back to false.
 */
package com.ixtatia.sdk.ecommerce.ui.checkout.checkoutpage

import com.ixtatia.sdk.ecommerce.businesslogic.FetchState
import com.ixtatia.sdk.ecommerce.models.config.SupportedFeatures
import kotlinx.coroutines.flow.update

/**
 * Collects [SupportedFeatures] from [model]'s [FeatureProvider] and directly applies
 * needed changes to different components.
 */
internal class CollectFeaturesAction(
    private val model: CheckoutOverviewViewModel
) {

    suspend operator fun invoke() {
        model.featureProvider.collectFeatures { fetchState: FetchState ->
            // Side effects for EGUI
            val features = fetchState.dataOrNull as SupportedFeatures?
            if (features?.eGui == true) {
                model.eguiProvider.getEgui()
            }

            // State updates
            model._addressUIStateFlow.update { currentState ->
                currentState.copy(requiredToSelectCountry = features?.registrationCountryMandatory == true)
            }
            model._eguiUIStateFlow.update { currentState ->
                currentState.copy(isVisible = features?.eGui == true)
            }
            model._paymentUIStateFlow.update { currentState ->
                currentState.copy(localAddressRequiredForCC = features?.creditCardWebView?.requireConsent == true)
            }
            // Stores the whole fetch state rather than only its data, so loading and failure also
            // reach the base UI state.
            model._baseUIStateFlow.update { currentState ->
                currentState.copy(supportedFeatures = fetchState)
            }
        }
    }
}
