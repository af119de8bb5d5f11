/*
 * Deprecated view model that holds a nullable edit-mode flag starting at false. Save and cancel
 * clicks come from the fragment header, and command outcomes from the base class's callbacks. An
 * error, a cancel, or success of the last command turns edit mode off.
 */
package com.ixtatia.mycar.screen.leafpage.shared.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.shared.domain.model.CommandRequestIdentifier
import com.ixtatia.ris.enterprise.shared.domain.model.VehicleApiCarCommandRequests

@Deprecated(message = "This class is deprecated and will be removed in the future in favor of composition with LeafPageDialogFragment." +
        " There is not a direct replacement  for this class, but the functionality can be achieved by " +
        "a concrete view model explicitly declaring its dependencies and using them")
abstract class BaseSaveActionDialogViewModel(
    myCarProvider: MyCarProvider
) : BaseActionDialogViewModel(myCarProvider) {
    protected val mutableEditMode = MutableLiveData<Boolean?>(false)
    val editMode: LiveData<Boolean?>
        get() = mutableEditMode

    /**
     * True only when not editing and no command is running; a null edit mode counts as not
     * editing.
     */
    val shouldUpdateUi: Boolean
        get() = editMode.value != true && !isCommandRunning

    override fun onCommandSuccess(commandIdentifier: CommandRequestIdentifier, isLastCommand: Boolean) {
        // Earlier successes in a batch keep edit mode on; only the final command ends it.
        if (isLastCommand) {
            mutableEditMode.value = false
        }
        super.onCommandSuccess(commandIdentifier, isLastCommand)
    }

    override fun onCommandError(carCommandRequests: VehicleApiCarCommandRequests) {
        // Any command error leaves edit mode before the base class handles the error.
        mutableEditMode.value = false
        super.onCommandError(carCommandRequests)
    }

    abstract fun onSaveButtonClicked()

    open fun onCancelButtonClicked() {
        mutableEditMode.value = false
    }

    /**
     * Writes the edit-mode flag directly; true makes the fragment show cancel and save.
     */
    fun setSaveButtonEnabled(value: Boolean) {
        mutableEditMode.value = value
    }
}
