/*
 * Displays the checkout notice leaf page as a navigation destination and wires its onClose
 * callback to pop the top back stack entry.
 */
package com.ixtatia.sdk.ecommerce.navigation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.ixtatia.sdk.ecommerce.ui.checkout.price.CheckoutNoticeLeafPage

internal class CheckoutGraphNoticeLeaf(private val navController: NavController) {

    @Composable
    operator fun invoke(scope: ColumnScope, backStackEntry: NavBackStackEntry) {
        // This page names its callback onClose, not closeBottomSheet.
        CheckoutNoticeLeafPage(
            onClose = { navController.popBackStack() }
        )
    }
}
