/*
 * Shows the owner-information dialog. On view creation it observes the view model's view state,
 * link-out events and URL data, then asks the view model to fetch the session tracking id and the
 * owner URLs. View-state updates toggle the image progress bar, the loading spinner and the
 * support-id line. URL updates rebuild a non-scrolling list with one entry per non-blank link, and
 * taps on an entry go to ownersInfoListListener. The link-out events open their URL in an external
 * viewer through an ACTION_VIEW intent.
 */
package com.ixtatia.mycar.screen.leafpage.ownersinfo

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.DialogOwnersInfoBinding
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseNoStatusBarDialog
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import com.branovex.mbuidesignkit.lifecycle.events.LiveEventObserver
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel

class OwnersInfoDialog : BaseNoStatusBarDialog<OwnersInfoViewModel>() {

    /**
     * Set in onVisualAreaCreated; because it is lateinit, any observer that reads it before then
     * throws.
     */
    private lateinit var viewBinding: DialogOwnersInfoBinding

    override val titleRes: Int = R.string.mystar_leafpage_owners_information_title

    override fun getLayoutRes(): Int = R.layout.dialog_owners_info

    override fun onVisualAreaCreated(visualArea: View) {
        viewBinding = DialogOwnersInfoBinding.bind(visualArea)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are tied to the dialog's own lifecycle, so they stop receiving updates once
        // the dialog is destroyed.
        val owner: LifecycleOwner = this
        viewModel.run {
            linkOutOwnersManualEvent.observe(owner, onLinkOutOwnersManualEvent())
            linkOutHowToVideosEvent.observe(owner, onLinkOutHowToVideosEvent())
            // Null view states are skipped. The progress bar stays visible until a vehicle image
            // arrives, and an image whose bitmap is null leaves the current drawable unchanged.
            viewState.observeFilterNotNull(owner) { viewState ->
                viewBinding.ivServicesProgressBar.visibility = if (viewState.vehicleImage == null) View.VISIBLE else View.GONE
                viewState.vehicleImage?.bitmap?.let { image ->
                    viewBinding.ivOwnersInfo.setImageDrawable(BitmapDrawable(resources, image))
                }
                viewBinding.loadingSpinner.visibility = if (viewState.isLoading) View.VISIBLE else View.GONE
                // With a tracking id such as 42, the line reads the support-id label, a space and
                // 42; without an id the line is hidden.
                viewState.fullStorySessionTrackingId?.let { trackingId ->
                    val supportIdLabel = getString(R.string.mystar_leafpage_owners_information_support_id)
                    val supportIdMessage = "$supportIdLabel $trackingId"
                    viewBinding.tvFullStorySupportId.apply {
                        visibility = View.VISIBLE
                        text = supportIdMessage
                    }
                } ?: run {
                    viewBinding.tvFullStorySupportId.visibility = View.GONE
                }
            }
            // Each non-null URL update replaces the whole adapter, so the list reflects only the
            // latest URLs.
            ownersInfoUrl.observeFilterNotNull(owner) { ownersInfoUrl ->
                viewBinding.rvOwnersInfo.run {
                    // An entry is added only when its URL is present and not blank, so the list
                    // can hold zero, one or two entries.
                    adapter = OwnersInfoListAdapter(
                        listOfNotNull(
                            ownersInfoUrl?.ownersManualUrl?.let { ownersManualUrl ->
                                valueOrNull(
                                    OwnersInfoItemType.OwnersManual(
                                        ownersManualUrl
                                    )
                                )
                            },
                            ownersInfoUrl?.howToVideosUrl?.let { howToVideosUrl ->
                                valueOrNull(
                                    OwnersInfoItemType.HowToVideos(
                                        howToVideosUrl
                                    )
                                )
                            }
                        )
                    ) { item -> ownersInfoListListener(item) }
                    // Items are shown inside the dialog without scrolling of their own
                    layoutManager = object : LinearLayoutManager(context) {
                        override fun canScrollVertically(): Boolean = false
                    }
                }
            }
            // The fetches start only after every observer above is attached.
            fetchFullStorySessionTrackingId()
            fetchOwnersInfoUrl()
        }
    }

    /**
     * Resolves the view model through Koin using this fragment's ViewModelStore and scope, so the
     * same instance is returned for as long as that store lives.
     */
    override fun createViewModel(): OwnersInfoViewModel {
        val fragment: Fragment = this
        val viewModelStore = fragment.viewModelStore
        val defaultViewModelCreationExtras = fragment.defaultViewModelCreationExtras
        val koinScope = fragment.getKoinScope()
        return resolveViewModel(
            OwnersInfoViewModel::class,
            viewModelStore,
            extras = defaultViewModelCreationExtras,
            qualifier = null,
            scope = koinScope,
            parameters = null
        )
    }

    /**
     * Opens the event's URL in whatever app handles an ACTION_VIEW intent for it.
     */
    private fun onLinkOutOwnersManualEvent(): LiveEventObserver<OwnersInfoViewModel.LinkOutOwnersManualEvent> {
        return LiveEventObserver { linkOutOwnersManualEvent ->
            Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(linkOutOwnersManualEvent.url)
                startActivity(this)
            }
        }
    }

    /**
     * Handles the how-to videos link the same way as the owner's manual event.
     */
    private fun onLinkOutHowToVideosEvent(): LiveEventObserver<OwnersInfoViewModel.LinkOutHowToVideosEvent> {
        return LiveEventObserver { linkOutHowToVideosEvent ->
            Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(linkOutHowToVideosEvent.url)
                startActivity(this)
            }
        }
    }

    /**
     * Returns the item unchanged when it is an OwnersManual or HowToVideos whose url is not blank,
     * otherwise null. For example, HowToVideos with url " " gives null and is then dropped by
     * listOfNotNull. Any other type always gives null.
     */
    private fun <T> valueOrNull(valueOrNull: T): T? {
        return ((valueOrNull as? OwnersInfoItemType.OwnersManual)?.url ?: (valueOrNull as? OwnersInfoItemType.HowToVideos)?.url)
            ?.takeIf { url -> url.isNotBlank() }
            ?.let { validUrl -> valueOrNull }
    }
}
