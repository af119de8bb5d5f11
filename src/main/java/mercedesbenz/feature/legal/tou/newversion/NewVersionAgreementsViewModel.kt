package mercedesbenz.feature.legal.tou.newversion

import androidx.lifecycle.ViewModel

/**
 * The model of the new version screen's frame; its pick fragment has its own model.
 */
class NewVersionAgreementsViewModel : ViewModel()
