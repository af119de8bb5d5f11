/*
 * Builds the in-app charging sign-up screen: a themed banner, a title and description, one
 * editable field per profile item, validation messages, a payment card, an error dialog and a
 * saving spinner. InAppChargingUserDataScreen reads the view model's state and string provider. It
 * passes them to InAppChargingUserDataContent, which is a stateless layout. That layout hands
 * every user action back through lambdas that call updateProfileFieldValue, openMPayAssetChooser
 * and dismissErrorDialog. The preview runs the same layout with a hand-built state, a string
 * provider and a local renderer, so the screen can be viewed without the view model.
 */
package mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.inappcharging.mainContent

import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.viewmodel.compose.viewModel
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.ProfileFieldType
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.ProfileFieldUsage
import com.branovex.mbuidesignkit.components.dialogs.MBDialogBuilder
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x2
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x4
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x50
import com.branovex.mbuidesignkit.widgets.formelements.IconType
import com.branovex.mbuidesignkit.widgets.formelements.MBTextField
import com.branovex.mbuidesignkit.widgets.formelements.MBTextFieldDefaults
import com.branovex.mbuidesignkit.widgets.loadingindicators.MBSpinner
import com.branovex.mbuidesignkit.widgets.loadingindicators.MBSpinnerSize
import com.branovex.mbuidesignkit.widgets.textView.MBText
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle
import mercedesbenz.feature.common.business.provider.StringProvider
import mercedesbenz.feature.common.profile.creator.ProfileItemConfiguration
import mercedesbenz.feature.common.profile.creator.ProfileItemRenderer
import mercedesbenz.feature.common.utils.LayoutDirectionProvider
import mercedesbenz.feature.common.utils.ThemePreviews
import mercedesbenz.feature.common.utils.findComponentActivity
import mercedesbenz.feature.digitalextras.MBDigitalExtras
import mercedesbenz.feature.digitalextras.R
import mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.inappcharging.InAppChargingUserDataState
import mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.inappcharging.InAppChargingUserDataViewModel
import mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.inappcharging.model.CreditCardData

/**
 * Connects the view model to the stateless content by passing the current state value and the
 * provider, and turning each callback into a view model call. The field renderer comes from
 * MBDigitalExtras.profileItemRenderer, and requireNotNull throws IllegalArgumentException if it is
 * not set when this composes. Because the view model is scoped to the activity, every screen in
 * that activity that asks for it gets the same instance and state.
 */
@Composable
fun InAppChargingUserDataScreen(
    // View model scoped to the hosting activity
    model: InAppChargingUserDataViewModel = viewModel(
        viewModelStoreOwner = LocalContext.current.findComponentActivity()
            ?: throw IllegalStateException("No ComponentActivity found")
    ),
) {
    val state = model.state
    val provider = model.cpdStringProvider
    InAppChargingUserDataContent(
        state.value,
        { value, type ->
            model.updateProfileFieldValue(value, type)
        },
        { model.openMPayAssetChooser() },
        { model.dismissErrorDialog() }, provider = provider,
        renderer =
        requireNotNull(MBDigitalExtras.profileItemRenderer)
    )
}

@Composable
private fun InAppChargingUserDataContent(
    state: InAppChargingUserDataState,
    onProfileFieldUpdate: (String, ProfileFieldType) -> Unit,
    onAssetChooserClick: () -> Unit,
    onErrorDismiss: () -> Unit,
    provider: StringProvider,
    renderer: ProfileItemRenderer
) {
    // The scroll state is remembered so the scroll position survives recomposition. The scroll
    // modifier sits on the outer Box, so the banner scrolls along with the form.
    val scrollState = rememberScrollState()
    Box(
        Modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
            .background(MBThemeProvider.colorScheme.surfaceVisualArea),
        Alignment.TopStart,
    ) {
        // Chooses the banner by the system theme: dark mode uses serviceDetailsBannerDark, and
        // light mode uses serviceDetailsBannerLight. When the chosen bitmap is null, the bundled
        // default drawable is used. For example, the preview sets only the dark bitmap, so its
        // light-theme variant shows the default banner.
        Image(
            painter = if (isSystemInDarkTheme()) {
                state.serviceDetailsBannerDark?.asImageBitmap()?.let { BitmapPainter(it) }
                    ?: painterResource(id = R.drawable.services_banner_default)
            } else {
                state.serviceDetailsBannerLight?.asImageBitmap()?.let { BitmapPainter(it) }
                    ?: painterResource(id = R.drawable.services_banner_default)
            },
            contentDescription = "contentDescription",
            modifier = Modifier.fillMaxWidth().height(MBUnit_x50),
            contentScale = ContentScale.Crop,
        )
        // Box draws its children in order, so this gradient has the same width and height as the
        // banner and is painted on top of it.
        Image(
            painter = painterResource(id = R.drawable.gradient_service_detail_overlay),
            contentDescription = "contentDescription",
            modifier = Modifier.fillMaxWidth().height(MBUnit_x50),
            contentScale = ContentScale.Crop
        )
        // Drawn after both images, so the text column sits above them. The fixed top padding keeps
        // the title from starting at the very top of the banner.
        Column(
            Modifier.padding(
                start = MBUnit_x4,
                end = MBUnit_x4,
                top = 176.dp
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            MBText(
                text = state.serviceDetailsTitle,
                style = MBTextStyle.HEADLINE4SERIF,
                color = MBThemeProvider.colorScheme.textPrimary,
                maxLines = 2,
            )
            MBText(
                text = state.serviceDetailsDescription,
                style = MBTextStyle.BODY,
                modifier = Modifier.padding(top = MBUnit_x4),
                color = MBThemeProvider.colorScheme.textPrimary,
            )
            Spacer(modifier = Modifier.height(MBUnit_x4))

            // Destructures each map entry into its field type and configuration, and draws the
            // fields in the map's iteration order. Each field is always enabled, and its edits
            // reach onProfileFieldUpdate as (value, type).
            state.profileItemConfigurations.forEach { (type, configuration) ->
                renderer.createComposable(
                    configuration = configuration, isEnabled = true,
                    onValueChanged = onProfileFieldUpdate
                )
                // A warning caption appears under a field only when profileItemErrors has an entry
                // for that field's type. Fields without an entry show nothing extra.
                state.profileItemErrors[type]?.let {
                    Spacer(modifier = Modifier.height(MBUnit_x2))
                    MBText(
                        text = it,
                        style = MBTextStyle.CAPTION,
                        modifier = Modifier.padding(start = MBUnit_x4),
                        color = MBThemeProvider.colorScheme.textStatusWarning,
                    )
                }

                // Adds a gap between fields but not after the last one, so three fields get two
                // gaps. An empty map never enters the loop, so last() is never called on empty
                // keys. The comparison uses map keys, which are unique, so only the final entry
                // skips the gap.
                if (type != state.profileItemConfigurations.keys.last()) {
                    Spacer(modifier = Modifier.height(MBUnit_x2))
                }
            }
            Spacer(modifier = Modifier.height(MBUnit_x4))
            MBText(
                text = provider.getString(R.string.service_prerequisite_in_app_charging_payment_method),
                style = MBTextStyle.OVERLINE,
                color = MBThemeProvider.colorScheme.textSecondary
            )
            Spacer(modifier = Modifier.height(MBUnit_x2))
            // The payment card shows the selected card data and a loading state. Tapping it runs
            // onAssetChooserClick, which in the real screen opens the asset chooser through the
            // view model.
            PaymentCard(
                creditCardData = state.creditCardData,
                loading = state.isLoading,
                openMPayAssetChooserAction = onAssetChooserClick,
                stringProvider = provider
            )
            Spacer(modifier = Modifier.height(MBUnit_x4))

        }
        // The dialog is composed on every recomposition while errorMessage is non-null. The OK
        // button only reports onErrorDismiss, so the dialog disappears only once the state no
        // longer carries a message.
        state.errorMessage?.let {
            MBDialogBuilder({})
                .setTitle(provider.getString(R.string.general_error_title))
                .setMessage(it)
                .setPositiveButton(text = provider.getString(R.string.general_ok)) {
                    onErrorDismiss()
                }.Show()
        }
        // While isSaving is true, a large spinner is drawn last and centered, so it appears over
        // the form.
        if (state.isSaving) {
            MBSpinner(
                Modifier.align(Alignment.Center),
                size = MBSpinnerSize.Large,
            )
        }
    }
}

/**
 * Builds a complete sample state so the layout can render without the view model. The bundled
 * drawable is turned into a bitmap for the dark banner, and the !! throws if that drawable cannot
 * be loaded.
 */
@ThemePreviews
@Composable
private fun InAppChargingUserDataScreenPreview(
    @PreviewParameter(LayoutDirectionProvider::class) direction: LayoutDirection,
    ) {
    val context = LocalContext.current
    val drawable = AppCompatResources.getDrawable(context, R.drawable.service_prerequisites_banner)
    val bitmap = drawable!!.toBitmap()
    val contentState = InAppChargingUserDataState(
        serviceDetailsBannerDark = bitmap,
        serviceDetailsTitle = "Register for Voltway",
        serviceDetailsDescription = "With Voltway, you can quickly and easily find the next charging station for your electric vehicle. Enjoy the comfort of the integrated payment system and the transparency of your charging processes",
        profileItemConfigurations = mapOf(
            ProfileFieldType.FIRST_NAME to ProfileItemConfiguration(
                text = "Berta",
                fieldType = ProfileFieldType.FIRST_NAME,
                hint =  "First Name",
                keyboardType = KeyboardType.Text,
                fieldUsage = ProfileFieldUsage.MANDATORY
            ),
            ProfileFieldType.LAST_NAME_1 to ProfileItemConfiguration(
                text = "",
                fieldType = ProfileFieldType.LAST_NAME_1,
                hint =  "Surname",
                keyboardType = KeyboardType.Text,
                fieldUsage = ProfileFieldUsage.MANDATORY
            ),
            ProfileFieldType.MOBILE_PHONE to ProfileItemConfiguration(
                text = "+49 123456789",
                fieldType = ProfileFieldType.MOBILE_PHONE,
                hint =  "Telephone number",
                keyboardType = KeyboardType.Phone,
                fieldUsage = ProfileFieldUsage.MANDATORY
            )
        ),
        creditCardData = CreditCardData("5","Mastercard", "1234")
    )
    // Plain string lookups resolve through the preview context. The formatted variant returns an
    // empty string for every input.
    val cpdStringProviderFake = object : StringProvider {
        override fun getString(resourceId: Int): String {
            return context.getString(resourceId)
        }

        override fun getString(resourceId: Int, vararg formatArgs: Any): String {
            return ""
        }
    }
    // Renders each configuration as a text field labelled with its hint. Every edit is forwarded
    // together with the configuration's field type, matching the callback shape the content
    // expects.
    class FakeProfileItemRenderer : ProfileItemRenderer {
        @Composable
        override fun createComposable(
            configuration: ProfileItemConfiguration,
            isEnabled: Boolean,
            onValueChanged: (String, ProfileFieldType) -> Unit,
        ) {
            MBTextField(
                text = configuration.text,
                onValueChange = { onValueChanged(it, configuration.fieldType) },
                properties = MBTextFieldDefaults.textProperties(
                    labelText = configuration.hint,
                ),
                iconProperties = MBTextFieldDefaults.iconProperties(
                    IconType.CLEAR
                )
            )
        }
    }
    val profileItemRenderer = FakeProfileItemRenderer()

    // Applies the layout direction supplied by LayoutDirectionProvider, so the preview renders
    // once per direction. MBUiDesignTheme wraps the layout, and all three callbacks do nothing.
    CompositionLocalProvider(
        LocalLayoutDirection provides direction,
    ) {
        MBUiDesignTheme {
            InAppChargingUserDataContent(
                contentState,
                { _, _ -> },
                { },
                { },
                provider = cpdStringProviderFake,
                renderer = profileItemRenderer
            )
        }
    }
}
