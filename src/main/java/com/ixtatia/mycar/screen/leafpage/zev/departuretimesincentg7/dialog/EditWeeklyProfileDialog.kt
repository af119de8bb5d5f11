/*
 * Edits one weekly departure time entry in a dialog. The fragment reads an optional existing
 * ProfileEntry and an insert index from its arguments, seeds the view model with them, and reacts
 * to the view model's save, cancel and delete events. On save it builds an entry from the chosen
 * time and days and hands it to WeeklyProfileManager. On delete it asks the manager to remove the
 * edited entry. Any caller callbacks run just before the dialog dismisses.
 */
package com.ixtatia.mycar.screen.leafpage.zev.departuretimesincentg7.dialog

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.ixtatia.mbuikit.components.dialogfragments.MBBaseDialogFragment
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.DialogEditWeeklyProfileBinding
import com.ixtatia.mycar.screen.leafpage.zev.departuretimesincentg7.ProfileEntry
import com.ixtatia.mycar.screen.leafpage.zev.departuretimesincentg7.WeeklyProfileManager
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import org.koin.android.ext.android.getKoinScope
import org.koin.android.ext.android.inject
import org.koin.viewmodel.resolveViewModel

class EditWeeklyProfileDialog :
    MBBaseDialogFragment<DialogEditWeeklyProfileBinding, EditWeeklyProfileViewModel>() {

    /**
     * Read once from the arguments on first access. API 33 and up use the typed getParcelable,
     * while older versions use the untyped call with a safe cast, so a wrong type yields null.
     * Null means the dialog adds a new entry.
     */
    private val editProfile: ProfileEntry? by lazy {
        arguments?.run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelable(ARG_PROFILE, ProfileEntry::class.java)
            } else {
                @Suppress("DEPRECATION")
                getParcelable(ARG_PROFILE) as? ProfileEntry
            }
        }
    }

    /**
     * This is null only when no arguments are set. getInstance always stores a value, and a
     * missing key reads as -1.
     */
    private val insertIndex: Int? by lazy {
        arguments?.run { getInt(ARG_INSERT_INDEX, -1) }
    }
    /**
     * The callbacks are plain fields rather than arguments, so a fragment the system recreates has
     * both set to null until the caller sets them again.
     */
    private var actionOnDelete: (() -> Unit)? = null
    private var actionOnAdded: (() -> Unit)? = null

    private val weeklyProfileManager: WeeklyProfileManager by inject()

    companion object {
        private const val ARG_INSERT_INDEX = "arg.insertIndex"
        private const val ARG_PROFILE = "arg.profile"

        fun getInstance(
            editProfile: ProfileEntry? = null,
            insertIndex: Int = -1
        ): EditWeeklyProfileDialog {
            // A null editProfile is stored as a null parcelable and read back as null, which gives
            // add mode.
            return EditWeeklyProfileDialog().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_PROFILE, editProfile)
                    putInt(ARG_INSERT_INDEX, insertIndex)
                }
            }
        }
    }

    override val modelId = 14
    override fun getLayoutRes() = R.layout.dialog_edit_weekly_profile

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Makes the window's decor background fully transparent, so only the layout's own drawing
        // shows.
        dialog?.window?.decorView?.background?.alpha = 0
        viewModel.onSave.observeFilterNotNull(viewLifecycleOwner) {
            // Each event is turned into an entry only once. Editing copies the existing entry, so
            // its index and other fields stay. Adding creates an entry at insertIndex. Both use
            // the current time and a copy of the selected days.
            it.getContentIfNotHandled()?.let {
                weeklyProfileManager.postEditedProfile(
                    this.editProfile?.copy(
                        minutesFromMidnight = viewModel.currentTime.value,
                        days = viewModel.selectedDays.value.toList()
                    )
                        ?: ProfileEntry(
                            index = insertIndex ?: -1,
                            minutesFromMidnight = viewModel.currentTime.value,
                            days = viewModel.selectedDays.value.toList()
                        )
                )
            }
            actionOnAdded?.invoke()
            dismiss()
        }
        viewModel.onCancel.observe(viewLifecycleOwner) {
            dismiss()
        }
        viewModel.onDelete.observe(viewLifecycleOwner) {
            weeklyProfileManager.deleteProfile(editProfile)
            actionOnDelete?.invoke()
            dismiss()
        }
        // Applies the view model's clock format to the picker, for non-null values only.
        viewModel.is24HourFormat.observeFilterNotNull(viewLifecycleOwner) {
            binding.timePicker.setIs24HourView(it)
        }
    }

    override fun onBindingCreated(binding: DialogEditWeeklyProfileBinding) {
        super.onBindingCreated(binding)

        // Seeds the view model from the argument only while it is new: a new one is not in edit mode,
        // and its defaults are those of update(null). A retained one keeps the unsaved time and days.
        if (viewModel.isInEditMode.value != (editProfile != null)) viewModel.update(editProfile)
        // The day checkboxes are wired after the seeding above, so clicks edit the seeded list.
        binding.setOnDaySelectionChanged(viewLifecycleOwner)
    }

    /**
     * Resolved through Koin against this fragment's viewModelStore, so the same instance outlives
     * a configuration change. The seeding check in onBindingCreated depends on this.
     */
    override fun createViewModel(): EditWeeklyProfileViewModel =
        resolveViewModel(
            EditWeeklyProfileViewModel::class,
            viewModelStore,
            extras = defaultViewModelCreationExtras,
            qualifier = null,
            scope = getKoinScope(),
            parameters = null
        )

    override fun provideLifecycleOwner(): LifecycleOwner = viewLifecycleOwner

    override fun show(manager: FragmentManager, tag: String?) {
        // The style must be set before the base show creates the dialog.
        setStyle(STYLE_NORMAL, R.style.CustomDialogStyle)
        super.show(manager, tag)
    }

    fun onProfileDeleted(actionOnDelete: () -> Unit) {
        this.actionOnDelete = actionOnDelete
    }

    fun onProfileAdded(actionOnAdded: () -> Unit) {
        this.actionOnAdded = actionOnAdded
    }
}
