/*
 * Loads the selected car's images at three view angles into a live list and resets the selected
 * index to the first image. A request is made only when the selected car's finOrVin changes, and
 * lastVin tags which car the current list belongs to. The success and error callbacks post only if
 * their vin still matches lastVin, so results for a previously selected car are dropped.
 */
package com.ixtatia.mycar.data

import androidx.lifecycle.MutableLiveData
import com.ixtatia.mbmobilesdk.service.vehicleimages.domain.image.Degrees
import com.ixtatia.mbmobilesdk.service.vehicleimages.domain.image.VehicleImage
import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.shared.utils.VehicleImageProvider
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class VehicleImageRepository(private val myCarProvider: MyCarProvider) : KoinComponent {
    var lastVin: String? = null

    val vehicleImagesList = MutableLiveArrayList<VehicleImage>()
    val selectedImageIndex = MutableLiveData(0)

    private val imageProvider: VehicleImageProvider by inject()

    private val vehicleViewDegrees = listOf(Degrees.DEGREES_40, Degrees.DEGREES_0, Degrees.DEGREES_130)

    /**
     * Does nothing when no car is selected or the vin equals lastVin. Calling it again for the
     * same car keeps whatever list is already there, including a placeholder from a failed load.
     */
    fun loadVehicleImages() {
        myCarProvider.selectedCar?.finOrVin?.let { vin ->
            if (vin != lastVin) {
                selectedImageIndex.postValue(0)
                vehicleImagesList.clearAndDispatch()
                imageProvider.loadVehicleImages(
                    vin,
                    vehicleViewDegrees,
                    vehicleImagesLoadedSuccessFullyCb(),
                    vehicleImagesLoadedErrorCb()
                )
                // lastVin is set after the request is issued, and the callbacks compare against
                // it.
                lastVin = vin
            }
        }
    }

    private fun vehicleImagesLoadedSuccessFullyCb(): (String, List<VehicleImage>) -> Unit {
        return { vin: String, imageList: List<VehicleImage> ->
            if (vin == lastVin) {
                // Posts a new ArrayList built from the result, not the provider's list object
                // itself.
                vehicleImagesList.postValue(ArrayList(imageList))
            }
        }
    }

    private fun vehicleImagesLoadedErrorCb(): (String, VehicleImage) -> Unit {
        return { vin: String, placeHolderImage: VehicleImage ->
            if (vin == lastVin) {
                // On failure the list shows just the single placeholder image for that vin.
                vehicleImagesList.postValue(ArrayList(mutableListOf(placeHolderImage)))
            }
        }
    }
}
