package com.ixtatia.mycar.screen.leafpage.shared.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ixtatia.mycar.screen.mystarview.BoxInnerShadow

/**
 * A column that takes the height left in its parent column and scrolls its content; once scrolled, an inner shadow
 * at its top shows that content lies above.
 */
@Composable
fun ColumnScope.ScrollableInnerShadowColumn(
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit
) {
    val scrollState = rememberScrollState()
    Box(modifier = modifier.weight(1f)) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState),
            content = content
        )
        if (scrollState.value > 0) {
            BoxInnerShadow()
        }
    }
}
