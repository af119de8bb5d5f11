/*
 * Draws thin full-width gradient strips that act as shadows in Compose layouts.
 * BoxWithBottomShadow wraps the caller's content in a transparent Box holding a Column, so the
 * content sits directly above a BoxOuterShadow strip. The three strip composables each fill the
 * available width and take their height from AppTheme dimensions.
 */
package com.ixtatia.mycar.screen.mystarview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.utils.backgroundGradientShadow

@Composable
fun BoxWithBottomShadow(
    modifier: Modifier,
    content: @Composable BoxScope.() -> Unit
) {

    Box(
        modifier = Modifier.background(Color.Transparent)
    ){
        Column {
            // The caller's modifier is applied to this content box, not to the wrapper, so any
            // size or padding it sets stays above the shadow strip.
            Box(
                modifier
            ) {
                content()
            }
            // Comes after the content in the Column, so the strip renders directly beneath it.
            BoxOuterShadow()
        }
    }
}



@Composable
fun BoxOuterShadow(modifier: Modifier = Modifier){
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(AppTheme.dimensions.paddingTiny)
            .backgroundGradientShadow()
    )
}

@Composable
fun BoxInnerShadow(modifier: Modifier = Modifier){
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(AppTheme.dimensions.paddingTiny)
            .background(
                brush =
                Brush.verticalGradient(
                    listOf(
                        Color(0x00000000),
                        Color(0x14000000),
                        Color(0x32000000)
                    )
                )
            )
    )
}

@Composable
fun BoxInnerShadowInverse(modifier: Modifier = Modifier){
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(AppTheme.dimensions.paddingSmall)
            .background(
                brush =
                Brush.verticalGradient(
                    listOf(
                        Color(0x00000000),
                        Color(0x14000000),
                        Color(0x32000000)
                    )
                )
            )
    )
}
