package com.branovex.mbuidesignkit.interoperability.components.cards

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.branovex.mbuidesignkit.R
import com.branovex.mbuidesignkit.components.cards.MBImageCard
import com.branovex.mbuidesignkit.interoperability.widgets.MBBaseAbstractComposeView
import com.branovex.mbuidesignkit.mbdesigntheme.MBUIDesignKit
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x0
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import com.branovex.mbuidesignkit.ui.theme.ImageCardDefaultHeight
import com.branovex.mbuidesignkit.ui.theme.ImageCardDefaultSize
import com.branovex.mbuidesignkit.ui.theme.ImageCardDefaultWidth
import com.branovex.mbuidesignkit.utils.MBBadgeProperties
import com.branovex.mbuidesignkit.utils.MBIcon
import com.branovex.mbuidesignkit.utils.MBIconDefaults
import com.branovex.mbuidesignkit.utils.MBTagProperties
import com.branovex.mbuidesignkit.utils.pixelsToDp

/**
 * Image Card
 *
 */
class MBImageCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : MBBaseAbstractComposeView(context, attrs, defStyle) {
    /**
     * This field is not Compose state; setCustomCardContent must run before composition, because a
     * later call alone triggers no recomposition.
     */
    private var content: (@Composable () -> Unit)? = null
    var title by mutableStateOf("")
    /**
     * Read only in init to build image; changing it afterwards has no visible effect.
     */
    var imageResId = 0

    var isCardActivated by mutableStateOf(false)
    var setBottomTitle by mutableStateOf(false)
    private var image: MBIcon? = null
    var tagProperties by mutableStateOf<MBTagProperties?>(null)
    var badgeProperties by mutableStateOf<MBBadgeProperties?>(null)
    /**
     * Set only in init and converted to dp on each composition; the default theme uses them, the
     * other themes use layout params.
     */
    private var imageCardHeight: Int = 0
    private var imageCardWidth: Int = 0

    init {
        // Get styled attributes from XML
        val styledAttributes = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.MBImageCard,
            0,
            0
        )

        // Read the card attributes from the XML
        try {
            title = styledAttributes.getString(R.styleable.MBImageCard_cardTitle).orEmpty()
            imageResId = styledAttributes.getResourceId(R.styleable.MBImageCard_cardImage, 0)
            image = MBIconDefaults.iconResource(imageResId, contentDesc)
            isCardActivated = styledAttributes.getBoolean(R.styleable.MBImageCard_isCardActivated, false)
            setBottomTitle = styledAttributes.getBoolean(R.styleable.MBImageCard_setBottomTitle, false)
            // -1 marks a dimension left out of the XML.
            imageCardHeight = styledAttributes.getDimensionPixelSize(
                R.styleable.MBImageCard_cardHeight,
                -1
            )
            imageCardWidth = styledAttributes.getDimensionPixelSize(
                R.styleable.MBImageCard_cardWidth,
                -1
            )
        } finally {
            // Recycle the attributes after reading
            styledAttributes.recycle()
        }
    }

    /**
     * Set custom content slot to the MBImageCard.
     *
     * @param content The content to be displayed within the MBImageCard.
     */
    fun setCustomCardContent(content: @Composable () -> Unit) {
        this.content = content
    }

    @Composable
    override fun Content() {
        val imageCardHeightDp = pixelsToDp(pixels = imageCardHeight)
        val imageCardWidthDp = pixelsToDp(pixels = imageCardWidth)
        MBUiDesignTheme {
            // setBottomTitle also selects the default size below, since a card with a bottom title
            // uses the separate width and height pair.
            val contentModifier = getSizeModifier(Modifier, imageCardWidthDp, imageCardHeightDp, setBottomTitle)
            MBImageCard(
                modifier = contentModifier,
                title = title,
                image = image!!,
                tag = tagProperties,
                badgeProperties = badgeProperties,
                hasBorder = isCardActivated,
                isHighlighted = setBottomTitle,
                onClick = clickListener,
                content = content
            )
        }
    }

    /*
       This method is used to set the layout modifier for MB Image Card component.
       Following are pre conditions to set the modifier for MB Image Card
       1. If a non-default theme is active, then method will return Layout params
          specified by user.
       2. If user has not specified values for cardHeight & CardWidth, then default sizes will be
           used.
     */
    @Composable
    private fun getSizeModifier(modifier: Modifier, width: Dp, height: Dp, withAdditionalInformationBlock: Boolean):Modifier{
        // Under a non-default theme the XML cardHeight and cardWidth are ignored and the view's
        // layout params decide the size.
        return if (!MBUIDesignKit.isDefaultTheme()) {
            // For a non-default theme, use the layout params
            getLayoutParamModifier(modifier)
        } else {
            // Both dimensions must reach MBUnit_x0 for the explicit size to apply; if only one is
            // given, both fall back to the defaults.
            if(width >= MBUnit_x0 && height >= MBUnit_x0) {
                // If user has specified height and width, then use those value
                modifier.size(width, height)
            } else if(withAdditionalInformationBlock) {
                modifier.size(ImageCardDefaultWidth, ImageCardDefaultHeight)
            } else {
                // size with a single value makes the card square.
                modifier.size(ImageCardDefaultSize)
            }

        }
    }
}
