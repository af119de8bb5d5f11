/*
 * Renders the FAQ page in a column scope and pops the back stack when the page invokes its single
 * callback, returning to the destination that opened it.
 */
package com.ixtatia.sdk.ecommerce.navigation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.ixtatia.sdk.ecommerce.ui.pdp.faq.FaqPage

internal class FaqDestination(
    private val navController: NavController
) {
    @Composable
    fun ColumnScope.invoke(it: NavBackStackEntry) {
        FaqPage {
            navController.popBackStack()
        }
    }
}
