/*
 * Shows the installation guides page in a column scope. Its only callback pops the shared
 * NavController's back stack, so closing the page returns to the destination below it.
 */
package com.ixtatia.sdk.ecommerce.navigation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.ixtatia.sdk.ecommerce.ui.pdp.installationGuides.InstallationGuidesPage

internal class InstallationGuidesDestination(
    private val navController: NavController
) {
    @Composable
    fun ColumnScope.invoke(it: NavBackStackEntry) {
        InstallationGuidesPage {
            navController.popBackStack()
        }
    }
}
