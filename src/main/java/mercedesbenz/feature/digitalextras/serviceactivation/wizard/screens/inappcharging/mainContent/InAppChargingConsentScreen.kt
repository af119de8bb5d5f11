/*
 * Renders a scrollable consent screen: a theme-dependent banner with a gradient overlay, a title
 * and description, a select-all checkbox, one checkbox per consent item, and an error dialog. The
 * public composable gets a view model scoped to the hosting activity and passes its current state
 * down. It also routes checkbox toggles and dialog dismissal back to that view model. The private
 * content composable reads only the state and lambdas it receives, which lets the preview drive it
 * with a hand-built state and a resource-backed string provider.
 */
package mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.inappcharging.mainContent

import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.viewmodel.compose.viewModel
import com.branovex.mbuidesignkit.components.dialogs.MBDialogBuilder
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x0_5
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x2
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x3
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x4
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x50
import com.branovex.mbuidesignkit.widgets.checkboxes.CheckboxIconType
import com.branovex.mbuidesignkit.widgets.checkboxes.MBCheckBox
import com.branovex.mbuidesignkit.widgets.divider.MBDivider
import com.branovex.mbuidesignkit.widgets.textView.MBTagAnnotatedString
import com.branovex.mbuidesignkit.widgets.textView.MBText
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle
import mercedesbenz.feature.common.business.implementation.CpdStringProvider
import mercedesbenz.feature.common.business.provider.StringProvider
import mercedesbenz.feature.common.utils.LayoutDirectionProvider
import mercedesbenz.feature.common.utils.ThemePreviews
import mercedesbenz.feature.common.utils.findComponentActivity
import mercedesbenz.feature.digitalextras.R
import mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.inappcharging.InAppChargingConsentState
import mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.inappcharging.InAppChargingConsentViewModel
import mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.inappcharging.model.CheckboxData

/**
 * The view model is obtained with the nearest ComponentActivity found from the current context as
 * its store owner, so composables under that activity share one instance. If no such activity is
 * found, composition stops with an error.
 */
@Composable
fun InAppChargingConsentScreen(
    model: InAppChargingConsentViewModel = viewModel(
        viewModelStoreOwner = findComponentActivity(
            LocalContext.current
        ) ?: error("No ComponentActivity found")
    )
) {
    // Only the current state snapshot is handed on; the content composable never sees the view
    // model.
    val state = model.state.value
    // Each callback is remembered with the model as key, so the same lambda instance is reused
    // across recompositions while the model stays the same. The string provider is created on
    // every composition.
    InAppChargingConsentContent(
        state = state,
        onCheckedChange = remember(model) { { checked, itemId -> model.updateConsentCheckbox(checked, itemId) } },
        onSelectAllCheckChange = remember(model) { { checked -> model.consentAllCheckboxes(checked) } },
        stringProvider = CpdStringProvider(LocalContext.current),
        onErrorDialogDismiss = remember(model) { { model.dismissErrorDialog() } }
    )
}

@Composable
private fun InAppChargingConsentContent(
    state: InAppChargingConsentState,
    onCheckedChange: (Boolean, String) -> Unit,
    onSelectAllCheckChange: (Boolean) -> Unit,
    stringProvider: StringProvider,
    onErrorDialogDismiss: () -> Unit
) {
    // The Box stacks its children in order: banner, overlay on top of it, then the text column.
    // Scrolling is applied to the Box, so the whole stack scrolls as one.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .background(color = MBThemeProvider.colorScheme.surfaceVisualArea),
        contentAlignment = Alignment.TopStart
    ) {
        // Dark theme uses bitmapDark and light theme uses bitmapLight. If the bitmap for the
        // current theme is null, the bundled default drawable is used even when the other theme's
        // bitmap exists. For example, in dark theme with bitmapDark null and bitmapLight set, the
        // default drawable is shown.
        val banner =
            if (isSystemInDarkTheme()) {
                state.bitmapDark?.asImageBitmap()
            } else {
                state.bitmapLight?.asImageBitmap()
            }?.let { BitmapPainter(it) } ?: painterResource(id = R.drawable.services_banner_default)

        Image(
            painter = banner,
            contentDescription = "contentDescription",
            modifier = Modifier
                .fillMaxWidth()
                .height(MBUnit_x50),
            contentScale = ContentScale.Crop
        )

        // The overlay uses the same width, height and crop as the banner, so it covers the banner
        // exactly. It is declared after the banner, so it paints on top.
        Image(
            painter = painterResource(id = R.drawable.gradient_service_detail_overlay),
            contentDescription = "contentDescription",
            modifier = Modifier
                .fillMaxWidth()
                .height(MBUnit_x50),
            contentScale = ContentScale.Crop
        )

        // The column has no height constraint of its own and is pushed down by a fixed top
        // padding, so it starts at that offset over the image area.
        Column(
            modifier = Modifier.padding(
                start = MBUnit_x4,
                end = MBUnit_x4,
                top = 179.dp
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The title is cut off after two lines; the description below has no line limit.
            MBText(
                text = state.title,
                style = MBTextStyle.HEADLINE4SERIF,
                color = MBThemeProvider.colorScheme.textPrimary,
                textAlign = TextAlign.Start,
                maxLines = 2,
            )
            MBText(
                text = state.description,
                style = MBTextStyle.BODY,
                color = MBThemeProvider.colorScheme.textPrimary,
                textAlign = TextAlign.Start,
                modifier = Modifier.padding(top = MBUnit_x4),
            )
            Spacer(modifier = Modifier.height(MBUnit_x3))
            // The checkbox is checked when any item is checked, and its icon is CHECK only when
            // every item is checked. With [true, false, false] it is checked with the
            // indeterminate icon. With all true it is checked with the check icon. With all false
            // it is unchecked. With no items it is unchecked with the CHECK type. The toggled
            // value goes to onSelectAllCheckChange unchanged.
            MBCheckBox(
                modifier = Modifier
                    .padding(MBUnit_x0_5)
                    .fillMaxWidth(),
                label = stringProvider.getString(R.string.service_prerequisite_in_app_charging_select_all),
                checked = state.checkboxItems.values.any { it.checked },
                onCheckedChange = { checked -> onSelectAllCheckChange(checked) },
                // Partially selected consents show the indeterminate icon
                type = if (state.checkboxItems.values.all { it.checked }) CheckboxIconType.CHECK else CheckboxIconType.INDETERMINATE
            )
            Spacer(modifier = Modifier.height(MBUnit_x3))
            MBDivider(modifier = Modifier.fillMaxWidth())
            Spacer(modifier = Modifier.height(MBUnit_x3))
            // map is used only for its side effects, and its result is discarded. Items appear in
            // the map's iteration order. An item with no hyperlinks gets its plain text as the
            // label; otherwise the annotated text is passed so its links can be rendered.
            state.checkboxItems.map { item ->
                if (item.value.text.hyperLinks.isEmpty()) {
                    // The click lambda is remembered with the callback and the item value as keys,
                    // so a new lambda is built whenever the item's data changes, for example when
                    // its checked flag flips.
                    MBCheckBox(
                        modifier = Modifier
                            .padding(MBUnit_x0_5)
                            .fillMaxWidth(),
                        label = item.value.text.text,
                        checked = item.value.checked,
                        onCheckedChange = remember(onCheckedChange, item.value) { { checked -> onCheckedChange(checked, item.value.id) } }
                    )
                } else {
                    MBCheckBox(
                        modifier = Modifier
                            .padding(MBUnit_x0_5)
                            .fillMaxWidth(),
                        annotatedText = item.value.text,
                        checked = item.value.checked,
                        onCheckedChange = remember(onCheckedChange, item.value) { { checked -> onCheckedChange(checked, item.value.id) } }
                    )
                }
                // A spacer is placed after every item except the one whose key matches the last
                // key, so three items get two spacers. Inside the loop the map is never empty, so
                // keys.last() always has an element.
                if (item.key != state.checkboxItems.keys.last())
                    Spacer(modifier = Modifier.height(MBUnit_x2))
            }
            Spacer(modifier = Modifier.height(MBUnit_x3))
        }

        // The dialog shows whenever generalError is non-null. Its onDismiss does nothing, so only
        // the OK button reports dismissal back through onErrorDialogDismiss.
        if (state.generalError != null) {
            MBDialogBuilder(onDismiss = remember { {} })
                .setTitle(stringProvider.getString(R.string.general_error_title))
                .setMessage(state.generalError)
                .setPositiveButton(text = stringProvider.getString(R.string.general_ok), onClick = remember(onErrorDialogDismiss) { { onErrorDialogDismiss() } })
                .Show()
        }
    }
}

/**
 * Renders the content once for each layout direction supplied by LayoutDirectionProvider, inside
 * the design theme. Only bitmapLight is set, so dark-theme previews fall back to the default
 * banner. Item "0" is checked and the others are not, so the select-all checkbox shows checked
 * with the indeterminate icon.
 */
@ThemePreviews
@Composable
private fun InAppChargingConsentScreenPreview(
    @PreviewParameter(LayoutDirectionProvider::class) layoutDirection: LayoutDirection
) {
    val context = LocalContext.current
    // The non-null assertion makes the preview fail if the banner drawable cannot be loaded.
    val state = InAppChargingConsentState(
        bitmapLight = AppCompatResources.getDrawable(
            context,
            R.drawable.service_prerequisites_banner
        )!!
            .toBitmap(),
        title = context.getString(R.string.service_prerequisite_charge_headline),
        description = context.getString(R.string.service_prerequisite_in_app_charging_consent_description),
        checkboxItems = mapOf(
            "0" to CheckboxData(
                "0",
                true,
                MBTagAnnotatedString("I confirm that the personal profile data is shared with ChargeEV in order to create a contract", emptyMap())
            ),
            "1" to CheckboxData(
                "1",
                false,
                MBTagAnnotatedString("I confirm that the personal profile data is shared with ChargeEV in order to create a contract", emptyMap())
            ),
            "2" to CheckboxData(
                "2",
                false,
                MBTagAnnotatedString("I conf irm that the personal profile data is shared with ChargeEV in order to create a contract", emptyMap())
            )
        )
    )

    // The layout direction is provided outside the theme, so everything inside the theme sees the
    // previewed direction.
    CompositionLocalProvider(LocalLayoutDirection provides layoutDirection) {
        MBUiDesignTheme {
            InAppChargingConsentContent(
                state = state,
                onCheckedChange = remember { { _, _ -> } },
                onSelectAllCheckChange = remember { { _ -> } },
                stringProvider = object : StringProvider {
                    // Plain lookups read from the context's resources, which covers every
                    // getString call the content composable makes.
                    override fun getString(resourceId: Int): String {
                        return context.getString(resourceId)
                    }

                    // The formatting overload returns an empty string; the content composable
                    // never calls it.
                    override fun getString(resourceId: Int, vararg formatArgs: Any): String {
                        return ""
                    }
                },
                onErrorDialogDismiss = remember { { } }
            )
        }
    }
}
