/*
 * Binds the home header's vehicle image gallery. It follows the dynamic theme to show or hide a
 * foreground bitmap, and rebinds up to three vehicle images only when their primary keys change.
 * It also mirrors the item's loading flag on a progress view. All observation is tied to the given
 * LifecycleOwner, and a gallery click sends a vehicle-access navigation command and records a
 * linkout tracking event.
 */
package com.ixtatia.mycar.screen.hometab.header.vehicleImage

import android.graphics.BitmapFactory
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.ixtatia.mycar.core.contract.featureflags.ActiveFeatureFlagsManager
import com.ixtatia.mycar.databinding.ItemHomeHeaderVehicleImageGalleryBinding
import com.ixtatia.mycar.dynamicbackground.DynamicThemeManager
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.command.SingleLiveEvent
import com.ixtatia.mycar.screen.shared.recyclerview.DynamicViewBinder
import com.ixtatia.ris.enterprise.shared.tracking.home.HomeLinkoutEvent
import com.ixtatia.ris.enterprise.shared.utils.VehicleImageWrapper
import com.ixtatia.ris.enterprise.shared.utils.addHash
import com.ixtatia.ris.enterprise.shared.utils.initHash
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class VehicleImageViewBinder(
    private val dynamicThemeManager: DynamicThemeManager,
    private val command: SingleLiveEvent<Command>,
    private val featureVisibilityChecker: ActiveFeatureFlagsManager
) : DynamicViewBinder<VehicleImageItem>() {
    override fun bindView(
        view: View,
        item: VehicleImageItem,
        owner: LifecycleOwner
    ) {
        val binding = getOrCreateViewBinding(view) { ItemHomeHeaderVehicleImageGalleryBinding.bind(it) }
        // Local to this bind call, so the change check below compares only against images bound by
        // this call's observer; 0 means nothing bound yet.
        var boundHash = 0
        owner.lifecycleScope.launch {
            // collectLatest abandons an unfinished decode when a newer theme arrives. A missing
            // path or an undecodable file hides the foreground.
            dynamicThemeManager.dynamicThemeFlow.collectLatest { dynamicTheme ->
                binding.foreground.run {
                    dynamicTheme?.foregroundImagePath?.let { path ->
                        BitmapFactory.decodeFile(path)?.let { bitmap ->
                            visibility = View.VISIBLE
                            setImageBitmap(bitmap)
                        } ?: run {
                            visibility = View.GONE
                        }
                    } ?: run {
                        visibility = View.GONE
                    }
                }
            }
        }
        item.imageItems.observe(owner) { (first, second, third) ->
            val hash = hash(Triple(first, second, third))
            // Skips emissions whose three primary keys match what is already shown, avoiding a
            // redundant setImages call.
            if (hash != boundHash) {
                boundHash = hash
                // filterNotNull drops empty slots, so the gallery gets zero to three images in
                // slot order.
                listOf(
                    first,
                    second,
                    third
                ).filterNotNull().run {
                    MyStarLogger.d("VehicleImages: ${this.size}", "VehicleImageViewHolder")
                    // The feature-flag check is passed on as a Boolean; the trailing lambda is the
                    // click handler.
                    binding.imageWrapper.setImages(this, featureVisibilityChecker.isFeatureActive("ris-mystar-new-home-linkouts")) {
                        command.send(Command.Navigation.LeafPage.VehicleAccess())
                        HomeLinkoutEvent.HomeLinkoutClicked(
                            "vehicle_status",
                            "not_available"
                        ).trackEvent()
                    }
                }
                // Loading is cleared only after a changed image set has been bound; postValue
                // delivers the update to observers on the main thread.
                item.isLoading.postValue(false)
            }
        }
        item.isLoading.observe(owner) { isLoading ->
            binding.isLoading.visibility = when {
                isLoading -> View.VISIBLE
                else -> View.GONE
            }
        }
    }

    /**
     * Empty slots hash a fixed per-slot string, so the position of a null matters. For example,
     * (A, null, null) feeds A, "2", "3" while (null, A, null) feeds "1", A, "3".
     */
    private fun hash(triple: Triple<VehicleImageWrapper?, VehicleImageWrapper?, VehicleImageWrapper?>): Int =
        initHash()
            .addHash(triple.first?.primaryKey ?: "1")
            .addHash(triple.second?.primaryKey ?: "2")
            .addHash(triple.third?.primaryKey ?: "3")
}
