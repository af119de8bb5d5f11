/*
 * Stores an AppProduct as JSON in the fragment arguments, decodes it lazily on first use, and
 * hands it to both the view model and render, which fills the icon, texts, description spans and
 * media list of the bound layout. Later changes come from the view model's state stream: an error
 * message opens an error dialog, popup data opens a confirm dialog, and a boolean result
 * re-renders the product with a changed status. A tap on a gallery item is turned into an index
 * into the picture gallery and opened through the map navigator. render reads the lateinit
 * viewBinding and adapter, so both must be assigned before its first call.
 */
package com.ixtatia.mycar.screen.leafpage.appconfigurator.detail

import android.os.Bundle
import android.text.Html
import android.text.SpannableStringBuilder
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.DialogAppConfiguratorDetailBinding
import com.ixtatia.mycar.screen.leafpage.appconfigurator.AppConfiguratorHelper
import com.ixtatia.mycar.screen.leafpage.appconfigurator.data.AppProduct
import com.ixtatia.mycar.screen.leafpage.appconfigurator.data.AppProductMedia
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseButtonActionDialogFragment
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import com.ixtatia.ris.enterprise.mymap.features.PoiDetailImageUrl
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.ui.picturegallery.PictureGalleryLeafPage
import com.ixtatia.ris.enterprise.mymap.ui.poi.PictureItem
import com.ixtatia.ris.enterprise.shared.utils.image.ImageLoader
import com.ixtatia.ris.enterprise.shared.utils.image.SimpleImageLoader
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Detail dialog for one app product, with its icon, texts and a horizontal media gallery that
 * opens a full picture gallery on tap. The product lives in the arguments, so the system can
 * re-create the dialog through the public no-argument constructor.
 */
class AppConfiguratorDetailDialog() : BaseButtonActionDialogFragment<AppConfiguratorDetailViewModel>(), AppConfiguratorGalleryAdapter.OnAppConfiguratorImageClickListener {

    constructor(appProduct: AppProduct) : this() {
        // The lazy appProduct property reverses this with Gson.fromJson, so the arguments bundle
        // holds only a string.
        arguments = bundleOf(ARG_APP_PRODUCT to Gson().toJson(appProduct))
    }

    companion object {
        /**
         * With HEIGHT_FACTOR this is the default 16:9 ratio used by setViewHeightByFactor for the
         * gallery.
         */
        const val WIDTH_FACTOR = 16
        const val HEIGHT_FACTOR = 9
        private const val ARG_APP_PRODUCT = "arg.app_configurator_detail.app_product"
    }

    /**
     * Decoded on first access; requireArguments throws if the dialog has no arguments bundle.
     */
    private val appProduct: AppProduct by lazy {
        Gson().fromJson(requireArguments().getString(ARG_APP_PRODUCT), AppProduct::class.java)
    }

    override val titleRes: Int = R.string.mystar_leafpage_app_configurator_detail_page_title
    override var hasShadowUnderStatusLine: Boolean = false
    override val overlayLegalInfoTitle: Nothing? = null
    override val overlayLegalInfoText: Nothing? = null

    private val navigator: MapNavigator by inject()

    private lateinit var adapter: AppConfiguratorGalleryAdapter

    private lateinit var viewBinding: DialogAppConfiguratorDetailBinding

    override fun createViewModel(): AppConfiguratorDetailViewModel {
        return getViewModel()
    }

    override fun getLayoutRes(): Int = R.layout.dialog_app_configurator_detail

    override fun onVisualAreaCreated(visualArea: View) {
        viewBinding = DialogAppConfiguratorDetailBinding.bind(visualArea)
    }

    fun onRefresh() {
        viewModel.refreshStatus()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.onCreated(appProduct)
        // Created before render, because render attaches this adapter to the recycler and submits
        // the media list to it.
        adapter = AppConfiguratorGalleryAdapter(this)
        render(appProduct)
        // Checks run in order on each state: an error returns early, so that state's popup and
        // result are ignored; a popup and a result in the same state are both handled.
        viewModel.viewState.observeFilterNotNull(this) { viewState ->
            if (viewState.errorMsg != null) {
                AppConfiguratorHelper.showErrorDialog(this, viewState.errorMsg)
                return@observeFilterNotNull
            }

            if (viewState.popupData != null) {
                AppConfiguratorHelper.showConfirmDialog(this, viewState.popupData.title,
                        viewState.popupData.content,
                        viewState.popupData.cancel,
                        viewState.popupData.confirm,
                        viewState.popupData.confirmAction)
            }

            // true maps to "INSTALLED" and false to "UNINSTALL".
            if (viewState.result != null) {
                // Only the rendered copy gets the new status; the appProduct property keeps the
                // value the dialog was created with, so a later render or image click still reads
                // the original.
                render(appProduct.copy(status = if (viewState.result == true) "INSTALLED" else "UNINSTALL"))
            }
        }
    }

    private fun render(appProduct: AppProduct) {
        // A null icon is passed as an empty string, and the placeholder drawable is given for the
        // loader to fall back on.
        SimpleImageLoader().load(
                ImageLoader.Param.WithRoundedCorners(appProduct.icon ?: "", null, null,
                        imageView = viewBinding.appProductDetailIcon,
                        placeHolderIcon = R.drawable.ic_app_configurator_detail_header,
                        cornerRadius = resources.getDimensionPixelSize(R.dimen.app_configurator_detail_icon_corner_radius),
                        centerCrop = false)
        )

        viewBinding.appProductTitle.text = appProduct.name

        viewBinding.appProductDescription.text = appProduct.shortDescription

        // A null or empty list skips the assignment, so on a re-render the view keeps whatever
        // text it already had.
        appProduct.descriptions?.takeIf {
            it.isNotEmpty()
        }?.let {
            viewBinding.appProductDetailWholeDescription.text = SpannableStringBuilder().apply {
                for (html in it) {
                    // Each description's HTML is converted to spans and appended in list order,
                    // with no separator added between them.
                    append(Html.fromHtml(html.text ?: "", Html.FROM_HTML_MODE_COMPACT))
                }
            }
        }

        viewBinding.appProductDetailGallery.setViewHeightByFactor()

        // The layout manager and adapter are set again on every render, including each re-render
        // caused by a result.
        viewBinding.appConfiguratorDetailRecycler.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        viewBinding.appConfiguratorDetailRecycler.adapter = adapter
        adapter.submitList(appProduct.media)
    }

    // Derives the view's height from its width using the given aspect ratio.
    private fun View.setViewHeightByFactor(widthFactor: Int = WIDTH_FACTOR, heightFactor: Int = HEIGHT_FACTOR) {
        layoutParams.apply {
            // Uses the width from the layout params, not the measured width; for example, 1600 * 9
            // / 16 = 900, and integer division truncates any remainder.
            height = (layoutParams.width * heightFactor) / widthFactor
        }.let {
            // Setting layoutParams again makes the view request a new layout, so the changed
            // height is applied.
            layoutParams = it
        }
    }

    override fun onImageClicked(appProductMedia: AppProductMedia?, position: Int) {
        val pictureItems = arrayListOf<PictureItem>()

        // Only media with a URL become gallery items, so the gallery list can be shorter than the
        // adapter's list.
        appProduct.media?.forEach {
            if (it.url != null) {
                val imageUrl = PoiDetailImageUrl(it.url, it.url)
                pictureItems.add(PictureItem(imageUrl) {})
            }
        }
        // Shifts the tapped index past skipped items; with media [a, no-url, b, c], tapping b at
        // position 2 counts one skipped item before it and opens index 1, which is b in [a, b, c].
        val galleryPosition = position - (appProduct.media?.take(position)?.count { it.url == null } ?: 0)
        navigator.showLeafPage(PictureGalleryLeafPage.newInstance(pictureItems, galleryPosition))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view model is notified after the base class has torn down the view.
        viewModel.onDestroy()
    }
}
