/*
 * Adapts plain strings, an optional drawable resource id and callbacks into the design-kit empty
 * state. Each optional input becomes an icon or action object only when it is given, and a missing
 * input leaves that slot null for MBEmptyState. A preview shows only a title and subtitle, with no
 * icon or actions.
 */
package com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import com.ixtatia.sdk.ecommerce.ui.utils.EcomPreview
import com.branovex.mbuidesignkit.components.emptystate.MBEmptyState
import com.branovex.mbuidesignkit.utils.ActionText
import com.branovex.mbuidesignkit.utils.MBIconDefaults

@Composable
fun DesignKitEmptyState(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String? = null,
    @DrawableRes icon: Int? = null,
    primaryActionText: String? = null,
    primaryAction: () -> Unit = {},
    secondaryActionText: String? = null,
    secondaryAction: () -> Unit = {},
) {
    // A null resource id gives a null icon. Color.Unspecified is passed as the tint so no tint
    // color is applied to the drawable.
    val emptyStateIcon = icon?.let {
        MBIconDefaults.iconResource(it, tint = Color.Unspecified)
    }
    // An action object is built only when its text is non-null. A callback given without text is
    // never passed on.
    val primaryEmptyStateAction = primaryActionText?.let {
        ActionText(it, primaryAction)
    }
    val secondaryEmptyStateAction = secondaryActionText?.let {
        ActionText(it, secondaryAction)
    }
    MBEmptyState(
        modifier = modifier,
        title = title,
        subtitle = subtitle,
        icon = emptyStateIcon,
        primaryAction = primaryEmptyStateAction,
        secondaryAction = secondaryEmptyStateAction,
    )
}

@Preview(showBackground = true)
@Composable
fun DesignKitEmptyStatePreview() {
    EcomPreview {
        DesignKitEmptyState(
            title = "No orders",
            subtitle = "You haven't purchased anything yet.",
        )
    }
}
