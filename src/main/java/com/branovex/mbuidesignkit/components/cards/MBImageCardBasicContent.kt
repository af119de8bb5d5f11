/*
 * Renders an image card as a composable function object. Invoking it draws MBBasicCard with the
 * style, click handler and visibility flag, and fills the card with ShowCardContent built from the
 * title, image and both flags.
 */
package com.branovex.mbuidesignkit.components.cards

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.branovex.mbuidesignkit.components.cards.styles.MBCardStyle
import com.branovex.mbuidesignkit.utils.MBIcon

internal class MBImageCardBasicContent(
    private val modifier: Modifier,
    private val imageCardStyle: MBCardStyle,
    private val onClick: () -> Unit,
    private val isVisible: Boolean,
    private val title: String,
    private val image: MBIcon,
    private val setBottomTitle: Boolean,
    private val setToActive: Boolean,
) :@Composable() ()->Unit{
    @Composable
    override fun invoke() {
        // The same modifier and style go to both the card shell and its inner content, so whatever
        // the caller's modifier sets is applied at both levels.
        MBBasicCard(
            modifier,
            imageCardStyle,
            onClick,
            isVisible,
            content= {
                ShowCardContent(
                    modifier,
                    title,
                    image,
                    setBottomTitle,
                    setToActive,
                    imageCardStyle
                )
            })
    }

}
