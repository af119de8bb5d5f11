/*
 * Shows a full-page gallery for a list of picture URLs. newInstance packs the URLs and a starting
 * index into the arguments. createContentView inflates the binding, ties it to the view model and
 * copies those arguments into it. After layout, the page indicator is attached to the carousel and
 * moved to the selected index. The view model can outlive the view, so reading the arguments again
 * on each new view relies on update replacing items rather than appending them.
 */
package com.ixtatia.ris.enterprise.mymap.ui.picturegallery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixtatia.ris.enterprise.mymap.databinding.LeafpagePictureGalleryBinding
import com.ixtatia.ris.enterprise.mymap.ui.leafpage.LeafPage
import com.ixtatia.ris.enterprise.mymap.ui.poi.PictureItem
import com.ixtatia.ris.enterprise.shared.ui.PageIndicatorView
import org.koin.androidx.viewmodel.ext.android.viewModel

class PictureGalleryLeafPage : LeafPage() {

    private val pictureGalleryViewModel: PictureGalleryViewModel by viewModel()

    private lateinit var viewBinding: LeafpagePictureGalleryBinding

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = LeafpagePictureGalleryBinding.inflate(inflater, container, false).apply {
            viewModel = pictureGalleryViewModel
            lifecycleOwner = this@PictureGalleryLeafPage.viewLifecycleOwner
        }
        val view = viewBinding.root

        arguments?.getStringArrayList(ARG_PICTURE_URLS)?.let { pictureUrls ->
            pictureGalleryViewModel.update(pictureUrls)
        }
        // Bundle.getInt returns 0 when the key is absent, so this sets the index, at least to 0,
        // whenever arguments exist.
        arguments?.getInt(ARG_SELECTED_INDEX)?.let {
            pictureGalleryViewModel.selectedIndex.value = it
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Posted to the view's queue so it runs after the current layout pass rather than during
        // view creation.
        view.post {
            viewBinding.vpIndicator.run {
                // This cast throws if the carousel view does not implement SnappableView.
                setRecyclerView(viewBinding.carousel as PageIndicatorView.SnappableView)
                onPageSelected(pictureGalleryViewModel.selectedIndex.value)
            }
        }
    }

    companion object {
        /*
         * Arguments
         */
        private const val ARG_PICTURE_URLS = "ars.pictureUrls"
        private const val ARG_SELECTED_INDEX = "ars.selectedIndex"

        fun newInstance(pictures: List<PictureItem>, selectedIndex: Int = 0): PictureGalleryLeafPage {
            return PictureGalleryLeafPage().apply {
                arguments = Bundle().also {
                    // Only URL strings travel in the bundle, and the gallery builds its own items
                    // from them. For example, three pictures with the second clicked give three
                    // URLs and index 1.
                    it.putStringArrayList(ARG_PICTURE_URLS, ArrayList(pictures.map { pictureItem -> pictureItem.pictureUrl.value }))
                    it.putInt(ARG_SELECTED_INDEX, selectedIndex)
                }
            }
        }
    }
}
