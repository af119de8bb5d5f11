package com.drasazo.android.api.impl

import android.content.Intent
import com.drasazo.android.BaseUri
import com.drasazo.android.api.threeds.ThreedsFlow
import com.drasazo.android.api.threeds.ThreedsFlowHooksRepository
import com.drasazo.android.model.AssetsListParams
import com.drasazo.android.view.AssetsListActivity

/**
 * show() always stores hooks in the repository before starting the activity. Missing hooks become
 * an instance with three nulls.
 */
class AssetsListController(
  private val baseUri: BaseUri
) {

  /**
   * Will show the View listing the assets of the user (an asset provides a reference to the
   * credit card information without storing the information on the client).
   *
   * @param params The params with all the properties that are required in order to show the list.
   */
  fun show(params: AssetsListParams) {
    // Store the hooks in the singleton to be used later
    ThreedsFlowHooksRepository.set(params.threedsFlowHooks ?: ThreedsFlow.ThreedsFlowHooks(null, null, null))

    // Build an internal start of activity
    params.activity.also {
      val intent = Intent(params.activity, AssetsListActivity::class.java)
      intent.putExtra("com.drasazo.android.EXTRA_TOKEN", params.token)
      // The activity receives the same base URI this controller was built with.
      intent.putExtra("com.drasazo.android.EXTRA_URL", baseUri.uri)
      intent.putExtra("com.drasazo.android.EXTRA_I18N_FILE", params.i18nFileUrl)
      // The locale is sent as a BCP 47 tag, e.g. "en-US".
      intent.putExtra("com.drasazo.android.EXTRA_LOCALE", params.locale.toLanguageTag())
      // it is params.activity, the same context used to build the Intent.
      it.startActivity(intent)
    }
  }
}
