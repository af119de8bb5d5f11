/*
 * Lets the user enter an oversized vehicle's length, width, height, weight and trailer weight, and
 * works with OvnVehicleParametersViewModel, which holds the screen state. An optional
 * OverSizedNavigationSettings travels in the fragment arguments and is handed to the view model
 * once the view exists. Every edit goes to validateDimension; Save parses all five fields and
 * passes them to updateVehicleParameters. Picker requests and save errors arrive from the view
 * model as LiveData events observed on the view lifecycle. A boolean preference read before
 * inflation can send the user straight back to the previous screen.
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
import com.ixtatia.ris.enterprise.core.databinding.FragmentVehilceParametersBinding
import com.ixtatia.ris.enterprise.mymap.features.oversizednavigation.model.OverSizedNavigationSettings
import com.ixtatia.ris.enterprise.mymap.settings.SettingsNavigator
import com.ixtatia.ris.enterprise.shared.tracking.map.TrackNavigationEvents
import com.ixtatia.ris.enterprise.shared.ui.dialog.PickerDialog
import com.ixtatia.ris.enterprise.shared.utils.SettingsBooleanKey
import com.ixtatia.ris.enterprise.shared.utils.SettingsPreferences
import com.google.android.material.textfield.TextInputEditText
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class OvnVehicleParametersFragment : Fragment() {

    private val navigator by inject<SettingsNavigator>()
    private val ovnViewModel: OvnVehicleParametersViewModel by viewModel()
    /**
     * Assigned in onCreateView; every listener and observer reads it, so none of them may run
     * before inflation.
     */
    private lateinit var viewBinding: FragmentVehilceParametersBinding
    private val settingsPreferences: SettingsPreferences by inject()
    /**
     * Created in onViewCreated before subscribeToEvents, because the speed and axle observers both
     * reconfigure this one shared instance.
     */
    private lateinit var pickerDialog: PickerDialog

    companion object {

        private const val BUNDLE_DATA = "bundle_oversized_settings_data"
        /**
         * Compared against the raw field text in checkEmptyString so that a blank field becomes
         * null instead of a number.
         */
        private const val EMPTY_STRING = ""

        /**
         * A null settings value is still put into the bundle; onViewCreated then reads null and
         * skips the view model update. putSerializable requires the settings type to be
         * Serializable.
         */
        fun getInstance(ovnSettings: OverSizedNavigationSettings?): OvnVehicleParametersFragment {
            val fragment = OvnVehicleParametersFragment()
            Bundle().apply {
                putSerializable(BUNDLE_DATA, ovnSettings)
                fragment.arguments = this
            }
            return fragment
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        // Runs before inflation and may call onClickBack, but inflation and binding still go
        // ahead, so the view is returned either way.
        updateBackNavigationUi()
        // Hides the navigator's own back button; Cancel is this screen's way back.
        navigator.setBackButtonVisibility(false)
        viewBinding = FragmentVehilceParametersBinding.inflate(inflater, container, false)
        viewBinding.viewModel = ovnViewModel
        // Ties data binding's LiveData observation to the view lifecycle, so bound values stop
        // updating once the view is destroyed.
        viewBinding.lifecycleOwner = viewLifecycleOwner
        return viewBinding.root
    }

    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val arguments = arguments

        arguments?.let { bundle ->
            val ovnSettingsData: OverSizedNavigationSettings? =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getSerializable(
                        BUNDLE_DATA, OverSizedNavigationSettings::class.java
                    )
                } else {
                    bundle.getSerializable(BUNDLE_DATA) as? OverSizedNavigationSettings
                }
            ovnSettingsData?.let { overSizedNavigationSettings ->

                ovnViewModel.updateOverSizedNavigationDetails(overSizedNavigationSettings)
            }
        }
        pickerDialog = PickerDialog(view.context)
        showParameterHintDialog()
        subscribeToEvents()
        initializeEditTextPaddingAndGravity()
        addTextChangedListener()
        addTextLineTransformation()
        setOnFocusChangeListener()
        setOnSaveClickedListener()
        setOnCancelClickedListener()
        setOnTrailerPropertiesClickListener()
        setOnSwitchTrailer()
        onEndIconClickListener()
        // Sent each time the view is created, so coming back to this screen counts again.
        TrackNavigationEvents.OverSizedVehiclePropertyScreen.trackEvent()
    }

    private fun subscribeToEvents() {
        subscribeToSpeedPicker()
        subscribeToAxlePicker()
        subscribeSaveParameters()
    }

    private fun subscribeToSpeedPicker() {
        // The pair holds a picker config and a start index; nothing is shown when the event
        // content is null or the config is null. The selection callback sends the picked value to
        // onSpeedValueChanged.
        ovnViewModel.speedPickerClicked.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { (pickerConfig, index) ->
                pickerConfig?.let { config ->
                    pickerDialog.setup(config, { ovnViewModel.onSpeedValueChanged(it) })
                    pickerDialog.showOnPosition(index)
                }
            }
        }
    }

    private fun subscribeToAxlePicker() {
        // Same flow as the speed picker, but on the shared dialog the selection is routed to
        // onAxleValueChanged instead.
        ovnViewModel.axlePickerClicked.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { (pickerConfig, index) ->
                pickerConfig?.let { config ->
                    pickerDialog.setup(config, { ovnViewModel.onAxleValueChanged(it) })
                    pickerDialog.showOnPosition(index)
                }
            }
        }
    }

    private fun addTextChangedListener() {
        viewBinding.viewOvnVehicleDimensions.apply {
            // Each field gets its own watcher tagged with its OvnDimension, so the view model
            // knows which value changed.
            edtVehicleLength.addTextChangedListener(onTextChanged(OvnDimension.LENGTH))
            edtVehicleWidth.addTextChangedListener(onTextChanged(OvnDimension.WIDTH))
            edtVehicleHeight.addTextChangedListener(onTextChanged(OvnDimension.HEIGHT))
            edtVehicleWeight.addTextChangedListener(onTextChanged(OvnDimension.WEIGHT))
            edtTrailerWeight.addTextChangedListener(onTextChanged(OvnDimension.TRAILER_WEIGHT))
        }
    }

    private fun addTextLineTransformation() {
        viewBinding.viewOvnVehicleDimensions.apply {
            // SingleLineTransformationMethod shows the text on one line and renders line breaks as
            // spaces.
            edtVehicleLength.transformationMethod = SingleLineTransformationMethod.getInstance()
            edtVehicleWidth.transformationMethod = SingleLineTransformationMethod.getInstance()
            edtVehicleHeight.transformationMethod = SingleLineTransformationMethod.getInstance()
            edtVehicleWeight.transformationMethod = SingleLineTransformationMethod.getInstance()
            edtTrailerWeight.transformationMethod = SingleLineTransformationMethod.getInstance()
        }
    }

    private fun setOnFocusChangeListener() {
        // The dimension resource is converted to pixels and truncated to an Int by toInt.
        val editTextBottomPadding =
            resources.getDimension(R.dimen.ovn_edittext_bottom_padding).toInt()

        viewBinding.viewOvnVehicleDimensions.apply {
            // Length has no ruler illustration; only width and height also switch a ruler image
            // when focus changes.
            edtVehicleLength.setOnFocusChangeListener { _, focused ->
                edtVehicleLength.applyPaddingAndGravity(focused, editTextBottomPadding)

            }

            edtVehicleWidth.setOnFocusChangeListener { _, focused ->
                edtVehicleWidth.applyPaddingAndGravity(focused, editTextBottomPadding)
                // Width focus lights up the bottom ruler and loses it on blur.
                setVehicleBottomRuler(isActive = focused)
            }

            edtVehicleHeight.setOnFocusChangeListener { _, focused ->
                edtVehicleHeight.applyPaddingAndGravity(focused, editTextBottomPadding)
                // Height focus does the same for the left ruler.
                setVehicleHeightRuler(isActive = focused)
            }

            edtTrailerWeight.setOnFocusChangeListener { _, focused ->
                edtTrailerWeight.applyPaddingAndGravity(focused, editTextBottomPadding)
            }

            edtVehicleWeight.setOnFocusChangeListener { _, focused ->
                edtVehicleWeight.applyPaddingAndGravity(focused, editTextBottomPadding)
            }
        }
    }

    private fun initializeEditTextPaddingAndGravity() {
        val editTextBottomPadding =
            resources.getDimension(R.dimen.ovn_edittext_bottom_padding).toInt()
        viewBinding.viewOvnVehicleDimensions.apply {
            // Applied once to all five fields before any of them gets focus.
            setInitialPaddingAndGravity(edtVehicleLength, editTextBottomPadding)
            setInitialPaddingAndGravity(edtVehicleWidth, editTextBottomPadding)
            setInitialPaddingAndGravity(edtVehicleHeight, editTextBottomPadding)
            setInitialPaddingAndGravity(edtTrailerWeight, editTextBottomPadding)
            setInitialPaddingAndGravity(edtVehicleWeight, editTextBottomPadding)
        }
    }

    private fun setInitialPaddingAndGravity(
        editText: TextInputEditText, bottomPadding: Int
    ) {
        editText.apply {
            // Keeps the existing left and right padding, sets the top to zero and the bottom to
            // the dimension value, and aligns the text to the bottom.
            setPadding(paddingLeft, 0, paddingRight, bottomPadding)
            gravity = Gravity.BOTTOM
        }
    }

    private fun setOnSaveClickedListener() {
        viewBinding.btnSave.setOnClickListener {
            viewBinding.viewOvnVehicleDimensions.apply {
                // Blank, non-numeric or out-of-Int-range text becomes 0: for example "12a" gives 0
                // and "450" gives 450. The view model receives plain Ints and decides what 0
                // means.
                val vehicleLength = edtVehicleLength.text?.toString()?.toIntOrNull() ?: 0
                val vehicleWidth = edtVehicleWidth.text?.toString()?.toIntOrNull() ?: 0
                val vehicleHeight = edtVehicleHeight.text?.toString()?.toIntOrNull() ?: 0
                val vehicleWeight = edtVehicleWeight.text?.toString()?.toIntOrNull() ?: 0
                val trailerWeight = edtTrailerWeight.text?.toString()?.toIntOrNull() ?: 0
                // A failure comes back through ovnSaveParametersError, which
                // subscribeSaveParameters turns into a dialog.
                ovnViewModel.updateVehicleParameters(
                        vehicleLength, vehicleWidth, vehicleHeight, vehicleWeight, trailerWeight
                )
            }

        }
    }

    private fun subscribeSaveParameters() {
        ovnViewModel.ovnSaveParametersError.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let {

                val builder = MBDialogFragment.Builder()
                builder.withTitle(getString(R.string.mystar_general_error_title))
                builder.withMessage(getString(R.string.mystar_parking_something_went_wrong_message))
                builder.withPositiveButton(getString(R.string.mystar_share_sheet_success_alert_close_button))
                // This dialog uses the child fragment manager, while the info and hint dialogs use
                // the activity's manager; all of them share the same tag.
                builder.build().show(childFragmentManager, "tag.dialog.generic")
            }
        }
    }

    private fun setOnCancelClickedListener() {
        viewBinding.buttonCancel.setOnClickListener {
            navigator.onClickBack()
        }
    }

    // Leaves this screen right away when the trailer parameters were just saved.
    private fun updateBackNavigationUi() {

        val isSaveClickedOnTrailer: Boolean =
            settingsPreferences.loadBool(
                SettingsBooleanKey.OVN_TRAILER_PARAMETER_SAVE_CLICKED
            )

        if (isSaveClickedOnTrailer) {
            // The flag is cleared before navigating, so the automatic back happens only once for
            // each save.
            settingsPreferences.saveBoolean(
                SettingsBooleanKey.OVN_TRAILER_PARAMETER_SAVE_CLICKED, false
            )
            navigator.onClickBack()
        }
    }

    private fun setOnTrailerPropertiesClickListener() {
        viewBinding.tvTrailerOption.setOnClickListener {
            viewBinding.viewOvnVehicleDimensions.apply {
                // Unlike Save, blank fields are passed as null here instead of 0, and the trailer
                // weight is not passed at all.
                ovnViewModel.navigateTrailerProperties(
                        vehicleLength = checkEmptyString(edtVehicleLength.text.toString()),
                        vehicleWidth = checkEmptyString(edtVehicleWidth.text.toString()),
                        vehicleHeight = checkEmptyString(edtVehicleHeight.text.toString()),
                        vehicleMaxStorage = checkEmptyString(edtVehicleWeight.text.toString()),
                )
            }

        }
    }

    /**
     * Example: "12" gives 12, and a blank field gives null.
     */
    private fun checkEmptyString(dimens: String): Int? =
        if (dimens != EMPTY_STRING) dimens.toInt() else null

    private fun setOnSwitchTrailer() {
        viewBinding.switchTrailerAttach.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                viewBinding.tvTrailerOption.visibility = if (isChecked) View.VISIBLE else View.GONE
            }
        }
    }

    private fun onEndIconClickListener() {
        viewBinding.viewOvnVehicleDimensions.apply {
            // Every end icon opens the same info dialog. Only the title changes by dimension; the
            // message and the close button are shared.
            tplVehicleHeight.setEndIconOnClickListener {
                showDimensionInfoDialog(getString(R.string.mystar_oversize_vehicle_parameters_height_info_popup_title))
            }
            tplVehicleLength.setEndIconOnClickListener {
                showDimensionInfoDialog(getString(R.string.mystar_oversize_vehicle_parameters_length_info_popup_title))
            }
            tplVehicleWeight.setEndIconOnClickListener {
                showDimensionInfoDialog(getString(R.string.mystar_oversize_vehicle_parameters_weight_info_popup_title))
            }
            tplTrailerWeight.setEndIconOnClickListener {
                showDimensionInfoDialog(getString(R.string.mystar_oversize_trailer_parameters_weight_info_popup_title))
            }
            tplVehicleWidth.setEndIconOnClickListener {
                showDimensionInfoDialog(getString(R.string.mystar_oversize_vehicle_parameters_width_info_popup_title))
            }
        }
    }

    private fun onTextChanged(ovnDimension: OvnDimension): TextWatcher =
        object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            // Only afterTextChanged acts, so validation sees the final text. A null Editable is
            // sent as an empty string.
            override fun afterTextChanged(s: Editable?) {
                ovnViewModel.validateDimension(ovnDimension, s?.toString().orEmpty())
            }
        }

    private fun setVehicleBottomRuler(isActive: Boolean) {
        if (isActive) {
            // Swaps the bottom ruler drawable between its active and inactive versions.
            viewBinding.imgVehicleBottomRuler.setImageResource(R.drawable.ic_oversized_vehicle_illustration_bottom_ruller_active)
        } else {
            viewBinding.imgVehicleBottomRuler.setImageResource(R.drawable.ic_oversized_vehicle_illustration_bottom_ruller_inactive)
        }
    }


    private fun setVehicleHeightRuler(isActive: Boolean) {
        if (isActive) {
            // Swaps the left ruler drawable between its active and inactive versions.
            viewBinding.imgVehicleLeftRuler.setImageResource(R.drawable.ic_oversized_vehicle_illustration_left_ruller_active)

        } else {
            viewBinding.imgVehicleLeftRuler.setImageResource(R.drawable.ic_oversized_vehicle_illustration_left_ruller_inactive)
        }
    }

    private fun showDimensionInfoDialog(popupTitle: String) {
        // Shown on the activity's fragment manager rather than this fragment's child manager.
        MBDialogFragment.Builder().withTitle(popupTitle).withMessage(
                getString(R.string.mystar_oversize_vehicle_parameters_info_popup_message)
        ).withPositiveButton(
                getString(R.string.mystar_oversize_vehicle_parameters_info_popup_button_close)
        ).build().show(requireActivity().supportFragmentManager, "tag.dialog.generic")
    }

    private fun showParameterHintDialog() {
        // The view model decides whether the hint appears and supplies its message. Its positive
        // button calls resetParameterHintStatus.
        if (ovnViewModel.showParameterHintPopUp()) {

            val builder = MBDialogFragment.Builder()
                .withTitle(getString(R.string.mystar_oversize_vehicle_parameters_hint_title))
                .withMessage(ovnViewModel.getOvnParameterPopupMessage())
                .withPositiveButton(
                    getString(R.string.mystar_oversize_vehicle_parameters_hint_popup_button_text)
                ) { ovnViewModel.resetParameterHintStatus() }
            builder.build().show(requireActivity().supportFragmentManager, "tag.dialog.generic")
        }
    }
}
