/*
 * Shows a dialog that explains why charging power is limited: an optional power figure in
 * kilowatts with a subtitle, then a centred, bulleted list of restriction explanations. The
 * fragment sets up a single close button when it attaches. It builds its view model through Koin,
 * passing the localized alert title as a parameter. It then adds a Compose view above the dialog
 * message, which collects the view model's view state and redraws whenever a new state arrives.
 */
package com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.dialogs.chargingrestrictions

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import com.ixtatia.mbuikit.components.dialogfragments.MBGenericDialogFragment
import com.ixtatia.mbuikit.components.dialogfragments.buttons.ClickablePurpose
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogButtonStyle
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogClickable
import com.ixtatia.mbuikit.components.dialogfragments.buttons.TypedDialogButton
import com.ixtatia.mycar.R
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.leafpage.charginglimitation.domain.ChargingRestrictionTypes
import com.ixtatia.mycar.screen.mystarview.Body1
import com.ixtatia.mycar.screen.mystarview.CustomText
import com.ixtatia.mycar.screen.mystarview.Subtitle2
import com.ixtatia.mycar.screen.utils.MyStarPreview
import com.ixtatia.ris.enterprise.shared.extension.toLocalizedString
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class ChargingRestrictionsDialog : MBGenericDialogFragment<ChargingRestrictionsViewModel>() {

    companion object {
        /**
         * Attaches an empty argument Bundle, so the fragment's arguments are non-null even though
         * no values are passed.
         */
        fun newInstance(): ChargingRestrictionsDialog {
            return ChargingRestrictionsDialog().apply {
                arguments = Bundle()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Buttons are set in onAttach, before any view is inflated, and the list holds exactly one
        // positive, primary-styled close button.
        this.setDialogButtons(
            listOf(
                TypedDialogButton<Unit>(
                    context.getString(R.string.mystar_generic_close),
                    ClickablePurpose.POSITIVE,
                    DialogButtonStyle.PRIMARY,
                    true
                )
            )
        )
    }

    override fun onInflateAboveMessage(root: ViewGroup) {
        val composeView = ComposeView(root.context)
        // Disposes the composition when the lifecycle owner of the view tree is destroyed, rather
        // than when the view leaves the window.
        composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        composeView.setContent {
            // Subscribes to the view model's state stream, and each new emitted value triggers
            // recomposition of the content.
            val viewState = viewModel.viewState.collectAsState()
            // The first collected state object is kept across recompositions
            GetContent(remember { viewState })
        }
        root.addView(composeView)
    }

    override fun createViewModel(): ChargingRestrictionsViewModel {
        val title = getString(R.string.mystar_leafpage_vehiclebattery_charge_power_alert_title)
        // getString needs the fragment to be attached to a context, so this must not run before
        // attach; the resolved title is handed to the Koin factory through parametersOf.
        return getViewModel { parametersOf(title) }
    }

    override fun <T> onButtonClicked(button: DialogClickable<T>) {

    }

    /**
     * Takes a State rather than a plain value, so reads of state.value inside the layout are
     * tracked for recomposition.
     */
    @Composable
    private fun GetContent(state: State<ChargingRestrictionsViewState>) {
        AppTheme {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        vertical = 0.dp,
                        horizontal = AppTheme.dimensions.paddingDefault
                    )
                    .background(color = Color.Transparent),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The power header, its subtitle and the 22dp gap are drawn only when
                // powerLimitation is non-null; for example, 99 is localized and formatted into the
                // kW unit string, and with null the list heading sits at the top.
                state.value.powerLimitation?.let {
                    CustomText(
                        text = stringResource(
                            id = R.string.mycar_common_value_unit_power_kw,
                            it.toLocalizedString()
                        ),
                        style = AppTheme.typography.headline3Grotesque.merge(
                            TextStyle(
                                textDirection = TextDirection.ContentOrRtl
                            )
                        )
                    )

                    Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingMedium))

                    Subtitle2(
                        text = stringResource(R.string.mystar_leafpage_vehiclebattery_charge_power_alert_subtitle)
                    )
                    Spacer(modifier = Modifier.height(22.dp))
                }
                Subtitle2(
                    text = stringResource(R.string.mystar_leafpage_vehiclebattery_charge_power_alert_restrictions_title),
                    textAlign = TextAlign.Center
                )
                // Sorts ascending by priority, and sortedBy is stable, so equal priorities keep
                // their order in the state. Each entry gets a 2dp spacer and a bullet prefix, and
                // an empty list leaves only the heading.
                state.value.restrictions.sortedBy { it.priority }.forEach {
                    Spacer(modifier = Modifier.height(2.dp))
                    Body1(
                        text = "• ${stringResource(it.explanation)}",
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }

    /**
     * Uses power 99 and every restriction type, so the preview shows the header block and all
     * explanations at once.
     */
    @MyStarPreview
    @Composable
    fun ContentPreview() {
        val state = remember {
            mutableStateOf(
                ChargingRestrictionsViewState(
                    99,
                    ChargingRestrictionTypes.entries
                )
            )
        }
        GetContent(state)
    }
}
