/*
 * Connects an AdriaKeyboard to its inflated layout. It stores the OK and Cancel buttons, the key
 * container, the progress bar and the ten key buttons in the keyboard's fields, and installs click
 * listeners that call onClick, hideKeyboard or handleKeyboardClick. It also keeps each clickable
 * view in a field of its own, so unbind can later remove that view's listener. Both constructors
 * are UI-thread only and must run after the layout is inflated; unbind reverses the work and may
 * run only once.
 */
package adria.com.standardv3.common.ui;

import adria.com.standardv3.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AdriaKeyboard_ViewBinding implements Unbinder {
    /**
     * Null after unbind; unbind uses that null to detect a second call.
     */
    public AdriaKeyboard target;

    /**
     * Each of these fields holds one clickable view found in the constructor, kept only so unbind
     * can detach its listener.
     */
    public View view2131230881;
    public View view2131230899;
    public View view2131231148;
    public View view2131230864;
    public View view2131230866;
    public View view2131230867;
    public View view2131230868;
    public View view2131230869;
    public View view2131230870;
    public View view2131230871;
    public View view2131230872;
    public View view2131230873;
    public View view2131230865;
    public View view2131231532;

    @UiThread
    public AdriaKeyboard_ViewBinding(AdriaKeyboard target) {
        // Searching the target itself works because AdriaKeyboard inflates its layout into itself
        // before binding.
        this(target, target);
    }

    @UiThread
    public AdriaKeyboard_ViewBinding(final AdriaKeyboard target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if btn_cancel is missing; the description names both the field
        // and the handler, so the error shows which binding failed.
        view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onClick'");
        // castView checks that the found view is a ButtonAdria before storing it in the field.
        target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", ButtonAdria.class);
        view2131230881 = view;
        // DebouncingOnClickListener filters a repeat click that arrives before the main thread has
        // handled the previous one, then forwards to doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // This anonymous listener captures target, which is why unbind must remove it for
                // the keyboard to be released.
                target.onClick(v);
            }
        });
        // OK goes through the same onClick as Cancel; onClick tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
        target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", ButtonAdria.class);
        view2131230899 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // These two views get fields but no listener, so no view field is kept for them.
        target.linearLayoutKeys = Utils.findRequiredViewAsType(source, R.id.linear_keys, "field 'linearLayoutKeys'", LinearLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        // hide_keyboard_btn has no field on the keyboard; it is looked up only to attach the
        // hideKeyboard listener.
        view = Utils.findRequiredView(source, R.id.hide_keyboard_btn, "method 'hideKeyboard'");
        view2131231148 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.hideKeyboard();
            }
        });
        // Each of the ten key buttons is looked up once here for its listener and again below for
        // the keys list; both lookups find the same view.
        view = Utils.findRequiredView(source, R.id.btn_1, "method 'handleKeyboardClick'");
        view2131230864 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // castParam converts the clicked View to the ButtonAdria that handleKeyboardClick
                // expects, and throws, naming both methods, if the view is of another type.
                target.handleKeyboardClick(Utils.castParam(v, "doClick", 0, "handleKeyboardClick", 0, ButtonAdria.class));
            }
        });
        // The same listener shape repeats for btn_2 through btn_10, each kept in its own field for
        // unbind.
        view = Utils.findRequiredView(source, R.id.btn_2, "method 'handleKeyboardClick'");
        view2131230866 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.handleKeyboardClick(Utils.castParam(v, "doClick", 0, "handleKeyboardClick", 0, ButtonAdria.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_3, "method 'handleKeyboardClick'");
        view2131230867 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.handleKeyboardClick(Utils.castParam(v, "doClick", 0, "handleKeyboardClick", 0, ButtonAdria.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_4, "method 'handleKeyboardClick'");
        view2131230868 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.handleKeyboardClick(Utils.castParam(v, "doClick", 0, "handleKeyboardClick", 0, ButtonAdria.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_5, "method 'handleKeyboardClick'");
        view2131230869 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.handleKeyboardClick(Utils.castParam(v, "doClick", 0, "handleKeyboardClick", 0, ButtonAdria.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_6, "method 'handleKeyboardClick'");
        view2131230870 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.handleKeyboardClick(Utils.castParam(v, "doClick", 0, "handleKeyboardClick", 0, ButtonAdria.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_7, "method 'handleKeyboardClick'");
        view2131230871 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.handleKeyboardClick(Utils.castParam(v, "doClick", 0, "handleKeyboardClick", 0, ButtonAdria.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_8, "method 'handleKeyboardClick'");
        view2131230872 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.handleKeyboardClick(Utils.castParam(v, "doClick", 0, "handleKeyboardClick", 0, ButtonAdria.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_9, "method 'handleKeyboardClick'");
        view2131230873 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.handleKeyboardClick(Utils.castParam(v, "doClick", 0, "handleKeyboardClick", 0, ButtonAdria.class));
            }
        });
        // btn_10 is the tenth key and becomes the last entry of keys below.
        view = Utils.findRequiredView(source, R.id.btn_10, "method 'handleKeyboardClick'");
        view2131230865 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.handleKeyboardClick(Utils.castParam(v, "doClick", 0, "handleKeyboardClick", 0, ButtonAdria.class));
            }
        });
        // remove_keyboard_btn shares onClick with OK and Cancel, where its id selects the
        // onRemoveKey branch.
        view = Utils.findRequiredView(source, R.id.remove_keyboard_btn, "method 'onClick'");
        view2131231532 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // The order btn_1 to btn_10 fixes which key gets which label in showKeys: index 0 is btn_1
        // and index 9 is btn_10.
        target.keys = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.btn_1, "field 'keys'", ButtonAdria.class),
                Utils.findRequiredViewAsType(source, R.id.btn_2, "field 'keys'", ButtonAdria.class),
                Utils.findRequiredViewAsType(source, R.id.btn_3, "field 'keys'", ButtonAdria.class),
                Utils.findRequiredViewAsType(source, R.id.btn_4, "field 'keys'", ButtonAdria.class),
                Utils.findRequiredViewAsType(source, R.id.btn_5, "field 'keys'", ButtonAdria.class),
                Utils.findRequiredViewAsType(source, R.id.btn_6, "field 'keys'", ButtonAdria.class),
                Utils.findRequiredViewAsType(source, R.id.btn_7, "field 'keys'", ButtonAdria.class),
                Utils.findRequiredViewAsType(source, R.id.btn_8, "field 'keys'", ButtonAdria.class),
                Utils.findRequiredViewAsType(source, R.id.btn_9, "field 'keys'", ButtonAdria.class),
                Utils.findRequiredViewAsType(source, R.id.btn_10, "field 'keys'", ButtonAdria.class));
    }

    @Override
    @CallSuper
    public void unbind() {
        AdriaKeyboard target = this.target;
        // A second unbind throws rather than calling setOnClickListener on view fields that are
        // already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The keyboard's own fields are cleared first; after that each kept view loses both its
        // listener and its reference here.
        target.btnCancel = null;
        target.btnOk = null;
        target.linearLayoutKeys = null;
        target.progressBar = null;
        target.keys = null;

        // Each listener holds the keyboard, so removing it stops a view that lives on from keeping
        // the keyboard reachable.
        view2131230881.setOnClickListener(null);
        view2131230881 = null;
        view2131230899.setOnClickListener(null);
        view2131230899 = null;
        view2131231148.setOnClickListener(null);
        view2131231148 = null;
        view2131230864.setOnClickListener(null);
        view2131230864 = null;
        view2131230866.setOnClickListener(null);
        view2131230866 = null;
        view2131230867.setOnClickListener(null);
        view2131230867 = null;
        view2131230868.setOnClickListener(null);
        view2131230868 = null;
        view2131230869.setOnClickListener(null);
        view2131230869 = null;
        view2131230870.setOnClickListener(null);
        view2131230870 = null;
        view2131230871.setOnClickListener(null);
        view2131230871 = null;
        view2131230872.setOnClickListener(null);
        view2131230872 = null;
        view2131230873.setOnClickListener(null);
        view2131230873 = null;
        view2131230865.setOnClickListener(null);
        view2131230865 = null;
        view2131231532.setOnClickListener(null);
        view2131231532 = null;
    }
}
