/*
 * Shows one agency's details in a dialog and lets the user call it or share its location. The
 * Agence is passed to the constructor and kept. onCreate inflates the layout, binds the views with
 * ButterKnife and only then fills them through initViews. Taps on the call area and on the share
 * icon reach callPhoneNumber and sharePosition, and both start an activity through the dialog's
 * context.
 */
package adria.com.standardv3.localisation.dialog;

import adria.com.standardv3.R;
import adria.com.standardv3.common.ui.TextViewAdria;
import adria.com.standardv3.models.responses.Agence;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.Window;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class DialogDetailAgence extends Dialog {


    @BindView(R.id.txt_ville)
    public TextViewAdria txtVille;
    @BindView(R.id.txt_distance)
    public TextViewAdria txtDistance;
    @BindView(R.id.txt_libelle)
    public TextViewAdria txtLibelle;
    @BindView(R.id.txt_adresse)
    public TextViewAdria txtAdresse;
    @BindView(R.id.txt_horaires)
    public TextViewAdria txtHoraires;
    @BindView(R.id.txt_tel)
    public TextViewAdria txtTel;
    @BindView(R.id.txt_phone_to_call)
    public TextViewAdria txtPhoneCall;
    /**
     * The agency shown. It is set once in the constructor and read by initViews, callPhoneNumber
     * and sharePosition.
     */
    public Agence agence;

    public DialogDetailAgence(@NonNull Context context, Agence agence) {
        super(context);
        this.agence = agence;
    }

    public void callPhoneNumber() {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + agence.getTel()));
        // If CALL_PHONE is not granted, the method returns without dialing and without asking for
        // the permission. ACTION_CALL dials directly, so it is started only after this check
        // passes.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager
                .PERMISSION_GRANTED) {

            return;
        }
        getContext().startActivity(intent);
    }

    public void initViews() {
        txtVille.setText(agence.getVille());
        txtLibelle.setText(agence.getLibAgence());
        txtAdresse.setText(agence.getAdresse());
        // The phone number is written to both txtTel and txtPhoneCall.
        txtTel.setText(agence.getTel());
        txtPhoneCall.setText(agence.getTel());

    }

    @OnClick(R.id.relative_call)
    public void onClickPhoneNumber() {
        callPhoneNumber();
    }

    @OnClick(R.id.img_share)
    public void onClickShare() {
        sharePosition();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_detail_agence);
        // Binding must follow setContentView, because views are looked up in the dialog window. It
        // must also come before initViews, which writes to those views.
        ButterKnife.bind(this);
        initViews();
    }

    public void sharePosition() {
        // Builds a static-map URL centred on the agency's latitude and longitude, at zoom 13 and
        // 500x300 pixels.
        String googleMapUrl = "http://maps.google.com/maps/api/staticmap?" + "center=" + agence.getLat() + "," + agence.getLon() + "&zoom=13&size" +
                "=500x300&sensor=TRUE_OR_FALSE";

        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "My Location Name");
        shareIntent.putExtra(Intent.EXTRA_TEXT, googleMapUrl);

        getContext().startActivity(Intent.createChooser(shareIntent, "Share via"));
    }

}
