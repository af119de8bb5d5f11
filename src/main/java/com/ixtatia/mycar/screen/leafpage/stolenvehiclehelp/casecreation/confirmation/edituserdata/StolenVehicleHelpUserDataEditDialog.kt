/*
 * Lets the user edit the first name, last name, phone number, license plate and birthday for a
 * stolen-vehicle case. Text fields and the birthday date picker report each change to the view
 * model. Its observed state fills the fields, enables the save button and shows its loading state.
 * When saving finishes, the dialog triggers a vehicle status update for all observers and then
 * closes. viewBinding is bound in onVisualAreaCreated and must exist before onViewCreated touches
 * it.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.confirmation.edituserdata

import android.app.DatePickerDialog
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.EditText
import com.ixtatia.mbuikit.utils.extensions.afterTextChanged
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.FragmentSvhUserDataEditBinding
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogFragment
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.BirthdayFormatting
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import com.ixtatia.mycar.shared.helper.EmojiFilterHelper
import org.koin.androidx.viewmodel.ext.android.getViewModel
import java.util.Calendar
import java.util.Date

class StolenVehicleHelpUserDataEditDialog :
    BaseDialogFragment<StolenVehicleHelpUserDataEditViewModel>() {

    /**
     * Assigned in onVisualAreaCreated; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: FragmentSvhUserDataEditBinding

    override val titleRes = R.string.mystar_leafpage_svh_confirmation_editor_page_title

    override fun getLayoutRes(): Int = R.layout.fragment_svh_user_data_edit

    override var hasShadowUnderStatusLine = false

    override fun onVisualAreaCreated(visualArea: View) {
        viewBinding = FragmentSvhUserDataEditBinding.bind(visualArea)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // TYPE_NULL keeps the keyboard from editing the birthday, so it changes only through the
        // date picker opened on click.
        viewBinding.userDataEditBirthday.setAllowInput(false)

        setUpUserInputListeners()

        // The birthday is shown through BirthdayFormatting.format rather than as the stored value.
        viewModel.viewState.observeFilterNotNull(this) { userData ->
            viewBinding.userDataEditFirstName.setText(userData?.firstName)
            viewBinding.userDataEditLastName.setText(userData?.lastName)
            viewBinding.userDataEditPhoneNumber.setText(userData?.userPhoneNumber)
            viewBinding.userDataEditLicensePlate.setText(userData?.licensePlate)
            viewBinding.userDataEditBirthday.setText(BirthdayFormatting.format(userData?.birthday))
        }

        viewModel.hasChanges.observeFilterNotNull(this) {
            viewBinding.userDataEditSaveButton.isEnabled = it
        }

        viewModel.isLoading.observeFilterNotNull(this) {
            viewBinding.userDataEditSaveButton.isLoading(it)
        }

        // Observers are updated first, then onCloseButtonClicked(false) closes the dialog.
        viewModel.updateDataFinished.observeFilterNotNull(this) {
            viewModel.triggerVehicleStatusUpdateForAllObservers()
            onCloseButtonClicked(false)
        }

        viewBinding.userDataEditSaveButton.setOnClickListener { viewModel.updateData() }
    }

    private fun setUpUserInputListeners() {
        listOf(
            viewBinding.userDataEditFirstName,
            viewBinding.userDataEditLastName,
            viewBinding.userDataEditPhoneNumber,
            viewBinding.userDataEditLicensePlate
        ).forEach {
            // Assigning the array replaces any filters the field already had with the single emoji
            // filter.
            it.filters = arrayOf(EmojiFilterHelper.createInputFilter())
            it.afterTextChanged { userInputChanged() }
        }

        viewBinding.userDataEditBirthday.setOnClickListener {
            // The picker opens only when the pending state holds a birthday; otherwise the tap
            // does nothing.
            viewModel.viewStateToUpdate?.birthday?.let { initialDate ->
                showBirthdayPickerEvent(with(BirthdayFormatting) { initialDate.toUserBirthday() }.time)
            }
        }
    }

    private fun userInputChanged() {
        viewModel.onUserDataUpdated(
            viewBinding.userDataEditFirstName.text.toString(),
            viewBinding.userDataEditLastName.text.toString(),
            viewBinding.userDataEditPhoneNumber.text.toString(),
            viewBinding.userDataEditLicensePlate.text.toString()
        )
    }

    /**
     * initialDate is epoch milliseconds and sets the day preselected in the picker.
     */
    private fun showBirthdayPickerEvent(initialDate: Long) {
        val initialDateRes = initialDate
        val initialDateCalendar = Calendar.getInstance()
        initialDateCalendar.time = Date(initialDateRes)

        // Latest selectable birthday is ten years before today
        val maximumYears = Calendar.getInstance()
        with(maximumYears) {
            add(Calendar.YEAR, -10)
        }

        DatePickerDialog(requireContext(), R.style.MBMaterialDatePickerDialogTheme,
            DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
                initialDateCalendar.set(year, month, dayOfMonth)
                // set() keeps the hour and minute from the initial date, and month stays
                // zero-based as the picker and Calendar both use it.
                updateBirthday(initialDateCalendar)
            }, initialDateCalendar.get(Calendar.YEAR), initialDateCalendar.get(Calendar.MONTH),
            initialDateCalendar.get(Calendar.DAY_OF_MONTH)
        ).apply {
            // Days after the cutoff are disabled in the picker, but a preselected initial date is
            // not moved back to it.
            datePicker.maxDate = maximumYears.timeInMillis
            show()
        }
    }

    private fun updateBirthday(calendar: Calendar) {
        // The picked date is stored in the view model as a string, then read back so the field
        // shows exactly what the view model holds.
        viewModel.onBirthdayUpdate(with(BirthdayFormatting) { Date(calendar.timeInMillis).toUserBirthdayString() })
        viewBinding.userDataEditBirthday.setText(BirthdayFormatting.format(viewModel.viewStateToUpdate?.birthday))
        // Sends the current text fields as well, so the view model receives them together with the
        // new birthday.
        userInputChanged()
    }

    override fun createViewModel(): StolenVehicleHelpUserDataEditViewModel {
        return getViewModel()
    }

    /**
     * TYPE_NULL turns off keyboard input; TYPE_CLASS_TEXT restores plain text entry.
     */
    private fun EditText.setAllowInput(allow: Boolean) {
        inputType = if (allow) {
            InputType.TYPE_CLASS_TEXT
        } else {
            InputType.TYPE_NULL
        }
    }
}
