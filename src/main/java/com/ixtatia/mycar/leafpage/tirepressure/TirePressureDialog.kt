/*
 * Renders vehicle tire pressures in a leaf page dialog. A view model, built with the sub-leaf-page
 * flag from the dialog params, observes the fragment lifecycle and emits view states, which the
 * fragment collects while its view is at least STARTED. Each state redraws the vehicle top image,
 * the header, six tire labels with warning colouring, the important-info footnote and the status
 * line. The twin-tire flag decides whether the inner rear tires, the rear spacers and the per-tire
 * titles show. Rendering goes through viewBinding, so it can only run after onCreateView has
 * inflated it.
 */
package com.ixtatia.mycar.leafpage.tirepressure

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.ixtatia.mbappfamily.topview.TopViewImageLoader
import com.ixtatia.mbmobilesdk.kit.MBCarKit
import com.ixtatia.mycar.app.leafpages.R
import com.ixtatia.mycar.app.leafpages.databinding.DialogTirePressureBinding
import com.ixtatia.mycar.leafpage.tirepressure.TirePressureViewState.TireLabel
import com.ixtatia.mycar.screen.shared.basedialog.DialogParams
import com.ixtatia.mycar.screen.shared.basedialog.LeafPageDialogFragment
import com.ixtatia.mycar.screen.shared.binding.setVisibleOrInvisible
import com.ixtatia.ris.enterprise.shared.connection.LimitedConnectionOverlayInflater
import com.ixtatia.ris.enterprise.shared.ui.setWarningColor
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBOverlineTextView
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class TirePressureDialog : LeafPageDialogFragment() {

  /**
   * Assigned in onCreateView; any rendering before that throws because the lateinit is still
   * unset.
   */
  private lateinit var viewBinding: DialogTirePressureBinding

  /**
   * The parameter lambda runs on first access, which happens in onCreate, so dialogParams must
   * already be readable from the fragment arguments by then.
   */
  internal val viewModel: TirePressureViewModel by viewModel {
    parametersOf(dialogParams.isSubLeafPage)
  }

  private val limitedConnectionOverlayInflater: LimitedConnectionOverlayInflater by inject()

  companion object {

    private const val TAG = "TirePressureDialog"

    // Parameters go into fragment arguments rather than constructor fields, so Android restores
    // them when it recreates the fragment.
    fun newInstance(asSubLeafPage: Boolean = false) =
      TirePressureDialog().apply {
        arguments = DialogParams.create(asSubLeafPage, true)
      }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Paired with removeObserver in onDestroy, so the view model gets lifecycle events only for
    // the fragment's own lifetime.
    lifecycle.addObserver(viewModel)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    viewBinding = DialogTirePressureBinding.inflate(inflater)
    val context = requireContext()
    // The overlay is attached to dialogRoot before the root is returned, so it is part of the
    // hierarchy from the first frame.
    limitedConnectionOverlayInflater.inflateInToConstraintLayout(context, viewBinding.dialogRoot)
    return viewBinding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setSwipeToCloseView(viewBinding.header)
    viewLifecycleOwner.lifecycleScope.launch {
      // Collection is cancelled when the view drops below STARTED and restarts on return, so no
      // state is rendered into a stopped view.
      viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.viewState.collect { value ->
          MyStarLogger.v("Displaying new tire pressure view state $value", TAG)
          displayNewState(value)
        }
      }
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    lifecycle.removeObserver(viewModel)
  }

  internal fun displayNewState(viewState: TirePressureViewState) {
    displayTopImage(viewState)
    viewBinding.header.headerType = viewState.leafPageHeaderType
    // The close listener is reassigned on every state; doing it again is harmless.
    viewBinding.header.onCloseClickListener = { animateClose() }
    // A null label clears the text and falls back to the normal colour, because isWarning defaults
    // to false.
    mapOf(
      viewBinding.tireFrontLeft to viewState.tireFrontLeft,
      viewBinding.tireFrontRight to viewState.tireFrontRight,
      viewBinding.tireRearLeft to viewState.tireRearLeft,
      viewBinding.tireRearRight to viewState.tireRearRight,
      viewBinding.tireRearInnerLeft to viewState.tireRearInnerLeft,
      viewBinding.tireRearInnerRight to viewState.tireRearInnerRight,
    ).forEach { (textView, tireLabel) ->
      textView.text = tireLabel?.text
      textView.setWarningColor(
        warning = tireLabel?.isWarning ?: false,
        normalColor = R.color.text_secondary
      )
    }
    // The footnote is only updated when the state has important info; a null value keeps the
    // previously shown text.
    viewState.importantInfo?.let { viewBinding.flImportantInfo.setFootnoteText(it) }

    // The description joins the location label with the text set in the loop above, so this must
    // run after that loop. Only the four outer tires get a description here.
    viewBinding.tireFrontLeft.contentDescription =
      getString(R.string.mycar_leafpage_tirepressure_tirelabel_frontleft_label) + viewBinding.tireFrontLeft.text
    viewBinding.tireFrontLeft.textAlignment = TextAlign.Center

    viewBinding.tireFrontRight.contentDescription =
      getString(R.string.mycar_leafpage_tirepressure_tirelabel_frontright_label) + viewBinding.tireFrontRight.text
    viewBinding.tireFrontRight.textAlignment = TextAlign.Center

    viewBinding.tireRearLeft.contentDescription =
      getString(R.string.mycar_leafpage_tirepressure_tirelabel_rearleft_label) + viewBinding.tireRearLeft.text
    viewBinding.tireRearLeft.textAlignment = TextAlign.Center

    viewBinding.tireRearRight.contentDescription =
      getString(R.string.mycar_leafpage_tirepressure_tirelabel_rearright_label) + viewBinding.tireRearRight.text
    viewBinding.tireRearRight.textAlignment = TextAlign.Center

    // Inner titles pair with inner labels and outer titles with outer labels, so each title
    // follows the warning state of its own tire.
    val tireTitles = listOf(
      viewBinding.tireRearLeftInnerTitle to viewState.tireRearInnerLeft,
      viewBinding.tireRearRightInnerTitle to viewState.tireRearInnerRight,
      viewBinding.tireRearLeftOuterTitle to viewState.tireRearLeft,
      viewBinding.tireRearRightOuterTitle to viewState.tireRearRight
    )

    if (viewState.isTwinTire) {
      setUpTwinTires(tireTitles)
    } else {
      setUpNormalTires(tireTitles)
    }

    viewBinding.statusLine.setup(viewState.statusLineConfig)
  }

  private fun setUpNormalTires(tireTitles: List<Pair<MBOverlineTextView, TireLabel?>>) {
    setTwinTireVisibility(false)
    // Only the first component is destructured; the titles are set to GONE, so they take no layout
    // space.
    tireTitles.forEach { (tireTitle) ->
      tireTitle.visibility = View.GONE
    }
  }

  private fun setUpTwinTires(tireTitles: List<Pair<MBOverlineTextView, TireLabel?>>) {
    setTwinTireVisibility(true)
    tireTitles.forEach { (tireTitle, tireTitleLabel) ->
      tireTitle.textAlignment = TextAlign.Center
      // A title shows only when its label has non-empty text. A null label or an empty string
      // hides it through setVisibleOrInvisible, not through GONE as in normal mode.
      val isTireTitleVisible = tireTitleLabel?.text?.isNotEmpty() == true
      tireTitle.setVisibleOrInvisible(isTireTitleVisible)
      tireTitle.setWarningColor(
        warning = tireTitleLabel?.isWarning ?: false,
        normalColor = R.color.text_secondary
      )
    }
  }

  /**
   * Shows or removes the inner rear labels and both rear spacers together, so the rear row
   * switches between two and four tires in one step.
   */
  private fun setTwinTireVisibility(isVisible: Boolean) {
    viewBinding.tireRearInnerLeft.visibility = if (isVisible) View.VISIBLE else View.GONE
    viewBinding.tireRearInnerLeft.textAlignment = TextAlign.Center
    viewBinding.tireRearInnerRight.visibility = if (isVisible) View.VISIBLE else View.GONE
    viewBinding.tireRearInnerRight.textAlignment = TextAlign.Center
    viewBinding.tireRearLeftSpace.visibility = if (isVisible) View.VISIBLE else View.GONE
    // The inverted condition gives the same result as the line above.
    viewBinding.tireRearRightSpace.visibility = if (!isVisible) View.GONE else View.VISIBLE
  }

  private fun displayTopImage(newState: TirePressureViewState) {
    // A new loader is built for each state. The progress bar appears only if the load goes
    // asynchronous and is hidden again on success or on failure.
    TopViewImageLoader.getNewInstance(MBCarKit.vehicleImageRepository())
      .load(
        requireContext().applicationContext, newState.vin, newState.topState
      )
      .withAsynchronousLoadingListener {
        viewBinding.vehicleTopProgressBar.visibility = View.VISIBLE
      }
      .withFailureListener {
        viewBinding.vehicleTopProgressBar.visibility = View.GONE
      }
      .withSuccessListener {
        viewBinding.vehicleTopProgressBar.visibility = View.GONE
      }
      .into(viewBinding.vehicleTopView)
  }
}
