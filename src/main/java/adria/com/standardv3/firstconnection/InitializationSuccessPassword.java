/*
 * Shows the non-cancelable dialog that follows a first-connection password reset and decides where
 * its close button leads. newInstance stores the enrolment flag in a static field and in the
 * arguments. close reads the static field first, falls back to the arguments, then either goes to
 * login or finishes the hosting activity.
 */
package adria.com.standardv3.firstconnection;

import adria.com.standardv3.R;
import adria.com.standardv3.common.services.ActivitySwitcherHelper;
import adria.com.standardv3.common.utils.Utils;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

public class InitializationSuccessPassword extends DialogFragment {

    /**
     * Static, so all instances share it and the last newInstance call wins. The value is also
     * kept in the fragment arguments so it survives process recreation.
     */
    public static Boolean isMassEnrolled;

    /**
     * Null is accepted and stored in both places, which leads close to the finish branch.
     */
    public static InitializationSuccessPassword newInstance(Boolean isMassEnrolledBln) {
        InitializationSuccessPassword f = new InitializationSuccessPassword();
        isMassEnrolled = isMassEnrolledBln;
        Bundle args = new Bundle();
        args.putSerializable("isMassEnrolled", isMassEnrolledBln);
        f.setArguments(args);
        return f;
    }

    @OnClick({R.id.close_btn})
    public void close() {
        dismiss();
        // Falls back to the fragment arguments when the static field was lost.
        Boolean massEnrolled = isMassEnrolled;
        if (massEnrolled == null && getArguments() != null) {
            massEnrolled = (Boolean) getArguments().getSerializable("isMassEnrolled");
        }
        // Boolean.TRUE.equals treats null and false alike. Example: newInstance(false) or
        // newInstance(null) finishes the activity, and only true goes to login.
        if (Boolean.TRUE.equals(massEnrolled)) {
            ActivitySwitcherHelper.goToLogin();
        } else {
            getActivity().finish();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // This empty layout is the dialog's content until DialogFragment attaches the view
        // returned by onCreateView.
        RelativeLayout rlParentLayout = new RelativeLayout(getActivity());
        rlParentLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Dialog builder = new Dialog(getActivity());
        builder.requestWindowFeature(Window.FEATURE_NO_TITLE);
        builder.setContentView(rlParentLayout);
        Window window = builder.getWindow();
        // Sizes are given in dp and converted to pixels: 500 by 600 on tablets and 320 by 500 on
        // phones.
        if (getResources().getBoolean(R.bool.is_tablet)) {
            int width = Utils.dipToPixels(getContext(), 500);
            int height = Utils.dipToPixels(getContext(), 600);
            if (window != null)
                window.setLayout(width, height);
        } else {
            int width = Utils.dipToPixels(getContext(), 320);
            int height = Utils.dipToPixels(getContext(), 500);
            if (window != null)
                window.setLayout(width, height);
        }
        // Back presses and outside taps do not dismiss the dialog, so the close button is its only
        // exit.
        setCancelable(false);

        return builder;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.initialization_password_success_layout, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs after onCreateDialog, so this full-width, content-height layout replaces
        // the dp size set there each time the dialog resumes.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

}
