/*
 * Wires the three pack option views of a PackFragment layout to its goToPack1, goToPack2 and
 * goToPack3 methods, and later detaches them. The constructor looks up each view by id and keeps
 * it in a field. It then installs a debouncing click listener that forwards to the target. unbind
 * may run only once: it clears the target, removes each listener and drops the view references.
 */
package adria.com.standardv3.entrybankingrelationship.accountfirsttime.packs;

import adria.com.standardv3.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PackFragment_ViewBinding implements Unbinder {
  public PackFragment target;

  public View viewPack1;

  public View viewPack2;

  public View viewPack3;

  @UiThread
  public PackFragment_ViewBinding(final PackFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the source hierarchy; the description string
    // names the bound method in that error message.
    view = Utils.findRequiredView(source, R.id.tv_formule_1, "method 'goToPack1'");
    viewPack1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToPack1();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_formule_2, "method 'goToPack2'");
    viewPack2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToPack2();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_formule_3, "method 'goToPack3'");
    viewPack3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToPack3();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call finds target already null and throws, so each binding instance can be unbound
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewPack1.setOnClickListener(null);
    viewPack1 = null;
    viewPack2.setOnClickListener(null);
    viewPack2 = null;
    viewPack3.setOnClickListener(null);
    viewPack3 = null;
  }
}
