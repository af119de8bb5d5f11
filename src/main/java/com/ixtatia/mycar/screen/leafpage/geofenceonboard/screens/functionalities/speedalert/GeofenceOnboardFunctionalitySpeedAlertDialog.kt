/*
 * Shows a dialog where the user picks a speed value for a geofence area's speed alert and saves
 * it. Once the view exists, the dialog hides the divider, shows the area name, wires the two
 * buttons and hands the optional existing functionality to the view model. The picker opens at the
 * index held in the view model's current state. Saving goes through the view model. Until the
 * repository says the link popup was shown, a checkbox popup appears first, and saving runs only
 * from its confirm button.
 */
package com.ixtatia.mycar.screen.leafpage.geofenceonboard.screens.functionalities.speedalert

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton
import com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.model.GeofenceOnboardFunctionalityModel
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.model.GeofenceOnboardModel
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialog.PickerDialog
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogFragment
import com.ixtatia.ris.enterprise.shared.ui.dialog.checkbox.MBCheckboxDialogFragment

import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * The functionality may be null and is passed unchanged to both setData and saveFunctionality, and
 * onLinkingSuccess is handed straight to saveFunctionality.
 */
class GeofenceOnboardFunctionalitySpeedAlertDialog(private val area: GeofenceOnboardModel,
                                                   private val functionality: GeofenceOnboardFunctionalityModel.SpeedAlert? = null,
                                                   private val onLinkingSuccess: () -> Unit) : BaseDialogFragment<GeofenceOnboardFunctionalitySpeedAlertViewModel>() {
    override fun getLayoutRes(): Int = R.layout.dialog_geofence_onboard_functionality_speed_alert

    override fun getTitleRes(): Int = R.string.mystar_leafpage_onboard_geofence_configure_speed_alert_title

    override fun createViewModel(): GeofenceOnboardFunctionalitySpeedAlertViewModel =
        getViewModel()

    private lateinit var dialog: PickerDialog

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The divider view from the shared layout is hidden for this dialog.
        requireView().findViewById<View>(R.id.img_divider).visibility = View.GONE
        // The picker needs the view's context, so it is built here; displayPicker runs only after
        // this assignment.
        dialog = PickerDialog(view.context)

        requireView().findViewById<TextView>(R.id.txt_area_name).text = area.name
        requireView().findViewById<MBSecondaryButton>(R.id.btn_set_speed_value).setOnClickListener { displayPicker() }
        requireView().findViewById<MBPrimaryButton>(R.id.btn_save).setOnClickListener { onSaveFunctionalityClicked(view.context) }

        // The picker opens only from the set speed value button.
        viewModel.setData(functionality)
    }

    private fun displayPicker() {
        // If the view state or its value is still null, the click does nothing and the picker
        // stays closed.
        val position = viewModel.viewState.value?.currentIndex ?: return
        dialog.showOnPosition(position)
    }

    private fun onSaveFunctionalityClicked(context: Context) {
        // The flag is checked on every save click, and the only shown code that sets it is the
        // ticked checkbox in showDialog.
        if (!viewModel.repository.wasFunctionalityLinkDialogShown()) {
            showDialog(context) {
                // Here saving is deferred: it runs only inside the popup's positive button
                // listener, after the checkbox flag has been handled.
                viewModel.saveFunctionality(area, functionality, onLinkingSuccess)
            }
        } else {
            viewModel.saveFunctionality(area, functionality, onLinkingSuccess)
        }
    }

    /**
     * Inside this method the local dialog shadows the PickerDialog field of the same name.
     */
    private fun showDialog(context: Context, clickAction: () -> Unit) {
        val dialog = MBCheckboxDialogFragment
            .Builder().apply {
                // The popup message is formatted with the area name.
                withMessage(context.getString(R.string.mystar_leafpage_onboard_geofence_configure_speed_alert_popup_body, area.name))
                withCheckboxText(context.getString(R.string.mystar_leafpage_onboard_geofence_configure_speed_alert_popup_dont_show_again))
                withPositiveButton(
                    context.getString(R.string.mystar_leafpage_onboard_geofence_configure_speed_alert_popup_confirm_button_title),
                    onClickListener = { shouldSkipNextTimes ->
                        // A ticked checkbox suppresses this popup from now on
                        if (shouldSkipNextTimes) {
                            viewModel.repository.setFunctionalityLinkDialogShown()
                        }
                        clickAction()
                    })
            }.build()
        // The popup is shown on the parent fragment manager with no tag.
        dialog.show(parentFragmentManager, null)
    }
}
