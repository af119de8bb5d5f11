/*
 * Turns Android string resources into the car monitoring screen's texts, each method reading one
 * fixed resource through the context given at construction. The texts are defaults, button titles,
 * interior and exterior progress steps, blocking-condition titles and subtitles, and a
 * camera-issue popup; only getString takes an argument.
 */
package com.ixtatia.mycar.leafpage.urbanguard

import android.content.Context
import com.ixtatia.mycar.app.leafpages.R
import com.ixtatia.ris.enterprise.shared.extension.getTextOrResource

class CarSnapshotViewMapper(private val context: Context) {

    /**
     * A null content skips the lookup, otherwise it goes to getTextOrResource; a null at either
     * step ends as an empty string, so callers never receive null.
     */
    fun getString(content: Any?): String {
        return content?.let { context.getTextOrResource(it) }.orEmpty()
    }

    /**
     * Paired with getDefaultSubtitle as a title and subtitle from the status-line resources.
     */
    fun getDefaultTitle(): String {
        return context.getString(R.string.mystar_leafpage_urban_guard_statusline_car_monitoring_active_title)
    }

    fun getDefaultSubtitle(): String {
        return context
            .getString(R.string.mystar_leafpage_urban_guard_statusline_car_monitoring_recently_updated_title)
    }

    fun getOutside(): String {
        return context.getString(R.string.mystar_leafpage_urban_guard_car_monitoring_outside_button_title)
    }

    fun getInside(): String {
        return context.getString(R.string.mystar_leafpage_urban_guard_car_monitoring_inside_button_title)
    }

    /**
     * The four interior steps are declared in the order sending, waking, capturing, encrypting;
     * this class keeps no state, so picking one is the caller's job.
     */
    fun commandSentToVehicle(): String {
        return context
            .getString(R.string.mycar_leafpage_guard_360_interior_statusline_command_sent_vehicle_status_title)
    }

    fun wakingUpVehicle(): String {
        return context
            .getString(R.string.mycar_leafpage_guard_360_interior_monitoring_statusline_waking_up_vehicle_title)
    }

    fun capturingPicture(): String {
        return context
            .getString(R.string.mycar_leafpage_guard_360_interior_monitoring_statusline_capturing_the_picture_title)
    }

    fun encryptingPicture(): String {
        return context
            .getString(R.string.mycar_leafpage_guard_360_interior_monitoring_statusline_encrypting_picture_title)
    }

    /**
     * Title half of the interior blocking text; snapshotsInsideNotPossible supplies its subtitle.
     */
    fun pictureTakingNotPossible(): String {
        return context
            .getString(R.string.mycar_leafpage_guard_360_interior_statusline_special_blockingcondition_picture_taking_title)
    }

    /**
     * Together with cameraIssuePopupContent this gives the title and message of one popup.
     */
    fun issueWithInteriorCamera(): String {
        return context.getString(R.string.mycar_leafpage_guard_360_interior_camera_issue_popup_title)
    }

    fun snapshotsInsideNotPossible(): String {
        return context
            .getString(R.string.mycar_leafpage_guard_360_interior_statusline_special_blockingcondition_picture_taking_sub_title)
    }

    fun cameraIssuePopupContent(): String {
        return context.getString(R.string.mycar_leafpage_guard_360_interior_camera_issue_popup_message)
    }

    /**
     * Exterior counterparts of the interior steps, with a ready-for-picture text in place of
     * command-sent.
     */
    fun exmReadyForPicture(): String {
        return context
            .getString(R.string.mycar_leafpage_guard_360_exterior_monitoring_statusline_ready_for_picture_taking_title)
    }

    fun exmWakingUpVehicle(): String {
        return context
            .getString(R.string.mycar_leafpage_guard_360_exterior_monitoring_statusline_waking_up_vehicle_title)
    }

    fun exmCapturingPicture(): String {
        return context
            .getString(R.string.mycar_leafpage_guard_360_exterior_monitoring_statusline_capturing_the_picture_title)
    }

    fun exmEncryptingPicture(): String {
        return context
            .getString(R.string.mycar_leafpage_guard_360_exterior_monitoring_statusline_encrypting_picture_title)
    }

    fun exmPictureTakingNotPossible(): String {
        return context
            .getString(R.string.mycar_leafpage_guard_360_exterior_statusline_special_blockingcondition_picture_taking_title)
    }

    fun snapshotsOutsideNotPossible(): String {
        return context
            .getString(R.string.mycar_leafpage_guard_360_exterior_statusline_special_blockingcondition_picture_taking_sub_title)
    }

    /**
     * Unlike the blocking titles above, this subtitle is a general resource, not tied to interior
     * or exterior.
     */
    fun getBlockingStateSubtitle(): String {
        return context
            .getString(R.string.mycar_leafpage_general_statusline_blockingcondition_remotecontroldisabled_subtitle)
    }

}
