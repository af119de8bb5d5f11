package com.ixtatia.mbappfamily.familyapps

import androidx.lifecycle.ViewModel

/**
 * The model of the family apps screen's frame (activity_family_apps): the frame only holds the
 * family apps fragment, whose own model does the work.
 */
class FamilyAppsActivityViewModel : ViewModel()
