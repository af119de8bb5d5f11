package mercedesbenz.feature.legal.legal.license

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Loads the next page of licences when the list of [activity] is scrolled to its last item, unless
 * a page is loading or all are loaded.
 */
internal class LicensesScrollListener(
    private val activity: LicensesActivity,
    private val layoutManager: RecyclerView.LayoutManager?
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val manager = layoutManager as? LinearLayoutManager ?: return
        val model = activity.viewModel
        if (model.isLoadingLicenses || model.isAllLicensesLoaded) return
        if (manager.findLastVisibleItemPosition() >= manager.itemCount - 1) {
            model.isLoadingLicenses = true
            model.loadLicenses()
        }
    }
}
