/*
 * Runs a three-step bill payment flow (demand, signature, recap) on one screen. The screen shows a
 * header with the biller name, the service name and the biller logo, and a step bar that
 * highlights the current step. onCreate reads the launch extras into fields, fills the header and
 * opens one step: signature when the taskpf extra is "true" or "false", demand otherwise. showStep
 * builds each step fragment once, keeps it in a field and adds it to main_container; goToStep and
 * onClickAbandonner are this activity's OnStepFragmentListener entry points. The static modeRecap
 * flag, set by showStep, decides whether back leaves at once or asks for confirmation first.
 */
package adria.com.standardv3.billpayment;

import adria.com.standardv3.R;
import adria.com.standardv3.billpayment.demand.DemandPaymentFactureFragment;
import adria.com.standardv3.billpayment.recap.RecapPaymentFactureFragment;
import adria.com.standardv3.billpayment.sign.SignaturePaymentFactureFragment;
import adria.com.standardv3.common.adapters.BusProvider;
import adria.com.standardv3.common.adriabase.BaseActivity;
import adria.com.standardv3.common.dialogs.PopupInfos;
import adria.com.standardv3.common.interfaces.CallBackDialogConfirm;
import adria.com.standardv3.common.services.ActivitySwitcherHelper;
import adria.com.standardv3.common.services.CountDownAdria;
import adria.com.standardv3.common.ui.TextViewAdria;
import adria.com.standardv3.common.utils.Utils;
import adria.com.standardv3.home.AdriaApp;
import adria.com.standardv3.models.events.SessionExpiredEvent;
import adria.com.standardv3.models.responses.Account;
import adria.com.standardv3.tasks.list.TasksFragment;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;

import org.json.JSONException;
import org.json.JSONObject;

public class DetailPaymentActivity extends BaseActivity implements OnStepFragmentListener, CallBackDialogConfirm {


    @BindView(R.id.toolbar) public Toolbar toolbar;
    @BindView(R.id.img_step_1) public ImageView imgStep1;
    @BindView(R.id.img_step_2) public ImageView imgStep2;
    @BindView(R.id.img_step_3) public ImageView imgStep3;
    @BindView(R.id.txt_nom_creancier) public TextViewAdria txtNomCreancier;
    @BindView(R.id.txt_nom_creance) public TextViewAdria txtNomCreance;
    @BindView(R.id.txt_step_two) public TextViewAdria txtStepTwo;
    @BindView(R.id.txt_step_one) public TextViewAdria txtStepOne;
    @BindView(R.id.txt_step_three) public TextViewAdria txtStepThree;
    @BindView(R.id.img_creancier) public ImageView imgCreancier;

    /**
     * Step fragments are created on the first showStep for their step and reused on later visits,
     * so their arguments are fixed at that first call.
     */
    public RecapPaymentFactureFragment recapPaymentFactureFragment;
    public DemandPaymentFactureFragment demandPaymentFactureFragment;
    public TasksFragment tasksFragment;
    public SignaturePaymentFactureFragment signaturePaymentFactureFragment;
    /**
     * Filled only on the new-payment path of onCreate, by parsing strCreancier and strCreance as
     * JSON.
     */
    public JSONObject jsonCreancier,jsonCreance;
    /**
     * Raw values of the creancier, creance and pathImage extras. When taskPf is "true" or "false"
     * they are shown as plain text; otherwise the first two are JSON text.
     */
    public String strCreancier,strCreance,pathImage;
    public MenuPayFacFragment.TypePayment typePayment;
    public Account account;
    /**
     * Static, so it is shared by every instance of this activity. It is true only while the recap
     * step is the last one shown; onCreate and the demand and signature steps reset it to false.
     */
    public static boolean modeRecap;

    /**
     * "true" or "false" means the flow resumes an existing task at the signature step. Null or any
     * other value starts a new payment at the demand step.
     */
    public String taskPf;
    /**
     * These extras are copied from the intent and only forwarded, unchanged, to the signature and
     * recap fragments.
     */
    public String SelectedBills;
    public String id;

    public String impayes;
    public String operation;
    public String  taskId;
    public String referenceDemande;


    /**
     * Order of the three boxes in the step bar: img_step_1 is DEMANDE, img_step_2 is SIGNATURE and
     * img_step_3 is RECAP.
     */
    public enum StepsPayment {
        DEMANDE, SIGNATURE, RECAP
    }
    // Intent cross
    public static String EXTRAS_CROSS_DATA = "BillPaymentCrossData";


    /**
     * Marks exactly one box as active: the active step gets the etape_actif drawable with the red
     * tint, and the other two get etape_inactif tinted white. For SIGNATURE, only imgStep2 is red.
     */
    private void setStep(StepsPayment step){
        changeStepTextColor(step);
        imgStep1.setImageResource((step == StepsPayment.DEMANDE) ? R.drawable.etape_actif : R.drawable.etape_inactif);
        imgStep2.setImageResource((step == StepsPayment.SIGNATURE) ? R.drawable.etape_actif : R.drawable.etape_inactif);
        imgStep3.setImageResource((step == StepsPayment.RECAP) ? R.drawable.etape_actif : R.drawable.etape_inactif);

        imgStep1.setImageTintList(ColorStateList.valueOf((step == StepsPayment.DEMANDE) ? getResources().getColor(R.color.colorRedGradient) : getResources().getColor(R.color.whiteColor)));
        imgStep2.setImageTintList(ColorStateList.valueOf((step == StepsPayment.SIGNATURE) ? getResources().getColor(R.color.colorRedGradient) : getResources().getColor(R.color.whiteColor)));
        imgStep3.setImageTintList(ColorStateList.valueOf((step == StepsPayment.RECAP) ? getResources().getColor(R.color.colorRedGradient) : getResources().getColor(R.color.whiteColor)));
    }

    /**
     * Updates the step bar and then shows the fragment for the step. The bundle b is stored as
     * fragment_data only when the fragment is first created; on a repeat visit the cached fragment
     * keeps its original arguments and b is ignored. The account is set again on every call.
     */
    private void showStep(StepsPayment step, Bundle b){
        // Set top bar
        setStep(step);
        // Show fragment
        switch (step) {
            case DEMANDE:
                if (demandPaymentFactureFragment == null) {
                    Bundle bundle = new Bundle();
                    bundle.putBundle("intent_data", getIntent().getExtras()); // Set  activity param to fagment
                    bundle.putBundle("fragment_data", b); // fragment param
                    demandPaymentFactureFragment = new DemandPaymentFactureFragment();
                    demandPaymentFactureFragment.setArguments(bundle);
                }

                // Go to next fragment
                demandPaymentFactureFragment.setAccount(account);
                Utils.addFragmentWithAnimation(this, demandPaymentFactureFragment, R.id.main_container, false, R.anim.enter_from_right, R.anim.exit_to_left);
                modeRecap = false;
                break;
            case SIGNATURE:


                // The two task branches differ only in the taskpf string they pass. In the
                // fragment arguments, response_save_facture carries the SelectedBills field and
                // the SelectedBills key carries the impayes field.
                if (signaturePaymentFactureFragment == null) {
                    if("true".equals(taskPf)){
                        Bundle bundleT = new Bundle();
                        bundleT.putString("taskpf", "true");
                        bundleT.putString("response_save_facture", SelectedBills);
                        bundleT.putString("SelectedBills", impayes);
                        bundleT.putString( "referenceDemande",referenceDemande);
                        bundleT.putString( "taskId",taskId);
                        bundleT.putString( "id",id);
                        bundleT.putBundle("intent_data", getIntent().getExtras()); // Set  activity param to fagment
                        bundleT.putBundle("fragment_data", b); // fragment param
                        signaturePaymentFactureFragment = new SignaturePaymentFactureFragment();
                        signaturePaymentFactureFragment.setArguments(bundleT);
                    }
                    else if("false".equals(taskPf)){
                        Bundle bundleT = new Bundle();
                        bundleT.putString("taskpf", "false");
                        bundleT.putString("response_save_facture", SelectedBills);
                        bundleT.putString("SelectedBills", impayes);
                        bundleT.putString( "referenceDemande",referenceDemande);
                        bundleT.putString( "taskId",taskId);
                        bundleT.putString( "id",id);
                        bundleT.putBundle("intent_data", getIntent().getExtras()); // Set  activity param to fagment
                        bundleT.putBundle("fragment_data", b); // fragment param
                        signaturePaymentFactureFragment = new SignaturePaymentFactureFragment();
                        signaturePaymentFactureFragment.setArguments(bundleT);
                    }

                    else {
                        Bundle bundle = new Bundle();
                        bundle.putBundle("intent_data", getIntent().getExtras()); // Set  activity param to fagment
                        bundle.putBundle("fragment_data", b); // fragment param
                        signaturePaymentFactureFragment = new SignaturePaymentFactureFragment();
                        signaturePaymentFactureFragment.setArguments(bundle);

                }

                }
                signaturePaymentFactureFragment.setAccount(account);
                // Only the signature step passes true as this fourth argument; the demand and
                // recap steps pass false.
                Utils.addFragmentWithAnimation(this, signaturePaymentFactureFragment, R.id.main_container, true, R.anim.enter_from_right, R.anim.exit_to_left);
                modeRecap = false;
                break;
            case RECAP:
                // The recap fragment always receives taskpf "true", whatever taskPf holds, plus
                // the operation extra and the same task fields as the signature step.
                if(recapPaymentFactureFragment == null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("taskpf", "true");
                    bundle.putString("response_save_facture", SelectedBills);
                    bundle.putString("SelectedBills", impayes);
                    bundle.putString( "referenceDemande",referenceDemande);
                    bundle.putString( "taskId",taskId);
                    bundle.putString( "id",id);
                    bundle.putBundle("intent_data", getIntent().getExtras()); // Set activity params to fragment
                    bundle.putBundle("fragment_data", b);
                    bundle.putString("operation",operation);

                    recapPaymentFactureFragment = new RecapPaymentFactureFragment();
                    recapPaymentFactureFragment.setArguments(bundle);
                }
                recapPaymentFactureFragment.setAccount(account);
                Utils.addFragmentWithAnimation(this, recapPaymentFactureFragment, R.id.main_container, false, R.anim.enter_from_right, R.anim.exit_to_left);
                // Set after the fragment is added, so onBackPressed sends the user straight to the
                // main screen from the recap step.
                modeRecap = true;
                break;
        }
    }

    /**
     * Parcelable bundle of payment data that start() passes under EXTRAS_CROSS_DATA. Its fields
     * must be written and read in the same order.
     */
    public static class BillPaymentCrossData implements Parcelable {

        public String biller;
        public String billerService;
        public String billDetail;
        public String saveResponse;
        public String signResponse;
        public String selectedBills;
        public Account account;
        public MenuPayFacFragment.TypePayment typePayment;

        public BillPaymentCrossData() {
        }

        @Override
        public int describeContents() {
            return 0;
        }
        /**
         * Writes six strings, then the account, then the payment type as its enum name.
         * typePayment must be non-null here because name() is called on it.
         */
        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeString(biller);
            parcel.writeString(billerService);
            parcel.writeString(billDetail);
            parcel.writeString(saveResponse);
            parcel.writeString(signResponse);
            parcel.writeString(selectedBills);
            parcel.writeParcelable(account, flags);
            parcel.writeString(typePayment.name());
        }
        /**
         * Reads fields back in the exact order writeToParcel wrote them. valueOf throws
         * IllegalArgumentException if the stored name is not a TypePayment constant.
         */
        public BillPaymentCrossData(Parcel parcel) {
            biller = parcel.readString();
            billerService = parcel.readString();
            billDetail = parcel.readString();
            saveResponse = parcel.readString();
            signResponse = parcel.readString();
            selectedBills = parcel.readString();
            account = parcel.readParcelable(Account.class.getClassLoader());
            typePayment = MenuPayFacFragment.TypePayment.valueOf(parcel.readString());
        }
        public static final Parcelable.Creator<BillPaymentCrossData> CREATOR = new Parcelable.Creator<BillPaymentCrossData>() {
            public BillPaymentCrossData createFromParcel(Parcel in) {
                return new BillPaymentCrossData(in);
            }

            public BillPaymentCrossData[] newArray(int size) {
                return new BillPaymentCrossData[size];
            }
        };

    }



    /**
     * Starts this activity with crossData attached under EXTRAS_CROSS_DATA.
     */
    public static void start(Context context, BillPaymentCrossData crossData) {
        Intent intent = new Intent(context, DetailPaymentActivity.class);
        intent.putExtra(EXTRAS_CROSS_DATA, crossData);
        context.startActivity(intent);
    }

    /**
     * Colours the labels the opposite way from the step boxes: the active label is white and the
     * other two are red. Any step other than DEMANDE or SIGNATURE is treated as RECAP.
     */
    public void changeStepTextColor(StepsPayment step){
        if (step == StepsPayment.DEMANDE) {
            txtStepOne.setTextColor(getResources().getColor(R.color.whiteColor));
            txtStepTwo.setTextColor(getResources().getColor(R.color.colorRedGradient));
            txtStepThree.setTextColor(getResources().getColor(R.color.colorRedGradient));
        }
        else if(step == StepsPayment.SIGNATURE)
            {
                txtStepOne.setTextColor(getResources().getColor(R.color.colorRedGradient));
                txtStepTwo.setTextColor(getResources().getColor(R.color.whiteColor));
                txtStepThree.setTextColor(getResources().getColor(R.color.colorRedGradient));
            }
        else
            {
                txtStepOne.setTextColor(getResources().getColor(R.color.colorRedGradient));
                txtStepTwo.setTextColor(getResources().getColor(R.color.colorRedGradient));
                txtStepThree.setTextColor(getResources().getColor(R.color.whiteColor));
            }

    }
    @Override
    public  void goToStep(StepsPayment step, Bundle b) { showStep(step, b); }
    @Override
    public void onBackPressed() {
        // An empty back stack always returns to the main screen.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0)
        {
            // The non-short-circuit | on booleans evaluates every operand but gives the same
            // result as ||. It leaves directly from the recap step or from any task-resumed flow.
            if(modeRecap | ("true".equals(taskPf)) | ("false".equals(taskPf)))
            {
                ActivitySwitcherHelper.goToMainActivity();
            }
            else
            {

                    // A new payment that is still in progress asks for confirmation first. This
                    // activity also implements CallBackDialogConfirm; onCallBackDialogConfirm
                    // below closes the flow.
                    new PopupInfos(this, this, getResources().getString(R.string.close_sign_transaction)).show();

            }
        }
        else {
            ActivitySwitcherHelper.goToMainActivity();
        }
    }

    @Override
    public void onCallBackDialogConfirm(boolean oui) {
        finish();
        ActivitySwitcherHelper.goToMainActivity();
    }

    // Actions sur click d'Abandonner
    @Override
    public void onClickAbandonner(StepsPayment step){
        // Abandoning closes the screen only from the demand step; from any other step the call
        // does nothing.
        if (step == StepsPayment.DEMANDE){
            finish();
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks the views up in
        // it; the toolbar and header views are used only after binding.
        setContentView(R.layout.activity_detail_payment);
        AdriaApp.getInstance().setCurrentActivity(this);
        ButterKnife.bind(this);

        // Init toolbar
        if (!getResources().getBoolean(R.bool.is_tablet)) {
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
            }
        }

        // Get Intent Data
        Bundle bundle = getIntent().getExtras();
        // Without extras every field stays null, taskPf matches neither task value, and the JSON
        // branch runs.
        if(bundle!=null)
        {
            taskPf= bundle.getString("taskpf");

            SelectedBills= bundle.getString("SelectedBills");
            referenceDemande= bundle.getString("referenceDemande");
            impayes= bundle.getString("impayes");
            taskId= bundle.getString("taskId");
            id= bundle.getString("id");
            operation = bundle.getString("operation");

            account = bundle.getParcelable("ACCOUNT");
            strCreancier = bundle.getString("creancier");
            strCreance = bundle.getString("creance");
            pathImage=bundle.getString("pathImage");

            typePayment = (MenuPayFacFragment.TypePayment) bundle.getSerializable(MenuPayFacFragment.EXTRA_TYPE_PAYMENT);
        }

        try {
        // A task-resumed flow shows the signature step and uses creancier, creance and pathImage
        // directly as display text and logo path. The logo URL is a fixed host prefix followed by
        // pathImage.
        if(("true".equals(taskPf)))
        {
            showStep(StepsPayment.SIGNATURE,null);
            txtNomCreancier.setText(strCreancier);
            txtNomCreance.setText(">"+strCreance);
            String imageUrl="https://www.fatourati.ma"+pathImage;
            Picasso.with(this).load(imageUrl).into(imgCreancier);
        }

            else if(("false".equals(taskPf)))
            {
                showStep(StepsPayment.SIGNATURE,null);
                txtNomCreancier.setText(strCreancier);
                txtNomCreance.setText(">"+strCreance);
                String imageUrl="https://www.fatourati.ma"+pathImage;
                Picasso.with(this).load(imageUrl).into(imgCreancier);
            }

            else

            {
                // For a new payment, the extras are JSON objects. For example, creancier
                // {"nom":"X","logoPath":"/l.png"} shows X, loads the host prefix plus /l.png, and
                // shows the service as ">" plus its own nom. optString returns an empty string for
                // a missing key.
                jsonCreancier=new JSONObject(strCreancier);
                jsonCreance=new JSONObject(strCreance);
                String nomCreancier,nomCreance,logo_path;
                nomCreancier = jsonCreancier.optString("nom");
                nomCreance = jsonCreance.optString("nom");
                logo_path=jsonCreancier.optString("logoPath");
                txtNomCreancier.setText(nomCreancier);
                txtNomCreance.setText(">"+nomCreance);
                String imageUrl="https://www.fatourati.ma"+logo_path;
                Picasso.with(this).load(imageUrl).into(imgCreancier);
                // The demand step is opened last, so if either string fails to parse, the
                // JSONException is caught and the screen closes.
                showStep(StepsPayment.DEMANDE,null);

            }
           }

catch (JSONException e)
     {
         finish();
     }
      // Clears the static flag that an earlier instance may have left set; this runs whether or
      // not parsing succeeded.
      modeRecap=false;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onUserInteraction() {
        // Every touch or key press restarts the shared inactivity countdown.
        CountDownAdria.getInstance().restartTimer();
        super.onUserInteraction();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow follows the same rules as the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers for bus events only while resumed, then checks for a session that expired
        // while the screen was not listening.
        BusProvider.getInstance().register(this);
        if (AdriaApp.getInstance().isSessionExpired()){
            onSessionExpired();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregisters so that events are not delivered to a paused screen.
        BusProvider.getInstance().unregister(this);
    }

    @Subscribe
    @Keep
    public void onSessionExpired(SessionExpiredEvent event) {
        onSessionExpired();
    }



}
