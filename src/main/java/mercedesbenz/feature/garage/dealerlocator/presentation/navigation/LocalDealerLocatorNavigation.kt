/*
 * Declares the Compose composition locals for dealer locator navigation and its use case.
 */
package mercedesbenz.feature.garage.dealerlocator.presentation.navigation

import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.staticCompositionLocalOf
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.DealerLocatorUseCase

/**
 * When nothing is provided, this falls back to a navigation built on a new
 * DealerLocatorNavigatorImpl.
 */
val LocalDealerLocatorNavigation = compositionLocalOf { DealerLocatorNavigation(navigator = DealerLocatorNavigatorImpl()) }
/**
 * This has no usable default, so reading it without a provider above throws IllegalStateException.
 */
val LocalDealerLocatorUseCase = staticCompositionLocalOf<DealerLocatorUseCase?> {
    error("No DealerLocatorUseCase provided")
}
