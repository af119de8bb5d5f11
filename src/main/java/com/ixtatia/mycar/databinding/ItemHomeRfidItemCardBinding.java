/*
 * Wraps the view tree of the item_home_rfid_item_card layout in typed final fields. The layout is
 * a CardView showing reference name, contract id and uid texts, together with an edit image, a
 * delete button and a loading spinner. inflate builds the tree and passes it to bind, which finds
 * each child by id. bind builds the binding only when all six children exist.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryTextButton;
import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBSubtitle1TextView;
import com.ixtatia.mycar.R;

public final class ItemHomeRfidItemCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MBPrimaryTextButton btnDeleteRfidCard;

  @NonNull
  public final ImageView ivEditRfid;

  /**
   * Like every other field, this is non-null in any bound instance, so callers need no null check
   * before using it.
   */
  @NonNull
  public final MBLoadingSpinner progressDeleteRfidCard;

  @NonNull
  public final MBBody2TextView tvRfidContractId;

  @NonNull
  public final MBSubtitle1TextView tvRfidReferenceName;

  @NonNull
  public final MBBody2TextView tvRfidUid;

  /**
   * Private; bind is the only caller and passes a found view for each argument.
   */
  private ItemHomeRfidItemCardBinding(@NonNull CardView rootView,
      @NonNull MBPrimaryTextButton btnDeleteRfidCard, @NonNull ImageView ivEditRfid,
      @NonNull MBLoadingSpinner progressDeleteRfidCard, @NonNull MBBody2TextView tvRfidContractId,
      @NonNull MBSubtitle1TextView tvRfidReferenceName, @NonNull MBBody2TextView tvRfidUid) {
    this.rootView = rootView;
    this.btnDeleteRfidCard = btnDeleteRfidCard;
    this.ivEditRfid = ivEditRfid;
    this.progressDeleteRfidCard = progressDeleteRfidCard;
    this.tvRfidContractId = tvRfidContractId;
    this.tvRfidReferenceName = tvRfidReferenceName;
    this.tvRfidUid = tvRfidUid;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeRfidItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the root is returned on its own, without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRfidItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, then adds the root itself when asked. A null parent with
    // attachToParent true fails at addView, and a bind failure leaves the root already added.
    View root = inflater.inflate(R.layout.item_home_rfid_item_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeRfidItemCardBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception after this block.
    int id;
    // Every lookup sets id before searching, so at any break id names the view just found missing.
    // For example, it names progress_delete_rfid_card when the button and edit image were present.
    missingId: {
      id = R.id.btn_delete_rfid_card;
      MBPrimaryTextButton btnDeleteRfidCard = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteRfidCard == null) {
        break missingId;
      }

      id = R.id.iv_edit_rfid;
      ImageView ivEditRfid = ViewBindings.findChildViewById(rootView, id);
      if (ivEditRfid == null) {
        break missingId;
      }

      id = R.id.progress_delete_rfid_card;
      MBLoadingSpinner progressDeleteRfidCard = ViewBindings.findChildViewById(rootView, id);
      if (progressDeleteRfidCard == null) {
        break missingId;
      }

      id = R.id.tv_rfid_contract_id;
      MBBody2TextView tvRfidContractId = ViewBindings.findChildViewById(rootView, id);
      if (tvRfidContractId == null) {
        break missingId;
      }

      id = R.id.tv_rfid_reference_name;
      MBSubtitle1TextView tvRfidReferenceName = ViewBindings.findChildViewById(rootView, id);
      if (tvRfidReferenceName == null) {
        break missingId;
      }

      id = R.id.tv_rfid_uid;
      MBBody2TextView tvRfidUid = ViewBindings.findChildViewById(rootView, id);
      if (tvRfidUid == null) {
        break missingId;
      }

      return new ItemHomeRfidItemCardBinding((CardView) rootView, btnDeleteRfidCard, ivEditRfid,
          progressDeleteRfidCard, tvRfidContractId, tvRfidReferenceName, tvRfidUid);
    }
    // Only reached through a break; the numeric id becomes its package:type/entry resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
