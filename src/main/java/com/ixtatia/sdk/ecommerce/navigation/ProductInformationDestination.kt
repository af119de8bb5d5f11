/*
 * Shows the product information page in a column scope and maps its two callbacks to navigation.
 * One pushes the checkout legal leaf page, keyed by the imprint document's name, and the other
 * pops the back stack to close the sheet.
 */
package com.ixtatia.sdk.ecommerce.navigation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.ixtatia.sdk.ecommerce.models.legal.LegalDocumentType
import com.ixtatia.sdk.ecommerce.ui.pdp.productinformation.ProductInformationPage

internal class ProductInformationDestination(
    private val navController: NavController
) {
    @Composable
    fun ColumnScope.invoke(it: NavBackStackEntry) {
        ProductInformationPage(
            openProviderIdentDetailsPage = {
                navController.navigate(LeafPage.CheckoutLegal.route(LegalDocumentType.IMPRINT.documentName))
            },
            closeBottomSheet = { navController.popBackStack() }
        )
    }
}
