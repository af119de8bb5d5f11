/*
 * Shows and edits the trailer parameters of oversized navigation: length, width, height, weight,
 * plus speed and axle values picked from a dialog. getInstance packs the settings and vehicle
 * parameters into the arguments, and onViewCreated reads them back into
 * OvnTrailerParametersViewModel before wiring the UI. Each edit in a dimension field goes to
 * validateDimension, and focus changes adjust the field padding and the rulers. Picker events from
 * the view model open one shared PickerDialog. Save parses the four fields to integers for the
 * view model, which reports failures back through an event that opens an error dialog.
 */
package com.ixtatia.ris.enterprise.mymap.settings.ui.oversizednavigation

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.SingleLineTransformationMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.ris.enterprise.core.R
import com.ixtatia.ris.enterprise.core.databinding.FragmentTrailerParametersBinding
import com.ixtatia.ris.enterprise.mymap.features.oversizednavigation.model.OverSizedNavigationSettings
import com.ixtatia.ris.enterprise.mymap.settings.SettingsNavigator
import com.ixtatia.ris.enterprise.shared.tracking.map.TrackNavigationEvents
import com.ixtatia.ris.enterprise.shared.ui.dialog.PickerDialog
import com.google.android.material.textfield.TextInputEditText
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Holds no form state itself; the values live in the view model and reach the layout through data
 * binding.
 */
class OvnTrailerParametersFragment : Fragment() {

    /**
     * Injected by Koin; used to hide the back button and to navigate back on cancel.
     */
    private val navigator: SettingsNavigator by inject()

    /**
     * Assigned to the binding in onCreateView so layout expressions can read and call it.
     */
    private val ovnViewModel: OvnTrailerParametersViewModel by viewModel()
    /**
     * Set in onCreateView; every listener setup reads it, so none of them may run before the view
     * is created.
     */
    private lateinit var viewBinding: FragmentTrailerParametersBinding
    /**
     * Shared by the speed and axle pickers; each picker event calls setup again, replacing the
     * configuration and the value callback.
     */
    private lateinit var pickerDialog: PickerDialog

    /**
     * Inflate the layout and return its root view
     */
    override fun onCreateView(
        inflater: LayoutInflater, 
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        navigator.setBackButtonVisibility(false)
        // attachToParent is false because the fragment manager adds the returned root to the
        // container.
        viewBinding = FragmentTrailerParametersBinding.inflate(inflater, container, false)
        viewBinding.viewModel = ovnViewModel
        // Uses the view lifecycle, so LiveData-driven bindings stop when the view is destroyed
        // even if the fragment instance survives.
        viewBinding.lifecycleOwner = viewLifecycleOwner
        return viewBinding.root
    }

    /**
     * To set the values on ovn parameters screen if applicable (from settings) on fragment view creation.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments are null when the fragment was not built through getInstance; the view model
        // then gets no settings from here.
        arguments?.let {
            // API 33 and up use the typed getSerializable; older versions cast the untyped result
            // with as?, so a value of another type becomes null.
            val ovnSettings: OverSizedNavigationSettings? =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.getSerializable(
                    BUNDLE_DATA,
                    OverSizedNavigationSettings::class.java
                ) else it.getSerializable(BUNDLE_DATA) as? OverSizedNavigationSettings
            // Vehicle parameters are read only when settings exist; they may still be null and are
            // passed on as such.
            ovnSettings?.let { settings ->
                val vehicleParameters: VehicleParameters? =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.getSerializable(
                        BUNDLE_VEHICLE_DATA,
                        VehicleParameters::class.java
                    ) else it.getSerializable(BUNDLE_VEHICLE_DATA) as? VehicleParameters
                ovnViewModel.updateOverSizedNavigationSettings(settings, vehicleParameters)
            }
        }
        // Assigned before the observers are registered, so a picker event never reaches an
        // uninitialized lateinit.
        pickerDialog = PickerDialog(view.context)
        // Runs after the view model has received the arguments, so its decision and message are
        // made with them in place.
        showParameterHintDialog()
        subscribeToEvents()
        // Sets the resting bottom alignment first; the focus listeners added later change it while
        // a field is edited.
        initializeEditTextPaddingAndGravity()
        addTextChangedListener()
        addTextLineTransformation()
        setOnFocusChangeListener()
        setOnSaveClickedListener()
        setOnCancelClickedListener()
        onEndIconClickListener()
        // Fires each time the view is created, including when returning from the back stack.
        TrackNavigationEvents.TrailerPropertyScreen.trackEvent()
    }

    companion object {
        private const val BUNDLE_DATA = "bundle_oversized_settings_data"
        private const val BUNDLE_VEHICLE_DATA = "bundle_vehicle_parameters_data"
        /**
         * Both parameters may be null; if settings exist but no dimensions are given, dimensions
         * are built from the settings' vehicle.
         */
        fun getInstance(
            ovnSettings : OverSizedNavigationSettings?,
            vehicleDimension : VehicleParameters?
        )=
            OvnTrailerParametersFragment()
                .apply {
                    arguments = Bundle().apply {
                        putSerializable(BUNDLE_DATA, ovnSettings)
                        var vehicleParameters  = vehicleDimension
                        // Fall back to the vehicle stored in the settings when no parameters are given
                        if(vehicleDimension == null && ovnSettings != null){
                            val vehicle = ovnSettings.vehicle
                            // Weight is fixed at 0 because it is not taken from the settings
                            // vehicle, and fromSetting is true to mark where the values came from;
                            // length, width, height, maxSpeed and axelCount are copied as they
                            // are.
                            vehicleParameters = VehicleParameters(
                                length = vehicle.length,
                                width = vehicle.width,
                                height = vehicle.height,
                                weight = 0,
                                maxSpeed = vehicle.maxSpeed,
                                axleCount = vehicle.axelCount,
                                fromSetting = true
                            )
                        }
                        // Stores null when both inputs were null, which onViewCreated then reads
                        // back as null.
                        putSerializable(BUNDLE_VEHICLE_DATA,vehicleParameters)
                    }
                }
    }

    /**
     * Subscribing the to the observables
     */
    private fun subscribeToEvents() {
        // All three observers use viewLifecycleOwner, so they are removed with the view and added
        // again on each view creation.
        subscribeToSpeedPicker()
        subscribeToAxlePicker()
        subscribeSaveParameters()
    }

    /**
     * Subscribe to the speed picker. show picker dialog on screen and update applies value
     */
    private fun subscribeToSpeedPicker() {
        // An event is used only when getContentIfNotHandled returns content; in the pair, a null
        // configuration skips the dialog, and the second value is the position passed to
        // showOnPosition.
        ovnViewModel.speedPickerClicked.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { pair ->
                pair.first?.let { pickerConfiguration ->
                    pickerDialog.setup(pickerConfiguration, { number ->
                        ovnViewModel.onSpeedValueChanged(number)
                    })
                    pickerDialog.showOnPosition(pair.second)
                }
            }
        }
    }

    /**
     * Subscribe to the axle picker. show picker dialog on screen and update applies value
     */
    private fun subscribeToAxlePicker() {
        // Same flow as the speed picker, but the chosen number goes to onAxleValueChanged.
        ovnViewModel.axlePickerClicked.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { pair ->
                pair.first?.let { pickerConfiguration ->
                    pickerDialog.setup(pickerConfiguration, { number ->
                        ovnViewModel.onAxleValueChanged(number)
                    })
                    pickerDialog.showOnPosition(pair.second)
                }
            }
        }
    }

    /**
     * Add Text change listener to the observables fiels in screen
     */
    private fun addTextChangedListener() {
        viewBinding.viewOvnTrailerDimensions.run {
            // Each field gets its own watcher tagged with its dimension, so the view model knows
            // which value to validate.
            edtTrailerLength.addTextChangedListener(onTextChanged(OvnDimension.LENGTH))
            edtTrailerWidth.addTextChangedListener(onTextChanged(OvnDimension.WIDTH))
            edtTrailerHeight.addTextChangedListener(onTextChanged(OvnDimension.HEIGHT))
            edtTrailerWeight.addTextChangedListener(onTextChanged(OvnDimension.TRAILER_WEIGHT))
        }
    }

    /**
     * To ignore line break when text get long in screen fields
     */
    private fun addTextLineTransformation() {
        viewBinding.viewOvnTrailerDimensions.run {
            // The same transformation instance is shared by all four fields and shows the text on
            // one line.
            edtTrailerLength.transformationMethod = SingleLineTransformationMethod.getInstance()
            edtTrailerWidth.transformationMethod = SingleLineTransformationMethod.getInstance()
            edtTrailerHeight.transformationMethod = SingleLineTransformationMethod.getInstance()
            edtTrailerWeight.transformationMethod = SingleLineTransformationMethod.getInstance()
        }
    }

    /**
     * Setting focus change listener for the edittext fields in the screen
     */
    private fun setOnFocusChangeListener() {
        // Read once and captured by all four focus listeners, so each field uses the same bottom
        // padding.
        val padding = resources.getDimension(R.dimen.ovn_edittext_bottom_padding).toInt()
        
        viewBinding.viewOvnTrailerDimensions.apply {
            edtTrailerLength.onFocusChangeListener =
                View.OnFocusChangeListener { v, hasFocus ->
                    edtTrailerLength.applyPaddingAndGravity(hasFocus, padding)
                    // Only the length field drives the bottom ruler and only the height field the
                    // left ruler; width and weight change padding and gravity alone.
                    ovnViewModel.updateBottomRuler(hasFocus)
                }
            edtTrailerWidth.onFocusChangeListener =
                View.OnFocusChangeListener { v, hasFocus ->
                    edtTrailerWidth.applyPaddingAndGravity(hasFocus, padding)
                }
            edtTrailerHeight.onFocusChangeListener =
                View.OnFocusChangeListener { v, hasFocus ->
                    edtTrailerHeight.applyPaddingAndGravity(hasFocus, padding)
                    ovnViewModel.updateLeftRuler(hasFocus)
                }
            edtTrailerWeight.onFocusChangeListener =
                View.OnFocusChangeListener { v, hasFocus ->
                    edtTrailerWeight.applyPaddingAndGravity(hasFocus, padding)
                }
        }
    }

    /**
     * To bottom align the edittext input in the fields in screen
     */
    private fun initializeEditTextPaddingAndGravity() {
        viewBinding.viewOvnTrailerDimensions.apply {
            setInitialPaddingAndGravity(edtTrailerLength)
            setInitialPaddingAndGravity(edtTrailerWidth)
            setInitialPaddingAndGravity(edtTrailerHeight)
            setInitialPaddingAndGravity(edtTrailerWeight)
        }
    }


    /**
     * Helper to set the gravity and bottom padding for the edit text
     *
     */
    private fun setInitialPaddingAndGravity(editText: TextInputEditText) {
        // Top padding becomes zero and bottom padding comes from the dimension resource, while
        // left and right stay as they were; with bottom gravity the text sits low in the field.
        editText.setPadding(
            editText.paddingLeft,
            0,
            editText.paddingRight,
            resources.getDimension(R.dimen.ovn_edittext_bottom_padding).toInt()
        )
        editText.gravity = Gravity.BOTTOM
    }

    /**
     * On save button click event listener getting the edit text input and updating the view model
     */
    private fun setOnSaveClickedListener() {
        viewBinding.btnSave.setOnClickListener {
            viewBinding.viewOvnTrailerDimensions.run {
                // Empty text, non-numeric text or a value outside Int range becomes 0, so "" and
                // "12a" both send 0 to the view model instead of failing.
                val length = edtTrailerLength.text?.toString()?.toIntOrNull() ?: 0
                val width = edtTrailerWidth.text?.toString()?.toIntOrNull() ?: 0
                val height = edtTrailerHeight.text?.toString()?.toIntOrNull() ?: 0
                val weight = edtTrailerWeight.text?.toString()?.toIntOrNull() ?: 0
                ovnViewModel.updateOverSizeNavigationParameters(length, width, height, weight)
            }
        }
    }

    /**
     * Show an error dialog when saving the parameters fails
     */
    private fun subscribeSaveParameters() {
        // The error dialog goes through childFragmentManager, while the info and hint dialogs use
        // the activity's fragment manager.
        ovnViewModel.ovnSaveParametersError.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                MBDialogFragment.Builder()
                    .withTitle(getString(R.string.mystar_general_error_title))
                    .withMessage(getString(R.string.mystar_parking_something_went_wrong_message))
                    .withPositiveButton(getString(R.string.mystar_share_sheet_success_alert_close_button))
                    .build()
                    .show(childFragmentManager, "tag.dialog.generic")
            }

        }
    }

    /**
     * Event listener for the cancel button to go back in navigation
     */
    private fun setOnCancelClickedListener() {
        viewBinding.buttonCancel.setOnClickListener {
            // Cancel saves nothing; it only asks the navigator to go back.
            navigator.onClickBack()
        }
    }

    /**
     * EditText handling the Input field drawable trailing icon on click for all the edittext input fields
     */
    private fun onEndIconClickListener() {
        viewBinding.viewOvnTrailerDimensions.run {
            // The four end icons differ only in the popup title; the message and close button come
            // from shared strings.
            tplTrailerHeight.setEndIconOnClickListener {
                val popupTitle = getString(R.string.mystar_oversize_trailer_parameters_height_info_popup_title)
                showDimensionInfoDialog(popupTitle)
            }

            tplTrailerLength.setEndIconOnClickListener {
                val popupTitle = getString(R.string.mystar_oversize_trailer_parameters_length_info_popup_title)
                showDimensionInfoDialog(popupTitle)
            }

            tplTrailerWeight.setEndIconOnClickListener {
                val popupTitle = getString(R.string.mystar_oversize_trailer_parameters_weight_info_popup_title)
                showDimensionInfoDialog(popupTitle)
            }

            tplTrailerWidth.setEndIconOnClickListener {
                val popupTitle = getString(R.string.mystar_oversize_trailer_parameters_width_info_popup_title)
                showDimensionInfoDialog(popupTitle)
            }
        }
    }

    /**
     * Text watcher forwarding the input of the given dimension field to the view model
     */
    private fun onTextChanged(ovnDimension: OvnDimension) = object : TextWatcher {
        // Only afterTextChanged does any work, so validation sees the complete text after each
        // edit.
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(s: Editable?) {
            // A null Editable is sent as an empty string.
            ovnViewModel.validateDimension(ovnDimension, s?.toString().orEmpty())
        }
    }

    /**
     * Show dimension info dialog fragment with the detailed info for the particular trailer parameter
     */
    private fun showDimensionInfoDialog(popupTitle : String) {
        MBDialogFragment.Builder()
            .withTitle(popupTitle)
            .withMessage(getString(R.string.mystar_oversize_vehicle_parameters_info_popup_message))
            .withPositiveButton(getString(R.string.mystar_oversize_vehicle_parameters_info_popup_button_close))
            .build()
            .show(requireActivity().supportFragmentManager, "tag.dialog.generic")
    }

    /**
     * Show the hint message for the vehicle parameters
     */
    private fun showParameterHintDialog() {
        // The dialog appears only when the view model allows it, and tapping its button calls
        // resetParameterHintStatus.
        if (ovnViewModel.showParameterHintPopUp()) {
            MBDialogFragment.Builder()
                .withTitle(getString(R.string.mystar_oversize_vehicle_parameters_hint_title))
                .withMessage(ovnViewModel.getOvnParameterPopupMessage())
                .withPositiveButton(
                    buttonText = getString(R.string.mystar_oversize_vehicle_parameters_hint_popup_button_text),
                    onClick = {
                        ovnViewModel.resetParameterHintStatus()
                    }
                )
                .build()
                .show(requireActivity().supportFragmentManager, "tag.dialog.generic")
        }
    }
}
