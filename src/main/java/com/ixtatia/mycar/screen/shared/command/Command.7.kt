package com.ixtatia.mycar.screen.shared.command

import android.view.View
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogButtonOrientation
import com.ixtatia.mbuikit.widgets.snackbar.MBSnackbarLayoutType
import com.ixtatia.mbuikit.widgets.snackbar.MBSnackbarPosition
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.zev.SocSpinnerHelper

/**
 * Sealed, so a `when` over Command or a nested family can be exhaustive without an else branch.
 * Adding a subclass breaks such whens until it is handled.
 */
sealed class Command {

    sealed class RcpCommand : Command() {
        /**
         * Not a data class, so two instances compare by identity even with equal isSuccess.
         */
        class RetrievalStatus(val isSuccess: Boolean) : RcpCommand()

        data object Dismiss : RcpCommand()

        data object AdjustForMultiStatusLine : RcpCommand()
    }

    sealed class Warning : Command() {
        data object CheckForIndicator : Warning()
    }

    sealed class Picker : Command() {
        data object Open : Picker()

        class OpenSocPicker(
            val socType: SocSpinnerHelper.SocType
        ) : Picker()
    }

    sealed class PopUp : Command() {
        class Error(
            val text: String? = null,
            val titleRes: Int = R.string.mycar_leafpage_general_infopopup_title
        ) : PopUp()

        class GenericCommandError(
            val textRes: Int,
            val titleRes: Int = R.string.mycar_leafpage_general_infopopup_title
        ) : PopUp()

        /**
         * The dismiss callbacks take a Unit argument and must be invoked with Unit. Text is a
         * CharSequence, so styled spans can be passed.
         */
        class Info(
            val title: String? = null,
            val text: CharSequence,
            val btnNegativeText: String? = null,
            val btnPositiveText: String? = null,
            val buttonOrientation: DialogButtonOrientation = DialogButtonOrientation.HORIZONTAL,
            val onNegativeDismiss: ((Unit) -> Unit)? = null,
            val onNeutralDismiss: ((Unit) -> Unit)? = null,
            val onPositiveDismiss: ((Unit) -> Unit)? = null,
            val neutralButtonList: List<InfoAlertButton>? = null
        ) : PopUp()

        /**
         * Left open so SnackBarAfterLeafPageClosed can reuse its fields. An `is SnackBar` check
         * also matches that subclass, so test the subclass first wherever the two are handled
         * differently.
         */
        open class SnackBar(
            val text: String,
            val iconRes: Int? = null,
            val position: MBSnackbarPosition = MBSnackbarPosition.Top,
            val layout: MBSnackbarLayoutType = MBSnackbarLayoutType.SingleLine
        ) : PopUp()

        /**
         * Same fields and defaults as SnackBar, passed straight through. Only the type differs.
         */
        class SnackBarAfterLeafPageClosed(
            text: String,
            iconRes: Int? = null,
            position: MBSnackbarPosition = MBSnackbarPosition.Top,
            layout: MBSnackbarLayoutType = MBSnackbarLayoutType.SingleLine
        ) : SnackBar(text, iconRes, position, layout)

        class ActionSnackbar(
            val text: String,
            val iconRes: Int,
            val position: MBSnackbarPosition,
            val layout: MBSnackbarLayoutType,
            val actionText: String,
            val actionClick: (View) -> Unit,
            val onSwipedDismissed: () -> Unit
        ) : PopUp()

        data object CloseActionSnackbar : PopUp()

        data object ChargingBreaksAcInfoPopup : PopUp()

        class ChargingBreaksAcInfoPopupCheckbox(val onComplete: () -> Unit) : PopUp()

        data object ChargingViaAppIsUnavailablePopup : PopUp()
    }

    sealed class RemoteControl : Command() {
        data object Horn : RemoteControl()

        data object Flash : RemoteControl()
    }

    sealed class Navigation : Command() {
        data object OpenGarage : Navigation()

        data object OpenMyTransactions : Navigation()

        class OpenParkingTransactionDetails(val transactionId: String?) : Navigation()

        class OpenIncompleteConfigFlow(val finOrVin: String) : Navigation()

        data object OpenIncompleteFuelingFlow : Navigation()

        class OpenZalriDexInbox(val deepLink: String?) : Navigation()

        data object OpenProfileScreen : Navigation()
    }
}
