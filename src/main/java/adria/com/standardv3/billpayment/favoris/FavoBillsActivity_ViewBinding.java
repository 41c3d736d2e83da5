/*
 * Links the activity's toolbar field to the R.id.toolbar view when bound, and sets it back to null
 * on unbind.
 */
package adria.com.standardv3.billpayment.favoris;

import adria.com.standardv3.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FavoBillsActivity_ViewBinding implements Unbinder {
	public FavoBillsActivity target;

	@UiThread
	public FavoBillsActivity_ViewBinding(FavoBillsActivity target) {
		// Uses the window's decor view as the root, so the lookup searches the whole content
		// layout.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public FavoBillsActivity_ViewBinding(FavoBillsActivity target, View source) {
		this.target = target;

		// Throws if the view is missing or is not a Toolbar, and names the field in the message.
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		FavoBillsActivity target = this.target;
		// A second unbind fails here because the first call already cleared target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.toolbar = null;
	}
}
