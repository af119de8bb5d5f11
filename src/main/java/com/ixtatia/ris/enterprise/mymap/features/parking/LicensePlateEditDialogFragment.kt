/*
 * Shows an edit dialog for a vehicle's license plate: it loads the selected vehicle's current
 * plate into a text field, checks the text on every edit through LicensePlateEditViewModel, and
 * enables the positive button only while that view model reports the plate as valid. Pressing the
 * positive button hands the entered text to the view model, and the dialog closes (running the
 * optional dismiss callback) only once the view model signals that the update completed.
 * Validation mode, sample format and screen tag are plain fields that the nested Builder copies
 * onto the fragment, and they decide both the check that runs and the subtitle text.
 */
package com.ixtatia.ris.enterprise.mymap.features.parking

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.ixtatia.mbmobilesdk.kit.MBCarKit
import com.ixtatia.mbmobilesdk.service.shared.data
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleInfo
import com.ixtatia.mbuikit.components.dialogfragments.MBGenericDialogFragment
import com.ixtatia.mbuikit.components.dialogfragments.buttons.ClickablePurpose
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogButtonStyle
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogClickable
import com.ixtatia.mbuikit.components.dialogfragments.buttons.TypedDialogButton
import com.ixtatia.mbuikit.components.viewmodels.MBGenericDialogViewModel
import com.ixtatia.mbuikit.databinding.FragmentMbDialogBinding
import com.ixtatia.ris.enterprise.mymap.domain.parking.LicensePlateScreenTag
import com.ixtatia.ris.enterprise.mymap.domain.parking.LicensePlateValidationData
import com.ixtatia.ris.enterprise.mymap.shared.BR
import com.ixtatia.ris.enterprise.mymap.shared.R
import com.ixtatia.ris.enterprise.mymap.shared.databinding.DialogLicensePlateErrorBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class LicensePlateEditDialogFragment : MBGenericDialogFragment<MBGenericDialogViewModel>() {
    companion object {
        const val PARKING_ONBOARDING = "onboardingData"
        private const val ONE = 1
        const val EMPTY_STRING = ""
    }

    /**
     * Runs only on the completed-update path, not when the dialog closes through a non-positive
     * button.
     */
    private var dismissEvent: (() -> Unit)? = null
    private val dialogViewModel: LicensePlateEditViewModel by viewModel()
    /**
     * Assigned in onInflateAboveMessage; the text listener, the plate loading and the error
     * styling all use it, so they need that inflation to have happened first.
     */
    lateinit var viewbinding: DialogLicensePlateErrorBinding
    /**
     * Holds the plate read from the vehicle record, not what the user has typed since.
     */
    internal var licensePlate: String? = null
    /**
     * When true, the text is checked against the format in validationData; when false, it is only
     * checked for being empty.
     */
    internal var isValidationNeeded: Boolean = false
    private var validationData: LicensePlateValidationData? = null
    private var screenTag: LicensePlateScreenTag? = null

    /**
     * Title and message come from the fragment arguments, so a dialog built without them gets null
     * for both.
     */
    override fun createViewModel() = MBGenericDialogViewModel(
        arguments?.getString(ARG_TITLE), arguments?.getCharSequence(ARG_MESSAGE)
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        subscribeToEvents()
        addTextChangedListener()
    }

    override fun onBindingCreated(binding: FragmentMbDialogBinding) {
        super.onBindingCreated(binding)
        getLicensePlateNumber()
    }

    override fun onInflateAboveMessage(root: ViewGroup) {
        super.onInflateAboveMessage(root)
        viewbinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.dialog_license_plate_error,
            root,
            true
        )

        viewbinding.lifecycleOwner = this
        viewbinding.setVariable(BR.viewModel, viewbinding.viewModel)
        // These three read validationData, isValidationNeeded and screenTag, so those fields must
        // already be set, which Builder.build does before the dialog is shown.
        updateInProgressSpinner()
        initializeValue()
        subscribeToLicenseValidation()
    }

    private fun getLicensePlateNumber() {
        lifecycleScope.launch {
            val vehicleInfoInteractor = dialogViewModel.getVehicleInfoInteractor()
            // take(ONE) keeps only the first emission, so the field is filled once and later
            // vehicle changes do not overwrite what the user typed. If there is no data or no VIN,
            // nothing is set and the field stays empty.
            vehicleInfoInteractor.getVehicleInfoForSelectedVehicle()
                .take(ONE).collectLatest {
                    it.data?.finOrVin?.let { vin ->
                        val vehicle: VehicleInfo? = MBCarKit.loadVehicleByVinAwait(vin)
                        licensePlate = vehicle?.licensePlate
                        // A null plate clears the field.
                        viewbinding.edtLicensePlate.setText(licensePlate)
                        // In format-validation mode no empty check is run here, so the button
                        // state depends on the later validation results.
                        if (!isValidationNeeded) {
                            dialogViewModel.checkEmptyLicensePlate(licensePlate)
                    }
                }
            }
        }
    }

    private fun subscribeToEvents() {
        dialogViewModel.isLicensePlateNumberValid.observe(this) {
            // The positive button stays enabled or disabled as the view model's validity result
            // says, for example disabled while the field is empty.
            updateButtonEnabledState(ClickablePurpose.POSITIVE, it)
        }

        dialogViewModel.updateLicenseOperationCompleted.observe(viewLifecycleOwner) {
            // The callback runs before dismissal, and only after the view model reports that the
            // update finished.
            dismissEvent?.invoke()
            dismiss()
        }
    }

    private fun subscribeToLicenseValidation() {
        dialogViewModel.showValidationError.observe(viewLifecycleOwner) {
            checkErrorScenario(it)
        }
    }

    private fun checkErrorScenario(errorStatus : Boolean) {
        // On error, the message is shown and the field gets a red outline. Otherwise the message
        // is hidden with INVISIBLE rather than GONE, so it keeps its space and the layout does not
        // jump.
        if(errorStatus) {
            viewbinding.licensePlateErrorMessage.visibility = (View.VISIBLE)
            viewbinding.edtLicensePlate.setBackgroundResource(R.drawable.edittext_without_icon_outline_background_red)
        } else {
            viewbinding.licensePlateErrorMessage.visibility = (View.INVISIBLE)
            viewbinding.edtLicensePlate.setBackgroundResource(R.drawable.mb_edittext_background)
        }
    }

    private fun updateInProgressSpinner() {
        dialogViewModel.updateLicenseOperationInProgress.observe(viewLifecycleOwner) {
            viewbinding.progressSpinner.isVisible = it
        }
    }

    private fun initializeValue() {
        // Without validation data the view model is not told about the validation mode, but the
        // error status is still checked.
        validationData?.let {
            dialogViewModel.updateLicensePlateValidationData(it, isValidationNeeded)
        }
        dialogViewModel.checkLicensePlateErrorStatus()
        setDescriptionText()
    }

    private fun setDescriptionText() {
        // Validation mode shows the sample plate formatted by the view model, or a formatted empty
        // string when there is no sample. Otherwise the screen tag picks between two fixed
        // messages.
        if (isValidationNeeded) {
            viewbinding.licenseSubtitle.text = dialogViewModel.getFormat(validationData?.licensePlateSample ?: EMPTY_STRING)
        } else if (screenTag == LicensePlateScreenTag.INTELLIGENT_PARK_PILOT) {
            setLicenseSubtitle(R.string.mystar_avp_license_plate_invalid_error_popup_description)
        } else {
            setLicenseSubtitle(R.string.mystar_parking_payment_license_plate_invalid_length_error_message)
        }
    }

    private fun setLicenseSubtitle(licenseSubtitle : Int){
        viewbinding.licenseSubtitle.setText(licenseSubtitle)
        // Only the fixed-message subtitles are centered; the formatted-sample subtitle keeps the
        // gravity from the layout.
        viewbinding.licenseSubtitle.gravity = Gravity.CENTER
    }

    private fun addTextChangedListener(){
        viewbinding.edtLicensePlate.addTextChangedListener(object : TextWatcher {
            // Set in beforeTextChanged and onTextChanged, read in afterTextChanged, then cleared
            // so no stale value is kept between edits. The onTextChanged value overwrites the
            // earlier one.
            private var enteredLicensePlateNumber : CharSequence? = null
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
                enteredLicensePlateNumber = s
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                enteredLicensePlateNumber = s
            }

            override fun afterTextChanged(s: Editable?) {
                // Every edit reruns the same check that the mode chose, so the button state
                // follows the text as it is typed.
                if (isValidationNeeded) {
                    dialogViewModel.licensePlateValidation(enteredLicensePlateNumber)
                } else {
                    dialogViewModel.checkEmptyLicensePlate(enteredLicensePlateNumber)
                }
                enteredLicensePlateNumber = null
            }
        })
    }

    override fun <T> onButtonClicked(button: DialogClickable<T>) {
        when (button.purpose) {
            // The positive button does not dismiss here; the dialog stays open until
            // updateLicenseOperationCompleted fires.
            ClickablePurpose.POSITIVE -> {
                dialogViewModel.updateLicensePlate(viewbinding.edtLicensePlate.text.toString())
            }
            else -> {
                // Any other button runs its own action with Unit and closes at once, without
                // running dismissEvent.
                button.clickAction?.invoke(Unit as T)
                dismiss()
            }
        }

    }
    /**
     * Collects settings for the dialog and applies them to a new fragment in build; each setter
     * returns the builder so calls can be chained.
     */
    class Builder : MBGenericDialogFragment.BaseDialogBuilder<Unit, Unit>() {

        private var dismissCallback : (() -> Unit)? = null
        private var withValidation = false
        private var licensePlateValidationData: LicensePlateValidationData? = null
        private var tagName : LicensePlateScreenTag? = null

        fun withTitle(title: String): LicensePlateEditDialogFragment.Builder = apply {
            setTitle(title)
        }

        /**
         * buttonEnable defaults to false, so the positive button starts disabled until the view
         * model reports a valid plate.
         */
        fun withPositiveButton(
            title: String,
            clickAction: ((Unit) -> Unit)? = null,
            buttonEnable: Boolean = false
        )
                : LicensePlateEditDialogFragment.Builder = apply {
            setPositiveButton(
                TypedDialogButton(
                    title,
                    ClickablePurpose.POSITIVE,
                    DialogButtonStyle.PRIMARY,
                    false,
                    clickAction,
                    buttonEnable
                )
            )
        }

        fun withNegativeButton(title: String, clickAction: ((Unit) -> Unit)? = null): LicensePlateEditDialogFragment.Builder = apply {
            setNegativeButton(
                TypedDialogButton(
                    title,
                    ClickablePurpose.NEGATIVE,
                    DialogButtonStyle.SECONDARY,
                    true,
                    clickAction
                )
            )
        }

        fun withTagName(tag: LicensePlateScreenTag?): LicensePlateEditDialogFragment.Builder = apply {
            tagName = tag
        }

        /**
         * Calling this with no arguments switches validation off and removes any sample data.
         */
        fun withFormatCheck(validationData: LicensePlateValidationData? = null, withValidation : Boolean = false) = apply {
            this.licensePlateValidationData = validationData
            this.withValidation = withValidation
        }

        fun withDismissCallBack(clicked: (() -> Unit)) = apply {
            dismissCallback = clicked
        }

        fun build(): LicensePlateEditDialogFragment {
            val fragment = LicensePlateEditDialogFragment()
            // The dismiss callback, validation mode, validation data and screen tag are stored
            // only in fields on this new instance, while title, message and buttons go through the
            // base builder.
            fragment.dismissEvent = dismissCallback
            applyBundleToFragment(fragment)
            applyButtonsToFragment(fragment)
            fragment.isValidationNeeded = withValidation
            fragment.validationData = licensePlateValidationData
            fragment.screenTag = tagName
            return fragment
        }

    }
}
