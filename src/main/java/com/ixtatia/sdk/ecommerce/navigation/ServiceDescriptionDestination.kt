/*
 * Shows the service description page in a column scope and pops the shared NavController's back
 * stack when the page invokes its single callback, returning to the detail page.
 */
package com.ixtatia.sdk.ecommerce.navigation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.ixtatia.sdk.ecommerce.ui.pdp.services.ServiceDescriptionPage

internal class ServiceDescriptionDestination(private val navController: NavController) {
    @Composable
    fun ColumnScope.invoke(it: NavBackStackEntry) {
        ServiceDescriptionPage {
            navController.popBackStack()
        }
    }
}
