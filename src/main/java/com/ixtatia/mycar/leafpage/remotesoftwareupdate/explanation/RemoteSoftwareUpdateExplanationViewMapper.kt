/*
 * Resolves the localized texts for the explanation screen and its tutorial popup from string
 * resources, with one method per text. The view model calls the row methods once at construction
 * and the tutorial methods each time the popup is requested. Each call reads the resource again
 * through the context.
 */
package com.ixtatia.mycar.leafpage.remotesoftwareupdate.explanation

import android.content.Context
import com.ixtatia.mycar.app.leafpages.R

class RemoteSoftwareUpdateExplanationViewMapper(private val context: Context) {

    fun mapToRowOneText() = context.getString(R.string.mystar_leafpage_vehicle_software_update_explanation_row_1_text)

    fun mapToRowTwoText() = context.getString(R.string.mystar_leafpage_vehicle_software_update_explanation_row_2_text_with_button)

    fun mapToRowThreeText() = context.getString(R.string.mystar_leafpage_vehicle_software_update_explanation_row_3_text)

    fun mapToTutorialTitle() = context.getString(R.string.mystar_leafpage_vehicle_software_update_open_tutorial_button)

    fun mapToTutorialText() = context.getString(R.string.mystar_leafpage_vehicle_software_update_tutorial_text)

    fun mapToSoftwareUpdateMenuPath() = context.getString(R.string.mystar_leafpage_vehicle_software_update_tutorial_menu_path)

    fun mapToDownloadWhileDrivingText() = context.getString(R.string.mystar_leafpage_vehicle_software_update_will_download_driving)

    fun mapToDialogCloseButtonText() = context.getString(R.string.mystar_leafpage_vehicle_software_update_close_tutorial_button)
}
