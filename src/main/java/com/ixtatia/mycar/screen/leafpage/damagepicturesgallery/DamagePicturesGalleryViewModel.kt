/*
 * Keeps the index of the damage picture shown in a ViewPager2 gallery and publishes a title pair
 * for it through pageTitles. setup supplies the list and start index, and after that
 * onPageChangeListener moves the index on each swipe. Both paths call refreshPageTitle. It uses
 * viewMapper to turn the selected file name into a formatted date-time and a direction label, or
 * falls back to the raw name with no subtitle.
 */
package com.ixtatia.mycar.screen.leafpage.damagepicturesgallery

import androidx.lifecycle.MutableLiveData
import androidx.viewpager2.widget.ViewPager2
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mbmobilesdk.utils.ifNotNull
import com.ixtatia.mycar.carstatus.domain.vehicle.map.blockingstate.BlockingState
import com.ixtatia.mycar.screen.leafpage.damagepictures.DamagePictureItem
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogViewModel
import com.ixtatia.mycar.shared.helper.MyCarProvider
import java.util.Locale

class DamagePicturesGalleryViewModel(
    private val viewMapper: DamagePicturesGalleryViewMapper,
    myCarProvider: MyCarProvider
) : BaseDialogViewModel(myCarProvider) {

    /**
     * First is the main title and second an optional subtitle; it changes only when the selected
     * picture has a name.
     */
    val pageTitles = MutableLiveData<Pair<String, String?>>()

    private var pictures: List<DamagePictureItem>? = null
    /**
     * Stays -1 until setup, but pictures is null until then too, so both lookups short-circuit to
     * null instead of indexing with -1.
     */
    private var selectedPictureIndex = -1

    val onPageChangeListener = object : ViewPager2.OnPageChangeCallback() {

        override fun onPageSelected(position: Int) {
            selectedPictureIndex = position
            refreshPageTitle()
        }

    }

    /**
     * indexOfSelectedPicture has to be a valid position in pictures, since get throws otherwise.
     */
    fun setup(pictures: List<DamagePictureItem>, indexOfSelectedPicture: Int) {
        this.pictures = pictures
        selectedPictureIndex = indexOfSelectedPicture
        refreshPageTitle()
    }

    fun getSelectedPicturePath(): String? = pictures?.get(selectedPictureIndex)?.uri?.path

    private fun refreshPageTitle() {
        pictures?.get(selectedPictureIndex)?.name?.let { name ->
            pageTitles.value = parseTitle(name)
        }
    }

    /**
     * Example: "img_DAY_10-15-30_Front.jpg" splits into four parts and the first part is ignored.
     * The time becomes "10:15:30" and "Front.jpg" maps to the front label. A wrong part count, an
     * unparsable date-time or an unknown direction each give (fileName, null).
     */
    fun parseTitle(fileName: String): Pair<String, String?> {
        val nameParts = fileName.split(NAME_SEPARATOR)
        if (nameParts.size != EXPECTED_NAME_PARTS) return fileName to null

        return ifNotNull(
            viewMapper.parseTimeFromServer(
                nameParts[1], nameParts[2].replace(SERVER_TIME_SEPARATOR, APP_TIME_SEPARATOR)
            ),
            parseDirection(nameParts[3])
        ) { dateTime, direction ->
            viewMapper.formatDateAndTime(dateTime) to direction
        } ?: (fileName to null)
    }

    /**
     * Needs exactly one dot, so "front.jpg" matches while "front.v2.jpg" or "front" give null;
     * matching ignores case through Locale.ROOT.
     */
    private fun parseDirection(directionWithExtension: String): String? {
        val directionParts = directionWithExtension.split(EXTENSION_SEPARATOR)
        if (directionParts.size != EXPECTED_DIRECTION_PARTS) return null

        return when (directionParts[0].lowercase(Locale.ROOT)) {
            DIRECTION_FRONT -> viewMapper.directionFront()
            DIRECTION_RIGHT -> viewMapper.directionRight()
            DIRECTION_REAR -> viewMapper.directionRear()
            DIRECTION_LEFT -> viewMapper.directionLeft()
            DIRECTION_ARCAM -> viewMapper.directionArcam()
            else -> null
        }
    }

    override fun checkBlockingState(status: VehicleStatus): BlockingState? = null

    companion object {
        const val NAME_SEPARATOR = "_"
        const val SERVER_TIME_SEPARATOR = "-"
        const val APP_TIME_SEPARATOR = ":"
        const val EXTENSION_SEPARATOR = "."

        const val EXPECTED_NAME_PARTS = 4
        const val EXPECTED_DIRECTION_PARTS = 2

        const val DIRECTION_FRONT = "front"
        const val DIRECTION_RIGHT = "right"
        const val DIRECTION_REAR = "rear"
        const val DIRECTION_LEFT = "left"
        const val DIRECTION_ARCAM = "arcam"
    }

}
