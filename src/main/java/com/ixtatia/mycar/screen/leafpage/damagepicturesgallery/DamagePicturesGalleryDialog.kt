/*
 * Shows damage pictures in a pager dialog with a page indicator and a share button. The caller's
 * list and start index are stored in the fragment arguments. When the view is created they are
 * rebuilt, passed to the view model and used to build the pager adapter. The view model learns of
 * page changes through its callback and sends back the title and subtitle the dialog displays.
 * Sharing asks it for the selected picture's path.
 */
package com.ixtatia.mycar.screen.leafpage.damagepicturesgallery

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf

import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.DialogDamagePicturesGalleryBinding
import com.ixtatia.mycar.screen.leafpage.damagepictures.DamagePictureItem
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogFragment
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import com.ixtatia.ris.enterprise.shared.ui.setSrcImageDrawable
import com.ixtatia.ris.enterprise.shared.utils.ShareIntentHandler

import org.koin.androidx.viewmodel.ext.android.getViewModel

class DamagePicturesGalleryDialog() :
    BaseDialogFragment<DamagePicturesGalleryViewModel>() {

    constructor(pictures: List<DamagePictureItem>, indexOfSelectedPicture: Int) : this() {
        // Names and URIs are stored as two parallel arrays, and index i in each belongs to picture
        // i.
        arguments = bundleOf(
            ARG_PICTURE_NAMES to pictures.map { it.name }.toTypedArray(),
            ARG_PICTURE_URIS to pictures.map { it.uri.toString() }.toTypedArray(),
            ARG_INDEX_OF_SELECTED_PICTURE to indexOfSelectedPicture
        )
    }

    companion object {
        private const val ARG_PICTURE_NAMES = "arg.damage_pictures_gallery.picture_names"
        private const val ARG_PICTURE_URIS = "arg.damage_pictures_gallery.picture_uris"
        private const val ARG_INDEX_OF_SELECTED_PICTURE = "arg.damage_pictures_gallery.index_of_selected_picture"
    }

    // Kept in the arguments, so the system can re-create the dialog through the no-argument constructor.
    private val pictures: List<DamagePictureItem> by lazy {
        val uris = requireArguments().getStringArray(ARG_PICTURE_URIS).orEmpty()
        // zip stops at the shorter array, and a missing array becomes empty, which gives an empty
        // pager.
        requireArguments().getStringArray(ARG_PICTURE_NAMES).orEmpty().zip(uris) { name, uri -> DamagePictureItem(name, Uri.parse(uri)) }
    }

    /**
     * getInt returns 0 when the key is missing, so the pager then opens on the first picture.
     */
    private val indexOfSelectedPicture: Int by lazy { requireArguments().getInt(ARG_INDEX_OF_SELECTED_PICTURE) }

    override fun getLayoutRes(): Int = R.layout.dialog_damage_pictures_gallery

    override val titleRes: Int = R.string.mystar_leafpage_damage_picture_transmission_title

    private lateinit var viewBinding: DialogDamagePicturesGalleryBinding

    override var hasGreyVisualArea: Boolean = false

    override fun createViewModel() = getViewModel<DamagePicturesGalleryViewModel>()

    override fun onVisualAreaCreated(visualArea: View) {
        // viewBinding is lateinit, so it must be assigned here before onViewCreated reads it.
        viewBinding = DialogDamagePicturesGalleryBinding.bind(visualArea)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        baseViewBinding.scrollView?.scrollBarSize = 0
        baseViewBinding.layoutHeader.imgDivider.visibility = View.GONE
        viewModel.pageTitles.observeFilterNotNull(this) { (title, subtitle) ->
            baseViewBinding.layoutHeader.txtTitle.text = title
            viewBinding.txtSubtitle.text = subtitle
            // INVISIBLE keeps the subtitle's space when it is null, so the header height stays the
            // same between pages.
            viewBinding.txtSubtitle.visibility = if (subtitle == null) View.INVISIBLE else View.VISIBLE
        }
        // Runs before setViewPager, so the view model already holds the pictures when the page
        // callback first fires.
        viewModel.setup(pictures, indexOfSelectedPicture)

        // The !! throws if the header layout has no save icon button.
        baseViewBinding.layoutHeader.btnSaveIcon!!.apply {
            setSrcImageDrawable(R.drawable.ic_share_android)
            setOnClickListener {
                shareImage(context)
            }
            visibility = View.VISIBLE
        }
        setViewPager()
    }

    private fun setViewPager() {
        viewBinding.vpPicturesGallery.apply {
            adapter = DamagePicturesGalleryAdapter(pictures)
            // The callback is registered before setCurrentItem, so the jump to the start index
            // also reaches the view model.
            registerOnPageChangeCallback(viewModel.onPageChangeListener)
        }
        // The indicator is attached only after the adapter is set, so it can read the page count.
        viewBinding.vpIndicator.setViewPager(viewBinding.vpPicturesGallery)
        viewBinding.vpPicturesGallery.setCurrentItem(indexOfSelectedPicture)
    }

    private fun shareImage(context: Context) {
        // Nothing happens when the view model returns no path.
        viewModel.getSelectedPicturePath()?.let {
            ShareIntentHandler.shareAsImage(context, it)
        }
    }

}
