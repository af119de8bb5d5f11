/*
 * Holds typed references to the four child views of the view_detailed_linkout_list_item layout.
 * inflate adds the layout's views into a required parent and then binds against that parent, so
 * the parent itself becomes the binding root. bind searches the children by id in a fixed order
 * and throws on the first one missing, naming its resource.
 */
package mercedesbenz.feature.misc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView;

import mercedesbenz.feature.misc.R;

public final class ViewDetailedLinkoutListItemBinding implements ViewBinding {

	@NonNull
	private final View rootView;

	@NonNull
	public final MBBody2TextView description;

	@NonNull
	public final ImageView iconEnd;

	@NonNull
	public final ImageView iconStart;

	@NonNull
	public final MBBody1TextView title;

	private ViewDetailedLinkoutListItemBinding(@NonNull View rootView, @NonNull MBBody2TextView description,
			@NonNull ImageView iconEnd, @NonNull ImageView iconStart, @NonNull MBBody1TextView title) {
		this.rootView = rootView;
		this.description = description;
		this.iconEnd = iconEnd;
		this.iconStart = iconStart;
		this.title = title;
	}

	@Override
	@NonNull
	public View getRoot() {
		return rootView;
	}

	@NonNull
	public static ViewDetailedLinkoutListItemBinding inflate(@NonNull LayoutInflater inflater,
			@NonNull ViewGroup parent) {
		// The annotation alone does not stop a null argument, so this explicit check throws with
		// the parameter name.
		if (parent == null) {
			throw new NullPointerException("parent");
		}
		// The two-argument inflate attaches the inflated views to parent, which is why bind is
		// then given parent rather than a new child view.
		inflater.inflate(R.layout.view_detailed_linkout_list_item, parent);
		return ViewDetailedLinkoutListItemBinding.bind(parent);
	}

	@NonNull
	public static ViewDetailedLinkoutListItemBinding bind(@NonNull View rootView) {
		// id holds the last looked-up view id, so the error names the missing one
		int id;
		// The labelled block lets each failed lookup break out to the shared error path below.
		// Finding all four views returns from inside the block, so the code after it runs only on
		// a miss.
		missingId: {
			id = R.id.description;
			MBBody2TextView description = ViewBindings.findChildViewById(rootView, id);
			if (description == null) {
				break missingId;
			}

			id = R.id.icon_end;
			ImageView iconEnd = ViewBindings.findChildViewById(rootView, id);
			if (iconEnd == null) {
				break missingId;
			}

			id = R.id.icon_start;
			ImageView iconStart = ViewBindings.findChildViewById(rootView, id);
			if (iconStart == null) {
				break missingId;
			}

			id = R.id.title;
			MBBody1TextView title = ViewBindings.findChildViewById(rootView, id);
			if (title == null) {
				break missingId;
			}

			return new ViewDetailedLinkoutListItemBinding(rootView, description, iconEnd, iconStart, title);
		}
		// getResourceName turns the failing id into its full resource name, so the message
		// identifies exactly which child view is absent.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
