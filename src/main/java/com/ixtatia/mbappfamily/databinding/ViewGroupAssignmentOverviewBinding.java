/*
 * Gives typed, non-null handles to the 22 child views of the view_group_assignment_overview
 * layout: three dividers, two Group widgets, and the dealer, QR and VIN rows with their icons,
 * titles and end dividers. inflate adds the layout's content into the given parent and then binds
 * against the parent itself, so the parent becomes the root that getRoot returns. bind looks up
 * each view by id in a fixed order. It builds the holder only when every view is found; otherwise
 * it throws, naming the first id it could not find.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mbappfamily.R;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView;

public final class ViewGroupAssignmentOverviewBinding implements ViewBinding {
  /**
   * The view that bind searched from; when the holder comes from inflate, this is the caller's
   * parent and not a view created by the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  /**
   * Group is a ConstraintLayout helper whose visibility is applied to all the views it references,
   * so toggling groupQr or groupVin shows or hides a whole set of views at once.
   */
  @NonNull
  public final Group groupQr;

  @NonNull
  public final Group groupVin;

  @NonNull
  public final ConstraintLayout itemDealer;

  @NonNull
  public final AppCompatImageView itemDealerIconArrow;

  @NonNull
  public final AppCompatImageView itemDealerIconStart;

  @NonNull
  public final MBBody1TextView itemDealerTitle;

  @NonNull
  public final ConstraintLayout itemQr;

  @NonNull
  public final MBBody2TextView itemQrContent;

  @NonNull
  public final View itemQrDividerEnd;

  @NonNull
  public final AppCompatImageView itemQrIconArrow;

  @NonNull
  public final AppCompatImageView itemQrIconInfo;

  @NonNull
  public final AppCompatImageView itemQrIconStart;

  @NonNull
  public final MBBody1TextView itemQrTitle;

  @NonNull
  public final ConstraintLayout itemVin;

  @NonNull
  public final View itemVinDividerEnd;

  @NonNull
  public final AppCompatImageView itemVinIconArrow;

  @NonNull
  public final AppCompatImageView itemVinIconInfo;

  @NonNull
  public final AppCompatImageView itemVinIconStart;

  @NonNull
  public final MBBody1TextView itemVinTitle;

  private ViewGroupAssignmentOverviewBinding(@NonNull View rootView, @NonNull View divider1,
      @NonNull View divider2, @NonNull View divider3, @NonNull Group groupQr,
      @NonNull Group groupVin, @NonNull ConstraintLayout itemDealer,
      @NonNull AppCompatImageView itemDealerIconArrow,
      @NonNull AppCompatImageView itemDealerIconStart, @NonNull MBBody1TextView itemDealerTitle,
      @NonNull ConstraintLayout itemQr, @NonNull MBBody2TextView itemQrContent,
      @NonNull View itemQrDividerEnd, @NonNull AppCompatImageView itemQrIconArrow,
      @NonNull AppCompatImageView itemQrIconInfo, @NonNull AppCompatImageView itemQrIconStart,
      @NonNull MBBody1TextView itemQrTitle, @NonNull ConstraintLayout itemVin,
      @NonNull View itemVinDividerEnd, @NonNull AppCompatImageView itemVinIconArrow,
      @NonNull AppCompatImageView itemVinIconInfo, @NonNull AppCompatImageView itemVinIconStart,
      @NonNull MBBody1TextView itemVinTitle) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.groupQr = groupQr;
    this.groupVin = groupVin;
    this.itemDealer = itemDealer;
    this.itemDealerIconArrow = itemDealerIconArrow;
    this.itemDealerIconStart = itemDealerIconStart;
    this.itemDealerTitle = itemDealerTitle;
    this.itemQr = itemQr;
    this.itemQrContent = itemQrContent;
    this.itemQrDividerEnd = itemQrDividerEnd;
    this.itemQrIconArrow = itemQrIconArrow;
    this.itemQrIconInfo = itemQrIconInfo;
    this.itemQrIconStart = itemQrIconStart;
    this.itemQrTitle = itemQrTitle;
    this.itemVin = itemVin;
    this.itemVinDividerEnd = itemVinDividerEnd;
    this.itemVinIconArrow = itemVinIconArrow;
    this.itemVinIconInfo = itemVinIconInfo;
    this.itemVinIconStart = itemVinIconStart;
    this.itemVinTitle = itemVinTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGroupAssignmentOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time; this explicit check matters because
    // parent is both the attach target and the root that bind searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, and its return value is not
    // needed because parent itself is handed to bind next.
    inflater.inflate(R.layout.view_group_assignment_overview, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewGroupAssignmentOverviewBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept for the error message.
    int id;
    // Lookups run in a fixed order, and the first failure ends the search. For example, if both
    // divider_2 and item_vin are absent, the error names only divider_2.
    missingId: {
      id = R.id.divider_1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider_2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider_3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.group_qr;
      // The generic lookup is cast to the declared type on assignment, so a view with this id but
      // of another class fails with a ClassCastException rather than taking the missing-view path.
      Group groupQr = ViewBindings.findChildViewById(rootView, id);
      if (groupQr == null) {
        break missingId;
      }

      id = R.id.group_vin;
      Group groupVin = ViewBindings.findChildViewById(rootView, id);
      if (groupVin == null) {
        break missingId;
      }

      id = R.id.item_dealer;
      ConstraintLayout itemDealer = ViewBindings.findChildViewById(rootView, id);
      if (itemDealer == null) {
        break missingId;
      }

      id = R.id.item_dealer_icon_arrow;
      AppCompatImageView itemDealerIconArrow = ViewBindings.findChildViewById(rootView, id);
      if (itemDealerIconArrow == null) {
        break missingId;
      }

      id = R.id.item_dealer_icon_start;
      AppCompatImageView itemDealerIconStart = ViewBindings.findChildViewById(rootView, id);
      if (itemDealerIconStart == null) {
        break missingId;
      }

      id = R.id.item_dealer_title;
      MBBody1TextView itemDealerTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemDealerTitle == null) {
        break missingId;
      }

      id = R.id.item_qr;
      ConstraintLayout itemQr = ViewBindings.findChildViewById(rootView, id);
      if (itemQr == null) {
        break missingId;
      }

      id = R.id.item_qr_content;
      MBBody2TextView itemQrContent = ViewBindings.findChildViewById(rootView, id);
      if (itemQrContent == null) {
        break missingId;
      }

      id = R.id.item_qr_divider_end;
      View itemQrDividerEnd = ViewBindings.findChildViewById(rootView, id);
      if (itemQrDividerEnd == null) {
        break missingId;
      }

      id = R.id.item_qr_icon_arrow;
      AppCompatImageView itemQrIconArrow = ViewBindings.findChildViewById(rootView, id);
      if (itemQrIconArrow == null) {
        break missingId;
      }

      id = R.id.item_qr_icon_info;
      AppCompatImageView itemQrIconInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemQrIconInfo == null) {
        break missingId;
      }

      id = R.id.item_qr_icon_start;
      AppCompatImageView itemQrIconStart = ViewBindings.findChildViewById(rootView, id);
      if (itemQrIconStart == null) {
        break missingId;
      }

      id = R.id.item_qr_title;
      MBBody1TextView itemQrTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemQrTitle == null) {
        break missingId;
      }

      id = R.id.item_vin;
      ConstraintLayout itemVin = ViewBindings.findChildViewById(rootView, id);
      if (itemVin == null) {
        break missingId;
      }

      id = R.id.item_vin_divider_end;
      View itemVinDividerEnd = ViewBindings.findChildViewById(rootView, id);
      if (itemVinDividerEnd == null) {
        break missingId;
      }

      id = R.id.item_vin_icon_arrow;
      AppCompatImageView itemVinIconArrow = ViewBindings.findChildViewById(rootView, id);
      if (itemVinIconArrow == null) {
        break missingId;
      }

      id = R.id.item_vin_icon_info;
      AppCompatImageView itemVinIconInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemVinIconInfo == null) {
        break missingId;
      }

      id = R.id.item_vin_icon_start;
      AppCompatImageView itemVinIconStart = ViewBindings.findChildViewById(rootView, id);
      if (itemVinIconStart == null) {
        break missingId;
      }

      id = R.id.item_vin_title;
      MBBody1TextView itemVinTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemVinTitle == null) {
        break missingId;
      }

      // Reached only when all 22 lookups returned a view.
      return new ViewGroupAssignmentOverviewBinding(rootView, divider1, divider2, divider3, groupQr,
          groupVin, itemDealer, itemDealerIconArrow, itemDealerIconStart, itemDealerTitle, itemQr,
          itemQrContent, itemQrDividerEnd, itemQrIconArrow, itemQrIconInfo, itemQrIconStart,
          itemQrTitle, itemVin, itemVinDividerEnd, itemVinIconArrow, itemVinIconInfo,
          itemVinIconStart, itemVinTitle);
    }
    // getResourceName turns the failing numeric id back into its full package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown rather than returned as null, so callers never receive a partly filled
    // holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
