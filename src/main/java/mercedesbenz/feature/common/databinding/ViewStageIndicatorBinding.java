/*
 * Holds typed references to the two guidelines, the headline, the subtitle and the stage indicator
 * view of the stage indicator layout. inflate adds the layout's views directly into the given
 * parent and binds against that parent, so getRoot returns the parent. bind resolves the five
 * required views in a fixed order and throws a NullPointerException naming the first one it cannot
 * find.
 */
package mercedesbenz.feature.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline4SerifTextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBSubtitle2TextView;

import mercedesbenz.feature.common.R;
import mercedesbenz.feature.common.views.MBStageIndicatorView;

public final class ViewStageIndicatorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Guideline gEnd;

  @NonNull
  public final Guideline gStart;

  @NonNull
  public final MBHeadline4SerifTextView tvHeadline;

  @NonNull
  public final MBSubtitle2TextView tvSubtitle;

  @NonNull
  public final MBStageIndicatorView viewStages;

  private ViewStageIndicatorBinding(@NonNull View rootView, @NonNull Guideline gEnd,
      @NonNull Guideline gStart, @NonNull MBHeadline4SerifTextView tvHeadline,
      @NonNull MBSubtitle2TextView tvSubtitle, @NonNull MBStageIndicatorView viewStages) {
    this.rootView = rootView;
    this.gEnd = gEnd;
    this.gStart = gStart;
    this.tvHeadline = tvHeadline;
    this.tvSubtitle = tvSubtitle;
    this.viewStages = viewStages;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStageIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected before inflating, since it both receives the views and becomes the
    // binding root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_stage_indicator, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewStageIndicatorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order g_end, g_start, tv_headline, tv_subtitle, view_stages. id always
    // holds the id being searched, so a break reports the earliest missing view.
    missingId: {
      id = R.id.g_end;
      Guideline gEnd = ViewBindings.findChildViewById(rootView, id);
      if (gEnd == null) {
        break missingId;
      }

      id = R.id.g_start;
      Guideline gStart = ViewBindings.findChildViewById(rootView, id);
      if (gStart == null) {
        break missingId;
      }

      id = R.id.tv_headline;
      MBHeadline4SerifTextView tvHeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadline == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      MBSubtitle2TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.view_stages;
      MBStageIndicatorView viewStages = ViewBindings.findChildViewById(rootView, id);
      if (viewStages == null) {
        break missingId;
      }

      return new ViewStageIndicatorBinding(rootView, gEnd, gStart, tvHeadline, tvSubtitle,
          viewStages);
    }
    // Example: with both guidelines present but tv_headline missing, the message names
    // tv_headline, and views later in the order are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
