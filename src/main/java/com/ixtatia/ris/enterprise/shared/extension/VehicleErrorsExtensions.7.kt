package com.ixtatia.ris.enterprise.shared.extension

import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.WindowsMoveError
import com.ixtatia.ris.enterprise.shared.R

/**
 * Maps each WindowsMoveError to a string resource for display. Unlike the command-specific mapping
 * below, this when has an else branch, so a subtype missing from this list still compiles and
 * shows the generic command error text. The is checks run top to bottom, so if one subtype ever
 * extends another, only the first matching line is used. Most general, per-window and per-blind
 * variants get their own numbered text. The InvalidNumber, FeatureNotAvailable, InvalidPosition
 * and UnavailableUiHandler variants share the ventilation command failed text, as do the rear
 * roller blind cases of InvalidPowerStatus and SystemMalfunction. Changing that one resource
 * changes all of them.
 */
fun WindowsMoveError.mapToStringRes() = when (this) {
    is WindowsMoveError.ServiceNotAuthorized -> R.string.mystar_command_error_4200_text
    is WindowsMoveError.RemoteEngineStartIsActive -> R.string.mystar_command_error_4201_text
    is WindowsMoveError.IgnitionOn -> R.string.mystar_command_error_4202_text
    is WindowsMoveError.LowBatteryLevel2 -> R.string.mystar_command_error_4203_text
    is WindowsMoveError.LowBatteryLevel1 -> R.string.mystar_command_error_4204_text
    is WindowsMoveError.AntiTrapProtectionActive -> R.string.mystar_command_error_4205_text
    is WindowsMoveError.AntiTrapProtectionActiveFrontLeftWindow -> R.string.mystar_command_error_4206_text
    is WindowsMoveError.AntiTrapProtectionActiveFrontRightWindow -> R.string.mystar_command_error_4207_text
    is WindowsMoveError.AntiTrapProtectionActiveRearLeftWindow -> R.string.mystar_command_error_4208_text
    is WindowsMoveError.AntiTrapProtectionActiveRearRightWindow -> R.string.mystar_command_error_4209_text
    is WindowsMoveError.AntiTrapProtectionActiveRearLeftRollerBlind -> R.string.mystar_command_error_4210_text
    is WindowsMoveError.AntiTrapProtectionActiveRearRightRollerBlind -> R.string.mystar_command_error_4211_text
    is WindowsMoveError.MultiAntiTrapProtections -> R.string.mystar_command_error_4216_text
    is WindowsMoveError.MultiAntiTrapProtectionsFrontLeftWindow -> R.string.mystar_command_error_4217_text
    is WindowsMoveError.MultiAntiTrapProtectionsFrontRightWindow -> R.string.mystar_command_error_4218_text
    is WindowsMoveError.MultiAntiTrapProtectionsRearLeftWindow -> R.string.mystar_command_error_4219_text
    is WindowsMoveError.MultiAntiTrapProtectionsRearRightWindow -> R.string.mystar_command_error_4220_text
    is WindowsMoveError.MultiAntiTrapProtectionsRearLeftRollerBlind -> R.string.mystar_command_error_4221_text
    is WindowsMoveError.MultiAntiTrapProtectionsRearRightRollerBlind -> R.string.mystar_command_error_4222_text
    is WindowsMoveError.CancelledManuallyInVehicle -> R.string.mystar_command_error_4227_text
    is WindowsMoveError.CancelledManuallyInVehicleFrontLeftWindow -> R.string.mystar_command_error_4228_text
    is WindowsMoveError.CancelledManuallyInVehicleFrontRightWindow -> R.string.mystar_command_error_4229_text
    is WindowsMoveError.CancelledManuallyInVehicleRearLeftWindow -> R.string.mystar_command_error_4230_text
    is WindowsMoveError.CancelledManuallyInVehicleRearRightWindow -> R.string.mystar_command_error_4231_text
    is WindowsMoveError.CancelledManuallyInVehicleRearLeftRollerBlind -> R.string.mystar_command_error_4232_text
    is WindowsMoveError.CancelledManuallyInVehicleRearRightRollerBlind -> R.string.mystar_command_error_4233_text
    is WindowsMoveError.CancelledManuallyInVehicleSunroof -> R.string.mystar_command_error_4234_text
    is WindowsMoveError.DriveMotorOverheated -> R.string.mystar_command_error_4242_text
    is WindowsMoveError.DriveMotorOverheatedFrontLeftWindow -> R.string.mystar_command_error_4243_text
    is WindowsMoveError.DriveMotorOverheatedFrontRightWindow -> R.string.mystar_command_error_4244_text
    is WindowsMoveError.DriveMotorOverheatedRearLeftWindow -> R.string.mystar_command_error_4245_text
    is WindowsMoveError.DriveMotorOverheatedRearRightWindow -> R.string.mystar_command_error_4246_text
    is WindowsMoveError.DriveMotorOverheatedRearLeftRollerBlind -> R.string.mystar_command_error_4247_text
    is WindowsMoveError.DriveMotorOverheatedRearRightRollerBlind -> R.string.mystar_command_error_4248_text
    is WindowsMoveError.SystemNotNormed -> R.string.mystar_command_error_4253_text
    is WindowsMoveError.SystemNotNormedFrontLeftWindow -> R.string.mystar_command_error_4254_text
    is WindowsMoveError.SystemNotNormedFrontRightWindow -> R.string.mystar_command_error_4255_text
    is WindowsMoveError.SystemNotNormedRearLeftWindow -> R.string.mystar_command_error_4256_text
    is WindowsMoveError.SystemNotNormedRearRightWindow -> R.string.mystar_command_error_4257_text
    is WindowsMoveError.SystemNotNormedRearLeftRollerBlind -> R.string.mystar_command_error_4258_text
    is WindowsMoveError.SystemNotNormedRearRightRollerBlind -> R.string.mystar_command_error_4259_text
    is WindowsMoveError.InvalidPowerStatus -> R.string.mystar_command_error_4265_text
    is WindowsMoveError.InvalidPowerStatusFrontLeftWindow -> R.string.mystar_command_error_4266_text
    is WindowsMoveError.InvalidPowerStatusFrontRightWindow -> R.string.mystar_command_error_4267_text
    is WindowsMoveError.InvalidPowerStatusRearLeftWindow -> R.string.mystar_command_error_4268_text
    is WindowsMoveError.InvalidPowerStatusRearRightWindow -> R.string.mystar_command_error_4269_text
    is WindowsMoveError.InvalidPowerStatusRearLeftRollerBlind -> R.string.mystar_command_error_4270_text
    is WindowsMoveError.InvalidPowerStatusRearRightRollerBlind -> R.string.mystar_command_error_4271_text
    is WindowsMoveError.InvalidPowerStatusRearRollerBlind -> R.string.mystar_leafpage_infopopup_error_window_ventilation_command_failed
    is WindowsMoveError.AfterRunActive -> R.string.mystar_command_error_4276_text
    is WindowsMoveError.AfterRunActiveFrontLeftWindow -> R.string.mystar_command_error_4277_text
    is WindowsMoveError.AfterRunActiveFrontRightWindow -> R.string.mystar_command_error_4278_text
    is WindowsMoveError.AfterRunActiveRearLeftWindow -> R.string.mystar_command_error_4279_text
    is WindowsMoveError.AfterRunActiveRearRightWindow -> R.string.mystar_command_error_4280_text
    is WindowsMoveError.AfterRunActiveRearLeftRollerBlind -> R.string.mystar_command_error_4281_text
    is WindowsMoveError.AfterRunActiveRearRightRollerBlind -> R.string.mystar_command_error_4282_text
    is WindowsMoveError.InvalidIgnitionState -> R.string.mystar_command_error_4287_text
    is WindowsMoveError.InvalidIgnitionStateFrontLeftWindow -> R.string.mystar_command_error_4288_text
    is WindowsMoveError.InvalidIgnitionStateFrontRightWindow -> R.string.mystar_command_error_4289_text
    is WindowsMoveError.InvalidIgnitionStateRearLeftWindow -> R.string.mystar_command_error_4290_text
    is WindowsMoveError.InvalidIgnitionStateRearRightWindow -> R.string.mystar_command_error_4291_text
    is WindowsMoveError.InvalidIgnitionStateRearLeftRollerBlind -> R.string.mystar_command_error_4292_text
    is WindowsMoveError.InvalidIgnitionStateRearRightRollerBlind -> R.string.mystar_command_error_4293_text
    is WindowsMoveError.VehicleInMotion -> R.string.mystar_command_error_4298_text
    is WindowsMoveError.SystemCouldNotBeNormed -> R.string.mystar_command_error_4303_text
    is WindowsMoveError.SystemCouldNotBeNormedFrontLeftWindow -> R.string.mystar_command_error_4304_text
    is WindowsMoveError.SystemCouldNotBeNormedFrontRightWindow -> R.string.mystar_command_error_4305_text
    is WindowsMoveError.SystemCouldNotBeNormedRearLeftWindow -> R.string.mystar_command_error_4306_text
    is WindowsMoveError.SystemCouldNotBeNormedRearRightWindow -> R.string.mystar_command_error_4307_text
    is WindowsMoveError.SystemCouldNotBeNormedRearLeftRollerBlind -> R.string.mystar_command_error_4308_text
    is WindowsMoveError.SystemCouldNotBeNormedRearRightRollerBlind -> R.string.mystar_command_error_4309_text
    is WindowsMoveError.SystemMalfunction -> R.string.mystar_command_error_4314_text
    is WindowsMoveError.SystemMalfunctionFrontLeftWindow -> R.string.mystar_command_error_4315_text
    is WindowsMoveError.SystemMalfunctionFrontRightWindow -> R.string.mystar_command_error_4316_text
    is WindowsMoveError.SystemMalfunctionRearLeftWindow -> R.string.mystar_command_error_4317_text
    is WindowsMoveError.SystemMalfunctionRearRightWindow -> R.string.mystar_command_error_4318_text
    is WindowsMoveError.SystemMalfunctionRearLeftRollerBlind -> R.string.mystar_command_error_4319_text
    is WindowsMoveError.SystemMalfunctionRearRightRollerBlind -> R.string.mystar_command_error_4320_text
    is WindowsMoveError.SystemMalfunctionRearRollerBlind -> R.string.mystar_leafpage_infopopup_error_window_ventilation_command_failed
    is WindowsMoveError.InternalSystemError -> R.string.mystar_command_error_4325_text
    is WindowsMoveError.InvalidNumberFrontLeftWindow -> R.string.mystar_leafpage_infopopup_error_window_ventilation_command_failed
    is WindowsMoveError.FeatureNotAvailableFrontLeftWindow -> R.string.mystar_leafpage_infopopup_error_window_ventilation_command_failed
    is WindowsMoveError.InvalidNumberFrontRightWindow -> R.string.mystar_leafpage_infopopup_error_window_ventilation_command_failed
    is WindowsMoveError.FeatureNotAvailableFrontRightWindow -> R.string.mystar_leafpage_infopopup_error_window_ventilation_command_failed
    is WindowsMoveError.InvalidNumberRearLeftWindow -> R.string.mystar_leafpage_infopopup_error_window_ventilation_command_failed
    is WindowsMoveError.FeatureNotAvailableRearLeftWindow -> R.string.mystar_leafpage_infopopup_error_window_ventilation_command_failed
    is WindowsMoveError.InvalidNumberRearRightWindow -> R.string.mystar_leafpage_infopopup_error_window_ventilation_command_failed
    is WindowsMoveError.FeatureNotAvailableRearRightWindow -> R.string.mystar_leafpage_infopopup_error_window_ventilation_command_failed
    is WindowsMoveError.InvalidNumberRearLeftRollerBlind -> R.string.mystar_leafpage_infopopup_error_window_ventilation_command_failed
    is WindowsMoveError.FeatureNotAvailableRearLeftRollerBlind -> R.string.mystar_leafpage_infopopup_error_window_ventilation_command_failed
    is WindowsMoveError.InvalidNumberRearRightRollerBlind -> R.string.mystar_leafpage_infopopup_error_window_ventilation_command_failed
    is WindowsMoveError.FeatureNotAvailableRearRightRollerBlind -> R.string.mystar_leafpage_infopopup_error_window_ventilation_command_failed
    is WindowsMoveError.FeatureNotAvailableRearRollerBlind -> R.string.mystar_leafpage_infopopup_error_window_ventilation_command_failed
    is WindowsMoveError.InvalidPositionFrontLeftWindow -> R.string.mystar_leafpage_infopopup_error_window_ventilation_command_failed
    is WindowsMoveError.UnavailableUiHandlerFrontLeftWindow -> R.string.mystar_leafpage_infopopup_error_window_ventilation_command_failed
    is WindowsMoveError.InvalidPositionFrontRightWindow -> R.string.mystar_leafpage_infopopup_error_window_ventilation_command_failed
    is WindowsMoveError.UnavailableUiHandlerFrontRightWindow -> R.string.mystar_leafpage_infopopup_error_window_ventilation_command_failed
    is WindowsMoveError.InvalidPositionRearLeftWindow -> R.string.mystar_leafpage_infopopup_error_window_ventilation_command_failed
    is WindowsMoveError.UnavailableUiHandlerRearLeftWindow -> R.string.mystar_leafpage_infopopup_error_window_ventilation_command_failed
    is WindowsMoveError.InvalidPositionRearRightWindow -> R.string.mystar_leafpage_infopopup_error_window_ventilation_command_failed
    is WindowsMoveError.UnavailableUiHandlerRearRightWindow -> R.string.mystar_leafpage_infopopup_error_window_ventilation_command_failed
    is WindowsMoveError.InvalidPositionRearLeftRollerBlind -> R.string.mystar_leafpage_infopopup_error_window_ventilation_command_failed
    is WindowsMoveError.UnavailableUiHandlerRearLeftRollerBlind -> R.string.mystar_leafpage_infopopup_error_window_ventilation_command_failed
    is WindowsMoveError.InvalidPositionRearRightRollerBlind -> R.string.mystar_leafpage_infopopup_error_window_ventilation_command_failed
    is WindowsMoveError.UnavailableUiHandlerRearRightRollerBlind -> R.string.mystar_leafpage_infopopup_error_window_ventilation_command_failed
    is WindowsMoveError.InvalidPositionRearRollerBlind -> R.string.mystar_leafpage_infopopup_error_window_ventilation_command_failed
    is WindowsMoveError.UnavailableUiHandlerRearRollerBlind -> R.string.mystar_leafpage_infopopup_error_window_ventilation_command_failed
    else -> R.string.mystar_leafpage_generic_command_error_text
}

/**
 * Picks the popup text for a failed window ventilation command. The text depends on both the error
 * and command.statusOfAction: LEAVEPAGE selects the first resource of each pair, and every other
 * status, including any added later, selects the second. Neither the outer nor the inner when has
 * an else branch, so the compiler accepts them only while every WindowsMoveErrorHolder subtype and
 * every SimpleWindowMoveErrors and CompleteWindowMoveErrors value is listed. Adding a new value to
 * either type therefore stops the build until a pair of texts is chosen for it. The return type is
 * a non-null Int, and every branch yields a string resource id.
 */
fun <T : WindowsMoveErrorHolder> T.mapToCommandSpecificErrorTextResOrNull(command: WindowVentilationCommand): Int =
    when (this) {
        is SimpleWindowMoveErrors -> when (this) {
            // In most branches the LEAVEPAGE arm names an alternative or a suggested action, and
            // the other arm is a numbered error text. Swapping the two arms of an if shows a
            // message meant for one flow in the other.
            SimpleWindowMoveErrors.ServiceNotAuthorized -> if (command.statusOfAction == StatusOfAction.LEAVEPAGE) R.string.mystar_leafpage_infopopup_error_window_ventilation_alternative_service_not_authorized   else R.string.mystar_leafpage_infopopup_error_window_ventilation_user_tataya_nerikae_error_13
            SimpleWindowMoveErrors.RemoteEngineStartIsActive -> if (command.statusOfAction == StatusOfAction.LEAVEPAGE) R.string.mystar_leafpage_infopopup_error_window_ventilation_alternative_engine_started else R.string.mystar_leafpage_infopopup_error_window_ventilation_user_tataya_nerikae_error_3
            SimpleWindowMoveErrors.IgnitionOn -> if (command.statusOfAction == StatusOfAction.LEAVEPAGE) R.string.mystar_leafpage_infopopup_error_window_ventilation_alternative_text_ignition_on else R.string.mystar_leafpage_infopopup_error_window_ventilation_user_tataya_nerikae_error_4
            // The single and multiple anti-trap cases use separate resources in both flows, 8
            // against 21 for non-LEAVEPAGE. A multiple anti-trap error is never shown with the
            // single-window wording.
            SimpleWindowMoveErrors.AntiTrapProtectionActive ->  if (command.statusOfAction == StatusOfAction.LEAVEPAGE) R.string.mystar_leafpage_infopopup_error_window_ventilation_windows_alternative_anti_pinch else R.string.mystar_leafpage_infopopup_error_window_ventilation_user_tataya_nerikae_error_8
            SimpleWindowMoveErrors.MultiAntiTrapProtections -> if (command.statusOfAction == StatusOfAction.LEAVEPAGE) R.string.mystar_leafpage_infopopup_error_window_ventilation_alternative_text_multiple_anti_pinch else R.string.mystar_leafpage_infopopup_error_window_ventilation_user_tataya_nerikae_error_21
            SimpleWindowMoveErrors.VehicleInMotion -> if (command.statusOfAction == StatusOfAction.LEAVEPAGE) R.string.mystar_leafpage_infopopup_error_window_ventilation_alternative_vehicle_in_motion else R.string.mystar_leafpage_infopopup_error_window_ventilation_user_tataya_nerikae_error_60
            SimpleWindowMoveErrors.CancelledManuallyInVehicle -> if (command.statusOfAction == StatusOfAction.LEAVEPAGE) R.string.mystar_leafpage_infopopup_error_window_ventilation_cooling_sequence_abort else R.string.mystar_leafpage_infopopup_error_window_ventilation_user_tataya_nerikae_error_33
            SimpleWindowMoveErrors.DriveMotorOverheated ->  if (command.statusOfAction == StatusOfAction.LEAVEPAGE) R.string.mystar_leafpage_infopopup_error_window_ventilation_window_strainer_error else R.string.mystar_leafpage_infopopup_error_window_ventilation_user_tataya_nerikae_error_41
            SimpleWindowMoveErrors.SystemNotNormed -> if (command.statusOfAction == StatusOfAction.LEAVEPAGE) R.string.mystar_leafpage_infopopup_error_window_ventilation_alternative_try_adjusting_window else R.string.mystar_leafpage_infopopup_error_window_ventilation_user_tataya_nerikae_error_52
            // In this branch both arms are numbered error texts, not an alternative message.
            // LEAVEPAGE gets 61 and other statuses get 64. The two following branches keep the
            // same offset of three: 62 and 65 for the rear roller blind power status, and 63 and
            // 66 for the ignition state.
            SimpleWindowMoveErrors.InvalidPowerStatus -> if (command.statusOfAction == StatusOfAction.LEAVEPAGE) R.string.mystar_leafpage_infopopup_error_window_ventilation_user_tataya_nerikae_error_61 else R.string.mystar_leafpage_infopopup_error_window_ventilation_user_tataya_nerikae_error_64
            SimpleWindowMoveErrors.InvalidPowerStatusRearRollerBlind -> if (command.statusOfAction == StatusOfAction.LEAVEPAGE) R.string.mystar_leafpage_infopopup_error_window_ventilation_user_tataya_nerikae_error_62 else R.string.mystar_leafpage_infopopup_error_window_ventilation_user_tataya_nerikae_error_65
            SimpleWindowMoveErrors.AfterRunActive ->  if (command.statusOfAction == StatusOfAction.LEAVEPAGE) R.string.mystar_leafpage_infopopup_error_window_ventilation_afterrun else R.string.mystar_leafpage_infopopup_error_window_ventilation_user_tataya_nerikae_error_72
            SimpleWindowMoveErrors.InvalidIgnitionState -> if (command.statusOfAction == StatusOfAction.LEAVEPAGE) R.string.mystar_leafpage_infopopup_error_window_ventilation_user_tataya_nerikae_error_63  else R.string.mystar_leafpage_infopopup_error_window_ventilation_user_tataya_nerikae_error_66
            SimpleWindowMoveErrors.SystemCouldNotBeNormed -> if (command.statusOfAction == StatusOfAction.LEAVEPAGE) R.string.mystar_leafpage_infopopup_error_window_ventilation_alternative_try_adjusting_window_a else R.string.mystar_leafpage_infopopup_error_window_ventilation_user_tataya_nerikae_error_77
            SimpleWindowMoveErrors.SystemMalfunction -> if (command.statusOfAction == StatusOfAction.LEAVEPAGE) R.string.mystar_leafpage_infopopup_error_window_ventilation_malfunction else R.string.mystar_leafpage_infopopup_error_window_ventilation_user_tataya_nerikae_error_82
            // For an internal system error, LEAVEPAGE shows a plain try again text with no error
            // number, while other statuses show text 87.
            SimpleWindowMoveErrors.InternalSystemError -> if (command.statusOfAction == StatusOfAction.LEAVEPAGE) R.string.mystar_leafpage_infopopup_error_window_ventilation_try_again else R.string.mystar_leafpage_infopopup_error_window_ventilation_user_tataya_nerikae_error_87
            SimpleWindowMoveErrors.UnavailableUiHandlerRearRollerBlind -> if (command.statusOfAction == StatusOfAction.LEAVEPAGE) R.string.mystar_leafpage_infopopup_error_window_ventilation_sunblind_not_removed   else R.string.mystar_leafpage_infopopup_error_window_ventilation_user_tataya_nerikae_error_101
            // These two rear roller blind errors share the same LEAVEPAGE text and differ only in
            // the other text, 161 against 134. Editing the shared resource changes the message for
            // both errors.
            SimpleWindowMoveErrors.InvalidPositionRearRollerBlind -> if (command.statusOfAction == StatusOfAction.LEAVEPAGE) R.string.mystar_leafpage_infopopup_error_window_ventilation_try_again_with_button_a else R.string.mystar_leafpage_infopopup_error_window_ventilation_user_tataya_nerikae_error_161
            SimpleWindowMoveErrors.FeatureNotAvailableRearRollerBlind ->  if (command.statusOfAction == StatusOfAction.LEAVEPAGE) R.string.mystar_leafpage_infopopup_error_window_ventilation_try_again_with_button_a else R.string.mystar_leafpage_infopopup_error_window_ventilation_user_tataya_nerikae_error_134
        }
        is CompleteWindowMoveErrors -> when (this) {
            // On LEAVEPAGE a closing roller blind reports through the rear roller blind closed
            // alert rather than a ventilation error text. Each side has its own alert resource,
            // and the non-LEAVEPAGE texts are 30 for the left side and 31 for the right.
            CompleteWindowMoveErrors.CloseRearLeftRollerBlind -> if (command.statusOfAction == StatusOfAction.LEAVEPAGE) R.string.mystar_leafpage_infopopup_error_alert_rear_left_roller_blind_closed_finished else R.string.mystar_leafpage_infopopup_error_window_ventilation_user_tataya_nerikae_error_30
            CompleteWindowMoveErrors.CloseRearRightRollerBlind ->  if (command.statusOfAction == StatusOfAction.LEAVEPAGE) R.string.mystar_leafpage_infopopup_error_alert_rear_right_roller_blind_closed_finished else R.string.mystar_leafpage_infopopup_error_window_ventilation_user_tataya_nerikae_error_31
            // For complete errors, LEAVEPAGE always takes the higher-numbered resource of the
            // pair. Here it is 70 against 68, and for the right blind it is 73 against 69. In the
            // branches below the two ids are one apart, for example 119 against 118 and 137
            // against 136. Keep this order when adding a branch, or the two flows get swapped
            // texts.
            CompleteWindowMoveErrors.InvalidPowerStatusRearLeftRollerBlind -> if (command.statusOfAction == StatusOfAction.LEAVEPAGE) R.string.mystar_leafpage_infopopup_error_window_ventilation_user_tataya_nerikae_error_70 else R.string.mystar_leafpage_infopopup_error_window_ventilation_user_tataya_nerikae_error_68
            CompleteWindowMoveErrors.InvalidPowerStatusRearRightRollerBlind -> if (command.statusOfAction == StatusOfAction.LEAVEPAGE) R.string.mystar_leafpage_infopopup_error_window_ventilation_user_tataya_nerikae_error_73 else R.string.mystar_leafpage_infopopup_error_window_ventilation_user_tataya_nerikae_error_69
            CompleteWindowMoveErrors.InvalidNumberRearLeftRollerBlind -> if (command.statusOfAction == StatusOfAction.LEAVEPAGE) R.string.mystar_leafpage_infopopup_error_window_ventilation_user_tataya_nerikae_error_119 else R.string.mystar_leafpage_infopopup_error_window_ventilation_user_tataya_nerikae_error_118
            CompleteWindowMoveErrors.InvalidPositionRearLeftRollerBlind -> if (command.statusOfAction == StatusOfAction.LEAVEPAGE) R.string.mystar_leafpage_infopopup_error_window_ventilation_user_tataya_nerikae_error_137 else R.string.mystar_leafpage_infopopup_error_window_ventilation_user_tataya_nerikae_error_136
            CompleteWindowMoveErrors.InvalidPositionRearRightRollerBlind -> if (command.statusOfAction == StatusOfAction.LEAVEPAGE) R.string.mystar_leafpage_infopopup_error_window_ventilation_user_tataya_nerikae_error_154 else R.string.mystar_leafpage_infopopup_error_window_ventilation_user_tataya_nerikae_error_153
            CompleteWindowMoveErrors.FeatureNotAvailableRearLeftRollerBlind -> if (command.statusOfAction == StatusOfAction.LEAVEPAGE) R.string.mystar_leafpage_infopopup_error_window_ventilation_user_tataya_nerikae_error_122 else R.string.mystar_leafpage_infopopup_error_window_ventilation_user_tataya_nerikae_error_121
            CompleteWindowMoveErrors.FeatureNotAvailableRearRightRollerBlind -> if (command.statusOfAction == StatusOfAction.LEAVEPAGE) R.string.mystar_leafpage_infopopup_error_window_ventilation_user_tataya_nerikae_error_140 else R.string.mystar_leafpage_infopopup_error_window_ventilation_user_tataya_nerikae_error_139
        }
    }

//cspell:ignore nerikae sunblind
