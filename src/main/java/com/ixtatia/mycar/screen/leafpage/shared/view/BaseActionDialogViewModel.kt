/*
 * Keeps a dialog's command status in step with vehicle events for the commands listed in
 * relatedCommands. Running state is recomputed on each vehicle status update and published through
 * isCommandRunningLiveData. Car events are routed by their state to the started, error or abort
 * handlers, which drive the status line, queue error popups and ask for a fresh vehicle status.
 * Subclasses supply relatedCommands and the error text used when no generic popup applies. They
 * can set manualStatusLineControl to take over the status line themselves.
 */
package com.ixtatia.mycar.screen.leafpage.shared.view

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.shared.command.CommandPopupErrorCreator
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.StatusLineConfig
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.shared.domain.model.CarCommandState
import com.ixtatia.ris.enterprise.shared.domain.model.CommandRequestIdentifier
import com.ixtatia.ris.enterprise.shared.domain.model.VagCommandError
import com.ixtatia.ris.enterprise.shared.domain.model.VehicleApiCarCommandRequests
import com.ixtatia.ris.enterprise.shared.ui.leafpage.CommandProgressViewState
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger

@Deprecated(
    message = "This class is deprecated and will be removed in the future in favor of composition with LeafPageDialogFragment." +
            " There is not a direct replacement  for this class, but the functionality can be achieved by a concrete view model explicitly declaring" +
            " its dependencies and using them",
    )
abstract class BaseActionDialogViewModel(myCarProvider: MyCarProvider) : BaseDialogViewModel(myCarProvider) {

    private val progressViewService = myCarProvider.commandProgressViewService
    /**
     * Starts false, so observers see "not running" before the first status update arrives.
     */
    private val isCommandRunningMutableLiveData = MutableLiveData(false)
    val isCommandRunningLiveData : LiveData<Boolean> get() = isCommandRunningMutableLiveData
    /**
     * Only onVehicleStatusUpdate writes this field, while onCarCommandStarted sets the LiveData to
     * true without touching it, so the two can differ until the next status update.
     */
    var isCommandRunning = false
    /**
     * When true, shouldDisplayCommandStatusLine is false for every command, so events here neither
     * show nor hide the status line.
     */
    var manualStatusLineControl = false

    abstract val relatedCommands: List<CommandRequestIdentifier>

    abstract fun getCommandErrorText(
        vagCommandError: VagCommandError,
        id: CommandRequestIdentifier
    ): String

    override fun onVehicleStatusUpdate(status: VehicleStatus) {
        super.onVehicleStatusUpdate(status)
        // Computed after the base class has handled the status, so a subclass that reads
        // isCommandRunning after calling super sees the value for this status.
        isCommandRunning = areCommandsRunning(relatedCommands)
        isCommandRunningMutableLiveData.value = isCommandRunning
    }


    override fun onCarCommandStarted(carCommandRequests: VehicleApiCarCommandRequests) {
        if (shouldDisplayCommandStatusLine(carCommandRequests.commandIdentifier)) {
            isCommandRunningMutableLiveData.value = true
            val viewState = progressViewService.getViewState(carCommandRequests)
            // IgnoreProgressUpdate leaves the current status line untouched. A null view state is
            // still shown, but it is marked as pending.
            if (viewState !is CommandProgressViewState.IgnoreProgressUpdate) {
                val titleRes = carCommandRequests.commandIdentifier.progressStringRes
                // A missing or zero text resource falls back to the generic "request sent" subtitle
                val subtitleRes = (viewState?.text?.takeIf { it != 0 }
                    ?: R.string.mycar_leafpage_general_statusline_requestsent_subtitle)
                setupStatusLine(
                    StatusLineConfig(
                        textPrimary = titleRes,
                        textSecondary = subtitleRes,
                        isPending = (viewState == null),
                        commandProgressViewState = viewState
                    )
                )
            }
        }

    }

    /**
     * All in-progress states reuse onCarCommandStarted, so each progress event refreshes the
     * status line through the same path, including any subclass override. States that are not
     * listed are ignored here.
     */
    override fun onCarEventReceived(
        carCommandRequests: VehicleApiCarCommandRequests
    ) {
        super.onCarEventReceived(carCommandRequests)
        if(shouldDisplayCommandStatusLine(carCommandRequests.commandIdentifier)) {
            when (carCommandRequests.state) {
                CarCommandState.STARTED,
                CarCommandState.PRE_PROGRESS,
                CarCommandState.WAKEUP,
                CarCommandState.WAKEUP_WAITING,
                CarCommandState.SYNC,
                CarCommandState.SENT,
                CarCommandState.WAITING_RESPONSE,
                CarCommandState.PRE_SUCCESS,
                CarCommandState.PROGRESS -> onCarCommandStarted(carCommandRequests)
                CarCommandState.ERROR -> onCommandError(carCommandRequests)
                CarCommandState.ABORTED -> onCommandAborted()
                else ->{}
            }
        }
    }

    /**
     * Example: with manualStatusLineControl false and the id contained in relatedCommands, the
     * result is true. A set manual flag or an unrelated id gives false.
     */
    @VisibleForTesting
    internal fun shouldDisplayCommandStatusLine(commandId: CommandRequestIdentifier) =
        (!manualStatusLineControl) && (commandId in relatedCommands)

    /**
     * A generic popup from CommandPopupErrorCreator takes precedence, and otherwise the subclass
     * text is shown if it is not blank. An event without an error returns early and also skips the
     * status refresh at the end.
     */
    open fun onCommandError(carCommandRequests: VehicleApiCarCommandRequests) {
        val commandError = carCommandRequests.error ?: return
        val errorPopup = CommandPopupErrorCreator.createGenericPopup(carCommandRequests.error)
        if( errorPopup != null) {
            MyStarLogger.e("CommandError : CommandIdentifier: ${carCommandRequests.commandIdentifier}" +
                " | CommandError: $commandError | errorPopup: $errorPopup ")
            commandQueue.send(errorPopup)
        } else {

            val errorText:String = getCommandErrorText(
                commandError,
                carCommandRequests.commandIdentifier
            )
            // A blank text from getCommandErrorText suppresses the popup, but the status refresh
            // below still runs.
            if (errorText.isNotBlank()) {
                MyStarLogger.e("CommandError : CommandIdentifier: ${carCommandRequests.commandIdentifier}" +
                    " | CommandError: $commandError | errorPopup: $errorPopup ")
                commandQueue.send(Command.PopUp.Error(errorText))
            }
        }
        // Requests a fresh vehicle status so that running state and button state are recomputed
        // after the failed command.
        triggerVehicleStatusUpdate()
    }

    override fun onCommandSuccess(commandIdentifier: CommandRequestIdentifier, isLastCommand: Boolean) {
        super.onCommandSuccess(commandIdentifier, isLastCommand)
        commandQueue.send(Command.InAppRating.OnCommandSuccess)
    }

    private fun onCommandAborted() {
        // The status line is hidden only when this class controls it, while the status refresh
        // runs in either case.
        if (!manualStatusLineControl){
            hideStatusLine()
        }
        triggerVehicleStatusUpdate()
    }
}
