/*
 * Shows one library's license. The parcelled LicenseDetail travels in the start intent, is read
 * back when the view model is created and is handed to its factory. Once the content binding
 * exists, the view model's title replaces the empty toolbar title. The layout binds to the view
 * model through its model variable.
 */
package mercedesbenz.feature.legal.legal.license

import android.content.Context
import android.content.Intent
import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModelProvider
import com.branovex.mbuidesignkit.interoperability.components.activities.MBToolbarActivity
import mercedesbenz.feature.common.utils.extensions.getParcelableExtraSafe
import mercedesbenz.feature.legal.BR
import mercedesbenz.feature.legal.R
import mercedesbenz.feature.legal.databinding.ActivityLicenseDetailBinding

class LicenseDetailActivity : MBToolbarActivity<ActivityLicenseDetailBinding, LicenseDetailViewModel>() {

    companion object {
        /**
         * Key shared by getStartIntent and createViewModel, so the license put into the intent is
         * the one read back here.
         */
        private const val ARG_LICENSE = "arg.license.detail"
        fun getStartIntent(context: Context, license: LicenseDetail) = Intent(context, LicenseDetailActivity::class.java).also {
            it.putExtra(ARG_LICENSE, license)
        }
    }

    override fun getToolbarTitle(): String = ""

    @LayoutRes
    override fun getContentLayoutRes(): Int = R.layout.activity_license_detail

    override fun getContentModelId(): Int = BR.model

    override fun createViewModel(): LicenseDetailViewModel {
        val license = intent.getParcelableExtraSafe(ARG_LICENSE, LicenseDetail::class.java)
        return ViewModelProvider(
            this,
            LicenseDetailViewModelFactory(application, license)
        )[LicenseDetailViewModel::class.java]
    }

    override fun onContentBindingCreated(binding: ActivityLicenseDetailBinding) {
        super.onContentBindingCreated(binding)
        // The view model built its title in its constructor, so the title is ready by the time the
        // binding exists and can replace the empty one from getToolbarTitle.
        adjustToolbarTitle(viewModel.title)
    }

    override fun getInitialStartButtonType(): ButtonType = ButtonType.BACK
}
