/*
 * Binds the withdrawal sign fragment's views after the base sign-fragment binding has run. It
 * looks up each required view in the inflated layout by id and stores it on the fragment, wires
 * the close icon to the fragment's close method, and groups the start-date, end-date and
 * periodicity containers into one list. unbind reverses this: it nulls each field it set, detaches
 * the click listener and then calls the base unbind, so a binding can be cleared only once.
 */
package adria.com.standardv3.retraitGAB.sign;

import adria.com.standardv3.R;
import adria.com.standardv3.common.adriabase.BaseSIgnGabFragment_ViewBinding;
import adria.com.standardv3.common.ui.TextViewAdria;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SignRetraitGABFragment_ViewBinding extends BaseSIgnGabFragment_ViewBinding {
  /**
   * The fragment whose fields are filled in here; unbind sets it to null, which is how a second
   * unbind is detected.
   */
  public SignRetraitGABFragment target;

  /**
   * Kept so unbind can remove the click listener installed on the close icon.
   */
  public View viewCloseIcon;

  @UiThread
  public SignRetraitGABFragment_ViewBinding(final SignRetraitGABFragment target, View source) {
    // The base binding runs first, so the shared sign-fragment fields are already bound before the
    // fields below are set.
    super(target, source);

    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws an error naming the quoted field if the id is
    // missing from the layout or the view has another type, so a layout that drops any of these
    // ids makes construction fail.
    target.titleTransaction = Utils.findRequiredViewAsType(source, R.id.tansaction_title, "field 'titleTransaction'", TextViewAdria.class);
    target.fromV = Utils.findRequiredViewAsType(source, R.id.from_label_v, "field 'fromV'", TextViewAdria.class);
    target.toV = Utils.findRequiredViewAsType(source, R.id.to_label_v, "field 'toV'", TextViewAdria.class);
    target.amountLabel = Utils.findRequiredViewAsType(source, R.id.amount_label, "field 'amountLabel'", TextViewAdria.class);
    target.amountV = Utils.findRequiredViewAsType(source, R.id.amount_label_v, "field 'amountV'", TextViewAdria.class);
    target.purposeV = Utils.findRequiredViewAsType(source, R.id.purpose_label_v, "field 'purposeV'", TextViewAdria.class);
    target.execDateV = Utils.findRequiredViewAsType(source, R.id.execution_date_label_v, "field 'execDateV'", TextViewAdria.class);
    target.startDateV = Utils.findRequiredViewAsType(source, R.id.start_date_label_v, "field 'startDateV'", TextViewAdria.class);
    target.endDate = Utils.findRequiredViewAsType(source, R.id.end_date_label_v, "field 'endDate'", TextViewAdria.class);
    target.periodicityV = Utils.findRequiredViewAsType(source, R.id.perdicity_date_label_v, "field 'periodicityV'", TextViewAdria.class);
    target.end_date_container = Utils.findRequiredViewAsType(source, R.id.end_date_container, "field 'end_date_container'", LinearLayout.class);
    target.periodicity_container = Utils.findRequiredViewAsType(source, R.id.periodicity_container, "field 'periodicity_container'", LinearLayout.class);
    target.date_execution_container = Utils.findRequiredViewAsType(source, R.id.execution_container, "field 'date_execution_container'", LinearLayout.class);
    target.date_debut_container = Utils.findRequiredViewAsType(source, R.id.start_date_container, "field 'date_debut_container'", LinearLayout.class);
    target.linearPhone = Utils.findRequiredViewAsType(source, R.id.linear_phone, "field 'linearPhone'", LinearLayout.class);
    target.scroll_information = Utils.findRequiredViewAsType(source, R.id.form_container_sv, "field 'scroll_information'", ScrollView.class);
    target.from_num_compte = Utils.findRequiredViewAsType(source, R.id.from_num_compte, "field 'from_num_compte'", TextViewAdria.class);
    target.to_num_compte = Utils.findRequiredViewAsType(source, R.id.to_num_compte, "field 'to_num_compte'", TextViewAdria.class);
    target.tansactionSaveIcon = Utils.findRequiredViewAsType(source, R.id.tansaction_save_icon, "field 'tansactionSaveIcon'", ImageView.class);
    target.token = Utils.findRequiredViewAsType(source, R.id.label_token, "field 'token'", TextViewAdria.class);
    view = Utils.findRequiredView(source, R.id.close_icon, "method 'close'");
    viewCloseIcon = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a double tap
    // does not call close twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
    // These three containers are also bound one by one above; the list holds the same view objects
    // so the fragment can act on them together.
    target.layouts = Utils.listOf(
        Utils.findRequiredView(source, R.id.start_date_container, "field 'layouts'"),
        Utils.findRequiredView(source, R.id.end_date_container, "field 'layouts'"),
        Utils.findRequiredView(source, R.id.periodicity_container, "field 'layouts'"));
  }

  @Override
  public void unbind() {
    SignRetraitGABFragment target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTransaction = null;
    target.fromV = null;
    target.toV = null;
    target.amountLabel = null;
    target.amountV = null;
    target.purposeV = null;
    target.execDateV = null;
    target.startDateV = null;
    target.endDate = null;
    target.periodicityV = null;
    target.end_date_container = null;
    target.periodicity_container = null;
    target.date_execution_container = null;
    target.date_debut_container = null;
    target.linearPhone = null;
    target.scroll_information = null;
    target.from_num_compte = null;
    target.to_num_compte = null;
    target.tansactionSaveIcon = null;
    target.token = null;
    target.layouts = null;

    // Removing the listener drops the anonymous listener's reference to the fragment.
    viewCloseIcon.setOnClickListener(null);
    viewCloseIcon = null;

    // The base unbind runs last, after this class's own fields are cleared.
    super.unbind();
  }
}
