package mercedesbenz.feature.legal.tou.force

import androidx.lifecycle.ViewModel

/**
 * The model of the required agreements screen's frame; its fragments have their own models.
 */
class ForceAgreementsViewModel : ViewModel()
