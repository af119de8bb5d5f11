/*
 * Turns the product status reported by whichever products provider is current into two lists of
 * service master ids: those of acquired products that are running out and those that are not. The
 * status flow switches to each new provider's status stream, drops the previous one, and maps
 * every emitted result again. The outcome is shared as a StateFlow that starts collecting at the
 * first subscriber and then stays active in the given scope, holding two empty lists until the
 * first result arrives. refresh asks the provider that is current at call time to reload, and the
 * new status arrives through the same flow.
 */
package com.ixtatia.mycar.app.ecom.expiring.data

import com.ixtatia.mycar.app.ecom.expiring.ProductServicesStatus
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import com.ixtatia.sdk.ecommerce.businesslogic.products.ProductsContainerProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class BackendProductServiceStatusManager(
    private val eComProductsProviderFactory: () -> ProductsContainerProvider,
    scope: CoroutineScope = CoroutineScope(Dispatchers.Default),
) : ProductServiceStatusManager {

    /**
     * Recomputed whenever the current provider's product status changes, and for a new provider.
     */
    override val productServiceStatusFlow: StateFlow<ProductServicesStatus> =
        eComProductsProviderFactory().currentProductsProvider.flatMapLatest { it.productStatusFlow }.map { result ->
            val servicesThatAreRunningOut = mutableListOf<String>()
            val servicesThatAreNotRunningOut = mutableListOf<String>()

            // A null result or null data yields two empty lists, and products that are not
            // acquired add nothing to either list.
            result?.dataOrNull?.forEach { productStatus ->
                if (productStatus.acquired) {
                    // Each license adds its own id and duplicates are kept, so a running-out
                    // product with licenses A and B adds [A, B] to the running-out list.
                    val serviceMasterIds: List<String> =
                        productStatus.licenseInformations.map { license -> license.serviceMasterId }
                    if (productStatus.isRunningOut) {
                        servicesThatAreRunningOut += serviceMasterIds
                        MyStarLogger.d(
                            "Product ${productStatus.code} is running out with following service ids $serviceMasterIds",
                            tag = "EComExpiringServiceProvider"
                        )
                    } else {
                        servicesThatAreNotRunningOut += serviceMasterIds
                        MyStarLogger.d(
                            "Product ${productStatus.code} is NON running out with following service ids $serviceMasterIds",
                            tag = "EComExpiringServiceProvider"
                        )
                    }
                }
            }
            // Each emission builds fresh lists, so an empty status list replaces earlier ids
            // instead of merging with them.
            ProductServicesStatus(servicesThatAreRunningOut, servicesThatAreNotRunningOut)
        }.stateIn(
            scope = scope,
            started = SharingStarted.Lazily,
            initialValue = ProductServicesStatus(emptyList(), emptyList())
        )

    override fun refresh() {
        // Only reloads; the result is not returned here but reaches subscribers through
        // productServiceStatusFlow.
        eComProductsProviderFactory().currentProductsProvider.value.loadProductStatus()
    }
}
