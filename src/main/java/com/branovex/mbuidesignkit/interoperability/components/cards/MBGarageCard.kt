package com.branovex.mbuidesignkit.interoperability.components.cards

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import com.branovex.mbuidesignkit.R
import com.branovex.mbuidesignkit.components.cards.MBGarageCard
import com.branovex.mbuidesignkit.interoperability.widgets.MBBaseAbstractComposeView
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import com.branovex.mbuidesignkit.utils.MBIcon
import com.branovex.mbuidesignkit.utils.MBIconDefaults
import com.branovex.mbuidesignkit.widgets.buttons.MBButtonProperties

@Deprecated(
    message = "This component will be supported only for Design 1.0, and is deprecated under 2.0 theming and design."
)
class MBGarageCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : MBBaseAbstractComposeView(context, attrs, defStyle) {

    /**
     * title and setToActive are Compose state, so assigning them after inflation recomposes the
     * card; imageResId and buttonProperties are plain fields and do not.
     */
    var title by mutableStateOf("")
    private var image: MBIcon? = null
    var setToActive by mutableStateOf(false)
    // Variable to store the drawable resource ID
    var imageResId = 0

    /**
     * Content reads this field, so setGarageCardButtonProperties must run before the first
     * composition; reading an unset lateinit throws UninitializedPropertyAccessException.
     */
    private lateinit var buttonProperties: MBButtonProperties

    // Initializer block to handle styled attributes
    init {
        // Get styled attributes from XML
        val styledAttributes = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.MBGarageCard,
            0,
            0
        )

        // Read the title, drawable resource ID and active state from the XML
        try {
            title = styledAttributes.getString(R.styleable.MBGarageCard_title).orEmpty()
            // A missing image attribute yields 0.
            imageResId = styledAttributes.getResourceId(R.styleable.MBGarageCard_image, 0)
            // The icon is built once here from imageResId, so assigning imageResId later does not
            // change the drawn image.
            image = MBIconDefaults.iconResource(imageResId, contentDesc)
            setToActive = styledAttributes.getBoolean(R.styleable.MBGarageCard_setToActive, false)
        } finally {
            // Recycle the attributes after reading
            styledAttributes.recycle()
        }
    }

    /**
     * Sets the properties for the MBGarageCard.
     * This function allows configuring the button properties of the MBGarageCard.
     *
     * @param properties The MBButtonProperties instance containing the new properties to be set.
     */
    fun setGarageCardButtonProperties(
        properties: MBButtonProperties
    ) {
        buttonProperties = properties
    }

    // Composable function to set the content of the MBGarageCard
    @Composable
    override fun Content() {
        MBUiDesignTheme {
            val contentModifier = getLayoutParamModifier(Modifier)
            MBGarageCard(
                modifier = contentModifier,
                title = title,
                image = image!!,
                setToActive = setToActive,
                buttonProperties = buttonProperties
            )
        }
    }
}
