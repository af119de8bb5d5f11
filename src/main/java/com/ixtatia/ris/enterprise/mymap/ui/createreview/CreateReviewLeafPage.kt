/*
 * Shows a page for writing or editing a review of a pool. The page is built from the arguments
 * that newInstance puts in a bundle. onViewCreated passes these to CreateReviewViewModel,
 * schedules a reset and subscribes to the view model's save and delete result events. Save and
 * cancel presses from LeafPage are forwarded to the view model. Each result hides the keyboard,
 * then either notifies the listener and dismisses the page, or shows an error snackbar.
 */
package com.ixtatia.ris.enterprise.mymap.ui.createreview

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.ixtatia.mbuikit.widgets.snackbar.MBSnackbar
import com.ixtatia.mbuikit.widgets.snackbar.MBSnackbarLayoutType
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.coroutines.OnSuccess
import com.ixtatia.ris.enterprise.mymap.databinding.FragmentCreateReviewBinding
import com.ixtatia.ris.enterprise.mymap.ui.leafpage.LeafPage
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class CreateReviewLeafPage: LeafPage() {

    companion object {
        private const val ARG_POOL_ID = "arg.poolId"
        private const val ARG_CURRENT_COMMENT = "arg.currentComment"
        private const val ARG_COMMENT_ID = "arg.commentId"
        private const val ARG_CURRENT_RATING = "arg.currentRating"
        private const val ARG_RATING_ID = "arg.ratingId"

        /**
         * millis to wait after the view is created before resetting the review
         */
        private const val RESET_DELAY: Long = 100L

        /**
         * The rating is put only when it is non-null. The listener is kept in a field rather than
         * the bundle, so a page the system recreates from its arguments has no listener.
         */
        fun newInstance(
            poolId: String,
            currentComment: String?,
            commentId: String?,
            currentRating: Int?,
            ratingId: String?,
            reviewChangedListener: (Boolean) -> Unit
        ): CreateReviewLeafPage =
                CreateReviewLeafPage().also {
                    it.arguments = bundleOf(
                            ARG_POOL_ID to poolId,
                            ARG_CURRENT_COMMENT to currentComment,
                            ARG_COMMENT_ID to commentId,
                            ARG_RATING_ID to ratingId
                    ).also { args ->
                        currentRating?.let { rating ->
                            args.putInt(ARG_CURRENT_RATING, rating)
                        }
                    }
                    it.reviewChangedListener = reviewChangedListener
                }
    }

    /**
     * Read lazily, so the arguments set by newInstance are present by then. A null id skips the
     * view model update in onViewCreated.
     */
    private val poolId: String? by lazy { arguments?.getString(ARG_POOL_ID) }
    private var reviewChangedListener: ((Boolean) -> Unit)? = null

    internal val createReviewViewModel: CreateReviewViewModel by viewModel()
    /**
     * Drives both visibility overrides below. It stays false unless code outside this class sets
     * it.
     */
    internal var inEditMode = false

    override fun updateSaveTextVisibility() = inEditMode
    override fun updateCancelTextVisibility() = inEditMode

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentCreateReviewBinding.inflate(inflater, container, false).also {
            // Setting the lifecycle owner lets LiveData bound in the layout update the views.
            it.lifecycleOwner = this
            it.viewModel = createReviewViewModel
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        poolId?.let { chargingPointId ->
            viewLifecycleOwner.lifecycleScope.launch {
                createReviewViewModel.update(
                        poolId = chargingPointId,
                        currentComment = arguments?.getString(ARG_CURRENT_COMMENT),
                        commentId = arguments?.getString(ARG_COMMENT_ID),
                        currentRating = arguments?.getInt(ARG_CURRENT_RATING),
                        ratingId = arguments?.getString(ARG_RATING_ID)
                )
            }
        }
        // Posted on the view, so the reset runs RESET_DELAY (100 ms) after creation. Cancel uses
        // the same reset.
        view.postDelayed({ createReviewViewModel.reset() }, RESET_DELAY)
        subscribeToSaveEvent()
        subscribeToDeleteEvent()
    }

    override fun handleSavePressed() {
        createReviewViewModel.onSaveClicked()
    }

    override fun handleCancelPressed() {
        createReviewViewModel.reset()
    }

    private fun subscribeToDeleteEvent() {
        // A successful delete passes true to dismissAndNotify. Any other result shows the error
        // snackbar in the layout's snackbar_container, if that view is found.
        createReviewViewModel.deleteResultEvent.observe(viewLifecycleOwner) { result ->
            hideKeyboard()
            // A null content skips the rest, but the keyboard has already been hidden.
            result.getContentIfNotHandled()?.let {
                if (it is OnSuccess) {
                    dismissAndNotify(true)
                } else {
                    view!!.findViewById<CoordinatorLayout>(R.id.snackbar_container)?.let { container ->
                        showErrorSnackbar(container)
                    }
                }
            }
        }
    }

    internal fun hideKeyboard() {
        (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.let {
            // Uses the window token of this page's view. The service and the view may both be
            // missing, so each step is null-checked.
            it.hideSoftInputFromWindow(this@CreateReviewLeafPage.view?.applicationWindowToken, 0)
        }
    }

    private fun subscribeToSaveEvent() {
        // Same flow as the delete event, but a successful save reports false because the review
        // was kept, not deleted.
        createReviewViewModel.saveResultEvent.observe(viewLifecycleOwner) { result ->
            hideKeyboard()
            result.getContentIfNotHandled()?.let {
                if (it is OnSuccess) {
                    dismissAndNotify(false)
                } else {
                    view!!.findViewById<CoordinatorLayout>(R.id.snackbar_container)?.let { container ->
                        showErrorSnackbar(container)
                    }
                }
            }
        }
    }

    /**
     * The listener runs before dismiss and is skipped when none was set.
     */
    internal fun dismissAndNotify(deletedReview: Boolean) {
        reviewChangedListener?.invoke(deletedReview)
        dismiss()
    }

    /**
     * The same failure text is shown for both save and delete failures, in a two-line layout.
     */
    internal fun showErrorSnackbar(container: CoordinatorLayout) =
            MBSnackbar.make(container, R.string.mystar_charging_point_review_created_failure_text)
                    .apply {
                        setLayoutType(MBSnackbarLayoutType.TwoLines)
                        show()
                    }
}
