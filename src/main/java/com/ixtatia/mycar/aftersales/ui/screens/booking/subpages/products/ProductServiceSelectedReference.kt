/*
 * Adapts ProductViewModel to a plain two-argument callback, passing the service id and
 * termsAndConditionsAccepted list unchanged to onServiceSelected.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.products

private class ProductServiceSelectedReference(
    private val onServiceSelected: ProductViewModel
) : (String, List<String>) -> Unit {

    override fun invoke(serviceId: String, termsAndConditionsAccepted: List<String>) {
        onServiceSelected.onServiceSelected(serviceId, termsAndConditionsAccepted)
    }
}
