/*
 * Screen for typing the police case ID during theft case creation. The base class supplies the
 * view, which `onCreateView` binds. `onViewCreated` observes the view model's state for the
 * footnote, installs the `EmojiFilterHelper` input filter, and reports every text change to the
 * parent fragment when that parent implements `TheftCaseBuildingListener`. Empty text marks
 * POLICE_CONTACT_2 incomplete. Non-empty text marks it completed and passes the whole current ID.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.policecontact

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.FragmentSvhPoliceContactEnterCaseBinding
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.BaseStolenVehicleHelpPollingFragment
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.Screen
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.TheftCaseBuildingListener
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import com.ixtatia.mycar.shared.helper.EmojiFilterHelper
import org.koin.androidx.viewmodel.ext.android.getViewModel

class PoliceContactEnterCaseFragment :
    BaseStolenVehicleHelpPollingFragment<PoliceContactEnterCaseViewModel>() {

  /**
   * Set only in `onCreateView` when the base returns a non-null view; any access before then
   * throws `UninitializedPropertyAccessException`.
   */
  private lateinit var binding: FragmentSvhPoliceContactEnterCaseBinding

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // The view comes from the base class, so `binding` attaches to it with `bind` instead of
    // inflating a second copy.
    val view = super.onCreateView(inflater, container, savedInstanceState)

    view?.let {
      binding = FragmentSvhPoliceContactEnterCaseBinding.bind(it)
    }

    return view
  }

  override fun createViewModel(): PoliceContactEnterCaseViewModel {
    return getViewModel()
  }

  override fun getLayoutRes() = R.layout.fragment_svh_police_contact_enter_case

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(
        view,
        savedInstanceState
    )

    viewModel.viewState.observeFilterNotNull(viewLifecycleOwner) {
      binding.tvPoliceContactEnterCaseFootnote.text = it.footnote
    }

    // Assigning a new array replaces any filters declared in the layout XML, such as a length
    // limit.
    binding.etEnterCaseId.filters = arrayOf(EmojiFilterHelper.createInputFilter())
    binding.etEnterCaseId.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
      ) {
      }

      override fun afterTextChanged(s: Editable?) {
      }

      override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
      ) {
        (parentFragment as? TheftCaseBuildingListener)?.apply {
          // Typing "A" gives `screenCompleted` and `onCaseIdTyped("A")`. Deleting back to empty
          // only calls `screenInCompleted`, with no `onCaseIdTyped` call.
          if (s.isNullOrEmpty()) {
            screenInCompleted(Screen.POLICE_CONTACT_2)
          } else {
            screenCompleted(Screen.POLICE_CONTACT_2)
            onCaseIdTyped(s.toString())
          }
        }
      }
    })
  }
}
