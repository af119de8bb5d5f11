package com.ixtatia.mbsupportkit.ui.screens.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.ixtatia.mbsupportkit.network.model.CategoryFaqDetailResponse

/**
 * A composable function that displays the detailed view of a category FAQ item.
 * It takes the selected [CategoryFaqDetailResponse] and renders its FAQ, if present, using the generic
 * [DynamicFaqDetailScreen].
 *
 * @param currentItem The selected item of type [CategoryFaqDetailResponse].
 * @param innerPadding This is the padding provided by the parent Scaffold. It should be applied to a
 * container to avoid content being hidden behind system bars.
 */
@Composable
fun CategoryFaqDetailScreen(
    currentItem: CategoryFaqDetailResponse,
    innerPadding: PaddingValues,
    ) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Without a faq the Column stays empty. innerPadding is passed on to
        // DynamicFaqDetailScreen rather than applied to the Column, so it takes effect only when a
        // faq is present.
        currentItem.faq?.let { faq ->
            DynamicFaqDetailScreen(faq, innerPadding)
        }
    }
}
