/*
 * Builds the header for the top of a bottom sheet, with a drag handle centered above a design-kit
 * header bar. The short overload turns an icon resource and a close callback into icon-button
 * properties. It then hands off to the full overload, which passes every argument on to MBHeader.
 */
package com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.ixtatia.sdk.ecommerce.ui.utils.EcomPreview
import com.branovex.mbuidesignkit.R
import com.branovex.mbuidesignkit.utils.ActionText
import com.branovex.mbuidesignkit.utils.MBIconDefaults
import com.branovex.mbuidesignkit.widgets.buttons.MBIconButtonProperties
import com.branovex.mbuidesignkit.widgets.header.MBHeader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun DesignKitLeafPageHeader(
    title: String,
    modifier: Modifier = Modifier,
    icon: Int = R.drawable.ic_close,
    closeBottomSheet: () -> Unit,
) {
    // The click calls closeBottomSheet inside a coroutine launched from this composition-bound
    // scope, which is cancelled once the header leaves the composition.
    val scope: CoroutineScope = rememberCoroutineScope()
    DesignKitLeafPageHeader(
        title = title,
        modifier = modifier,
        properties = MBIconButtonProperties(
            icon = MBIconDefaults.iconResource(icon),
            onClick = remember(scope, closeBottomSheet) {
                {
                    scope.launch { closeBottomSheet() }
                }
            }
        )
    )
}

@Composable
@Preview(showBackground = true)
fun DesignKitLeafPageHeaderPreview() = EcomPreview {
    DesignKitLeafPageHeader(title = "Title", closeBottomSheet = {})

}

@Composable
fun DesignKitLeafPageHeader(
    title: String,
    modifier: Modifier = Modifier,
    properties: MBIconButtonProperties? = null,
    trailingButtons: List<MBIconButtonProperties> = emptyList(),
    trailingTextButtons: ActionText? = null,
    secondaryTextButton: ActionText? = null,
    menuEnabled: Boolean = true
) {
    // The modifier goes only to MBHeader, not to this column, which just centers the drag handle.
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        BottomSheetDefaults.DragHandle()
        MBHeader(
            modifier = modifier,
            title = title,
            leadingIcon = properties,
            trailingIcons = trailingButtons,
            endAction = trailingTextButtons,
            startAction = secondaryTextButton,
            visible = menuEnabled
        )
    }
}
