package mercedesbenz.feature.legal.tou

import androidx.lifecycle.ViewModel

/**
 * The model of the agreements screen's frame; its fragments have their own models.
 */
class AgreementsViewModel : ViewModel()
