/*
 * Adapts the design kit's MBBanner to accept nullable arguments by replacing each null with a
 * default, and previews it for every StatusType from a preview parameter provider. Icons are built
 * from a drawable id only when one is given.
 */
package com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.cards

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.tooling.preview.datasource.LoremIpsum
import com.ixtatia.sdk.ecommerce.ui.R
import com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.indicator.StatusTypePreviewParameterProvider
import com.ixtatia.sdk.ecommerce.ui.utils.EcomPreview
import com.branovex.mbuidesignkit.components.banner.MBBanner
import com.branovex.mbuidesignkit.utils.MBIconDefaults
import com.branovex.mbuidesignkit.utils.StatusType
import com.branovex.mbuidesignkit.utils.Tone

/**
 * A null type or tone falls back to DEFAULT and null callbacks become no-op lambdas. The color is
 * used only as the icon tint, so it has no effect when icon is null.
 */
@Composable
fun DesignKitBanner(
    description: String,
    modifier: Modifier = Modifier,
    type: StatusType? = StatusType.DEFAULT,
    tone: Tone? = Tone.DEFAULT,
    title: String? = null,
    buttonText: String? = null,
    onClick: (() -> Unit)? = {},
    icon: Int? = null,
    color: Color = Color.Unspecified,
    closable: Boolean = false,
    onClose: (() -> Unit)? = {}
) = MBBanner(
    modifier = modifier,
    type = type ?: StatusType.DEFAULT,
    tone = tone ?: Tone.DEFAULT,
    title = title,
    description = description,
    buttonText = buttonText,
    onButtonClick = onClick ?: {},
    icon = icon?.let { MBIconDefaults.iconResource(id = it, tint = color) },
    showClose = closable,
    onCloseClick = onClose ?: {}
)

@Composable
fun DesignKitBannerPreview(
    @PreviewParameter(StatusTypePreviewParameterProvider::class)
    previewBannerStatus: StatusType
) = EcomPreview {
    // The enum name serves as the title and 50 lorem words as the description. onClose keeps its
    // empty default.
    DesignKitBanner(
        title = previewBannerStatus.name,
        description = LoremIpsum(50).values.joinToString(),
        buttonText = "Button",
        type = previewBannerStatus,
        closable = true,
        icon = R.drawable.ic_info_filled,
    )
}
