package com.ixtatia.mbappfamily.profile

import androidx.fragment.app.Fragment
import mercedesbenz.feature.profile.presentation.ui.ProfileComposeFragment

/**
 * The family's profile screen as its hosts open it (`ProfileFragment.newInstance()`). The profile
 * feature's [ProfileComposeFragment] is this screen (the user's name, picture, editing, logout and
 * deletion); the view-based form whose binding is in the tree (FragmentProfileBinding) needs a
 * ProfileViewModel that the tree doesn't hold.
 */
object ProfileFragment {
    fun newInstance(): Fragment = ProfileComposeFragment.newInstance(null)
}
