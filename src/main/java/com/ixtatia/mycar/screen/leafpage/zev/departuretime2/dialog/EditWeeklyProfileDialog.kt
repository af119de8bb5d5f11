/*
 * Dialog that edits an existing weekly profile entry or creates a new one. getInstance puts the
 * entry (null for a new one) and an insert index into the fragment arguments, which are read
 * lazily on first use. onBindingCreated loads the entry into the view model and wires the day
 * checkboxes. onViewCreated then turns the view model's save, cancel and delete events into calls
 * on the injected WeeklyProfileManager and closes the dialog.
 */
package com.ixtatia.mycar.screen.leafpage.zev.departuretime2.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.ixtatia.mbuikit.components.dialogfragments.MBBaseDialogFragment
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.DialogEditWeeklyProfileBinding
import com.ixtatia.mycar.screen.leafpage.zev.departuretime2.ProfileEntry
import com.ixtatia.mycar.screen.leafpage.zev.departuretime2.WeeklyProfileManager
import com.ixtatia.mycar.screen.leafpage.zev.departuretime2.dialog.EditWeeklyProfileHelper.setOnDaySelectionChanged
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.getViewModel

class EditWeeklyProfileDialog : MBBaseDialogFragment<DialogEditWeeklyProfileBinding, EditWeeklyProfileViewModel>() {
    override fun getModelId(): Int = 16

    companion object {
        private const val ARG_PROFILE = "arg.profile"
        private const val ARG_INSERT_INDEX = "arg.insertIndex"

        /**
         * With the defaults the dialog creates a new entry with index -1.
         */
        fun getInstance(editProfile: ProfileEntry? = null, insertIndex: Int = -1): EditWeeklyProfileDialog {
            return EditWeeklyProfileDialog().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_PROFILE, editProfile)
                    putInt(ARG_INSERT_INDEX, insertIndex)
                }
            }
        }
    }

    private val editProfile: ProfileEntry? by lazy { arguments?.getParcelable(ARG_PROFILE) }
    /**
     * This is null only when arguments are missing; getInt falls back to -1 otherwise.
     */
    private val insertIndex: Int? by lazy { arguments?.getInt(ARG_INSERT_INDEX, -1) }

    private val weeklyProfileManager: WeeklyProfileManager by inject()

    override fun provideLifecycleOwner(): LifecycleOwner = viewLifecycleOwner

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Make the default dialog window background transparent
        dialog?.window?.decorView?.background?.alpha = 0

        viewModel.onSave.observeFilterNotNull(viewLifecycleOwner) {
            // The profile is posted only when the event still has unhandled content, but the
            // dismiss below runs either way.
            it.getContentIfNotHandled()?.let {
                weeklyProfileManager.postEditedProfile(
                    editProfile?.copy(
                        minutesFromMidnight = viewModel.currentTime.value.toInt(),
                        days = viewModel.selectedDays.value.toList()
                    )
                        ?: ProfileEntry(
                            index = insertIndex ?: -1,
                            minutesFromMidnight = viewModel.currentTime.value.toInt(),
                            days = viewModel.selectedDays.value.toList()
                        )
                )
            }
            dismiss()
        }

        viewModel.onCancel.observe(viewLifecycleOwner, {
            dismiss()
        })

        viewModel.onDelete.observe(viewLifecycleOwner, {
            // This deletes the entry as it was passed in, not the edited values.
            weeklyProfileManager.deleteProfile(editProfile)
            dismiss()
        })
    }

    override fun onBindingCreated(binding: DialogEditWeeklyProfileBinding) {
        super.onBindingCreated(binding)
        // The view model is filled from the entry before the checkbox click handlers are attached.
        viewModel.update(editProfile)
        binding.setOnDaySelectionChanged(viewLifecycleOwner)
    }

    override fun getLayoutRes(): Int = R.layout.dialog_edit_weekly_profile

    override fun createViewModel(): EditWeeklyProfileViewModel {
        return getViewModel()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // The style has to be set before super.show, because the dialog is created from that style
        // after show.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialogStyle)
        super.show(manager, tag)
    }
}
