/*
 * Shows the summary of a bill payment after it has been signed, and lets the user fetch the
 * payment receipt as a PDF. onCreateView reads the "intent_data" and "fragment_data" argument
 * bundles and parses the JSON strings in them. It then fills in the status, account number, total
 * amount, the list of paid bills and one row per global parameter. The receipt view is shown only
 * for certain statuses. Tapping it checks the storage permission, then downloadPdf fetches the
 * receipt through ApiManager, and displayPdf writes it to the cache folder and offers to open or
 * share it. The transaction id sent for the receipt comes from the same JSON that onCreateView
 * chose through taskPf, or from histItem when fromHistoric is set.
 */
package adria.com.standardv3.billpayment.recap;

import adria.com.standardv3.R;
import adria.com.standardv3.billpayment.MenuPayFacFragment;
import adria.com.standardv3.billpayment.sign.PaidFacturesAdapter;
import adria.com.standardv3.common.net.ApiManager;
import adria.com.standardv3.common.ui.TextViewAdria;
import adria.com.standardv3.common.utils.Utils;
import adria.com.standardv3.home.AdriaApp;
import adria.com.standardv3.models.responses.Account;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v4.content.PermissionChecker;
import android.support.v4.view.GravityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

import unnamed.ErrorReporter;

public class RecapPaymentFactureFragment extends Fragment implements RecapPaymentFactureView {

    @BindView(R.id.list)
    public RecyclerView recyclerView;
    @BindView(R.id.custom_fields_view)
    public LinearLayout customFieldsView;
    @BindView(R.id.txt_nom_creancier)
    public TextViewAdria txtNomCreancier;
    @BindView(R.id.libelle)
    public TextViewAdria txtLibelle;
    @BindView(R.id.params_global_view)
    public LinearLayout paramsGlobalLayout;
    @BindView(R.id.valeur)
    public TextViewAdria txtValeur;
    @BindView(R.id.txt_nom_creance)
    public TextViewAdria txtNomCreance;
    @BindView(R.id.txt_status)
    public TextViewAdria txtStatus;
    @BindView(R.id.txt_numero_compte)
    public TextViewAdria txtNumCompte;
    @BindView(R.id.status_view)
    public View statusView;
    @BindView(R.id.txt_montant)
    public TextViewAdria txtMontant;
    @BindView(R.id.img_creancier)
    public ImageView imgCreancier;
    @BindView(R.id.txt_date)
    public TextView txtDate;
    @BindView(R.id.imprimer_recu)
    public TextViewAdria imprimerRecu;

    /**
     * Bills shown in the list and summed into the total; parsed from the "SelectedBills" string in
     * "fragment_data".
     */
    public JSONArray arraySelectedBills;
    public Account account;
    /**
     * Compared with the text "true" and "false": any other value, null included, takes the first
     * branch of onCreateView, and "true" also picks where downloadPdf reads the transaction id.
     */
    public String taskPf;
    public String operation;
    public MenuPayFacFragment.TypePayment typePayment;
    public JSONObject jsonFactureDetail;
    public JSONObject jsonResponseSign;
    public JSONObject jsonResponseSave;
    /**
     * Not set anywhere in this class; when true, downloadPdf takes the receipt id from histItem
     * instead of the parsed responses.
     */
    public boolean fromHistoric;
    public JSONObject histItem;

    /**
     * Request code passed to requestPermissions and checked again in onRequestPermissionsResult,
     * so the two must match.
     */
    public static final int REQ_PERMISSION_EXTERNAL_STORAGE = 1;
    public static final int TAG_REQ_PDF = 100;
    /**
     * Computed once, when the class loads, from the application cache folder, so AdriaApp must
     * already exist by then; saveFile writes the receipt here.
     */
    public static String pathPdfDir = AdriaApp.getInstance().getCacheDir()+"/tmp";

    public void setAccount(Account account) {
        this.account = account;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recap_payment_facture, container, false);
        ButterKnife.bind(this, view);

        // "intent_data" may be missing; in that case the names and detail stay unset and
        // typePayment falls back to FACTURE.
        Bundle bundleIntent = getArguments() != null ? getArguments().getBundle("intent_data") : null;

        String nomCreancier = null;
        String nomCreance = null;
        String factureDetail = "";

        if (bundleIntent != null) {
            nomCreancier = bundleIntent.getString("creancier");
            nomCreance = bundleIntent.getString("creance");
            factureDetail = bundleIntent.getString("response_detail_facture");
            typePayment = bundleIntent != null ? (MenuPayFacFragment.TypePayment)bundleIntent.getSerializable(MenuPayFacFragment.EXTRA_TYPE_PAYMENT) : MenuPayFacFragment.TypePayment.FACTURE;
        }else
            typePayment = MenuPayFacFragment.TypePayment.FACTURE;
        taskPf = bundleIntent.getString("taskpf");
        operation = bundleIntent.getString("operation");

        // "fragment_data" carries the bill array, the save response and the signature response,
        // each as a JSON string.
        Bundle bundle = getArguments().getBundle("fragment_data");
        String selectedBills = bundle.getString("SelectedBills");
        String saveFactureJson = bundle.getString("response_save_facture");
        String Signatureresponse = bundle.getString("signResponse");

        // The date shown is the device's current day in dd-MM-yyyy form, not a date read from any
        // response.
        DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        Date date = new Date();
        String presentDate = dateFormat.format(date);
        txtDate.setText(presentDate);


        // Picks the data source: with taskPf null or any text other than "true"/"false", the
        // account number and global parameters come from the save and detail responses; otherwise
        // they come from the transaction in the intent bundle's "SelectedBills".
        if(!"true".equals(taskPf) && !"false".equals(taskPf)){
            try {
                jsonFactureDetail = new JSONObject(factureDetail);
                jsonResponseSave = new JSONObject(saveFactureJson);
                jsonResponseSign = new JSONObject(Signatureresponse);
                txtStatus.setTextColor(Color.parseColor("#0000ff"));
                txtStatus.setText(jsonResponseSign.optString("statut"));

                // The receipt button appears only when the signature status contains "Traité" and
                // the payment type passed in is FACTURE.
                if(jsonResponseSign.optString("statut").contains("Traité") && bundleIntent.getSerializable(MenuPayFacFragment.EXTRA_TYPE_PAYMENT).equals(MenuPayFacFragment.TypePayment.FACTURE))
                    imprimerRecu.setVisibility(View.VISIBLE);
                else
                    imprimerRecu.setVisibility(View.GONE);


                arraySelectedBills = new JSONArray(selectedBills);
                txtNumCompte.setText(jsonResponseSave.optJSONObject("transactionInstance").optString("numeroCompte"));

                // Each bill's prixTTC string is parsed and added up, for example "120.50" +
                // "79.50" = 200.0, shown as "200.00  DH" (the suffix brings its own space, and the
                // default locale may use a comma). A missing prixTTC becomes "" and parseFloat
                // then throws NumberFormatException, which the JSONException handler below does
                // not catch.
                float montantFacs = 0;
                for (int j = 0; j < arraySelectedBills.length(); j++)
                    montantFacs += Float.parseFloat(arraySelectedBills.optJSONObject(j).optString("prixTTC"));

                txtMontant.setText(String.format(Locale.getDefault(), "%.02f %s", montantFacs, " DH"));

                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
                recyclerView.setLayoutManager(layoutManager);
                // The adapter also gets typePayment, so the list rows can differ by payment type.
                PaidFacturesAdapter selectedBillsAdapter = new PaidFacturesAdapter(arraySelectedBills, typePayment);
                recyclerView.setAdapter(selectedBillsAdapter);

                JSONObject detailsCreance = jsonFactureDetail.optJSONObject("detailsCreance");
                JSONArray paramsGlobal = detailsCreance.optJSONArray("paramsGlobal");

                // Counts only the rows actually added; if it stays 0, the whole custom fields
                // block is hidden.
                int count = 0;
                if(paramsGlobal != null) {
                    for (int i = 0; i < paramsGlobal.length(); i++) {
                        JSONObject jsonObject = paramsGlobal.optJSONObject(i);
                        String lib = jsonObject.optString("libelle");
                        String val = jsonObject.optString("valeurChamp");
                        // These two fixed views are overwritten on every pass, so after the loop
                        // they hold the last entry's label and value.
                        txtLibelle.setText(lib);
                        txtValeur.setText(val);

                        // optString returns the text "null" for a JSON null and "" for a missing
                        // key; entries like that are skipped and get no row.
                        if (lib != null && !lib.equalsIgnoreCase("null") && !lib.isEmpty()) {
                            count++;
                            LinearLayout linearLayout = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            // Each row gets an 8dp top margin so the rows don't touch.
                            linearParams.setMargins(0, Utils.dpToPixel(AdriaApp.getInstance(), 8), 0, 0);
                            linearLayout.setLayoutParams(linearParams);
                            linearLayout.setOrientation(LinearLayout.HORIZONTAL);

                            String getVal = jsonObject.optString("valeurChamp").trim();
                            // The label only wraps its text, while the value fills the rest of the
                            // row with end gravity, which pushes the value to the right edge.
                            TextView textLib = createSampleTextView(lib, LinearLayout.LayoutParams.WRAP_CONTENT);
                            textLib.setTextColor(getResources().getColor(R.color.blackColor));
                            TextView textVal = createSampleTextView(getVal, LinearLayout.LayoutParams.MATCH_PARENT);
                            textVal.setGravity(GravityCompat.END);
                            textVal.setTextColor(getResources().getColor(R.color.colorBlack));

                            linearLayout.addView(textLib);
                            linearLayout.addView(textVal);
                            linearLayout.setVisibility(View.VISIBLE);

                            customFieldsView.addView(linearLayout);
                        }
                    }
                }
                if(count == 0)
                    customFieldsView.setVisibility(View.GONE);

            } catch (JSONException e){
                e.printStackTrace();
            }
        } else {
            try {
                // In this branch the transaction detail comes from the intent bundle's
                // "SelectedBills", while the bill list below still comes from the fragment
                // bundle's key of the same name.
                String selectedBillDetail = bundleIntent.getString("SelectedBills");

                jsonFactureDetail = new JSONObject(selectedBillDetail);
                jsonResponseSave = new JSONObject(saveFactureJson);
                jsonResponseSign = new JSONObject(Signatureresponse);
                // Here the global parameters are read from transactionInstance rather than from
                // detailsCreance.
                JSONArray paramsGlobale = jsonFactureDetail.optJSONObject("transactionInstance").optJSONArray("paramsGlobal");
                txtStatus.setTextColor(Color.parseColor("#0000ff"));
                txtStatus.setText(jsonResponseSign.optString("statut"));

                // In this branch the receipt button depends on the status containing "Traité" and
                // on IDENTIFIANT_DEMANDE starting with "DPF", not on the payment type.
                if ((jsonResponseSign.optString("statut").contains("Traité")) && jsonResponseSign.optString("IDENTIFIANT_DEMANDE").startsWith("DPF"))
                    imprimerRecu.setVisibility(View.VISIBLE);
                else
                    imprimerRecu.setVisibility(View.GONE);

                arraySelectedBills = new JSONArray(selectedBills);

                // The account number is taken from the transaction detail, not from the save
                // response as in the other branch.
                txtNumCompte.setText(jsonFactureDetail.optJSONObject("transactionInstance").optString("numeroCompte"));

                float montantFacs = 0;
                for (int j = 0; j < arraySelectedBills.length(); j++)
                    montantFacs += Float.parseFloat(arraySelectedBills.optJSONObject(j).optString("prixTTC"));

                txtMontant.setText(String.format(Locale.getDefault(), "%.02f %s", montantFacs, " DH"));

                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
                recyclerView.setLayoutManager(layoutManager);
                PaidFacturesAdapter selectedBillsAdapter = new PaidFacturesAdapter(arraySelectedBills, typePayment);
                recyclerView.setAdapter(selectedBillsAdapter);

                JSONObject detailsCreance = jsonFactureDetail.optJSONObject("detailsCreance");

                int count = 0;
                if (paramsGlobale != null) {
                    for (int i = 0; i < paramsGlobale.length(); i++) {
                        JSONObject jsonObject = paramsGlobale.optJSONObject(i);
                        String lib = jsonObject.optString("libelle");
                        String val = jsonObject.optString("valeurChamp");
                        txtLibelle.setText(lib);
                        txtValeur.setText(val);

                        if (lib != null && !lib.equalsIgnoreCase("null") && !lib.isEmpty()) {
                            count++;
                            LinearLayout linearLayout = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            linearParams.setMargins(0, Utils.dpToPixel(AdriaApp.getInstance(), 8), 0, 0);
                            linearLayout.setLayoutParams(linearParams);
                            linearLayout.setOrientation(LinearLayout.HORIZONTAL);

                            String getVal = jsonObject.optString("valeurChamp").trim();
                            TextView textLib = createSampleTextView(lib, LinearLayout.LayoutParams.WRAP_CONTENT);
                            textLib.setTextColor(getResources().getColor(R.color.blackColor));
                            TextView textVal = createSampleTextView(getVal, LinearLayout.LayoutParams.MATCH_PARENT);
                            textVal.setGravity(GravityCompat.END);
                            textVal.setTextColor(getResources().getColor(R.color.colorBlack));

                            linearLayout.addView(textLib);
                            linearLayout.addView(textVal);
                            linearLayout.setVisibility(View.VISIBLE);

                            customFieldsView.addView(linearLayout);
                        }
                    }
                }
                if (count == 0)
                    customFieldsView.setVisibility(View.GONE);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return view;
    }


    /**
     * Writes the bytes through saveFile and opens them in a PDF viewer; if saving fails, or no app
     * can show PDFs, the user gets a toast.
     */
    @Override
    public void showPDF(byte[] param) {
        try
        {
            String pathfile = saveFile(param);
            if (!pathfile.isEmpty())
            {
                File file = new File(pathfile);
                Intent intentUrl = new Intent(Intent.ACTION_VIEW);
                // A FileProvider content URI with a read grant lets the outside viewer open a file
                // in this app's cache folder; NO_HISTORY keeps the viewer off the back stack.
                intentUrl.setDataAndType(FileProvider.getUriForFile(AdriaApp.getInstance(), "co.ma.sgma.wallet.provider", file), "application/pdf");
                intentUrl.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intentUrl.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(intentUrl);
            }
        }
        catch (IOException e)
        {
            Timber.d(e);
            Toast.makeText(getContext(), R.string.error_message, Toast.LENGTH_SHORT).show();
        }
        catch (ActivityNotFoundException e)
        {
            Toast.makeText(this.getActivity(), "Vous ne disposez d'aucune application pour lire les documents PDF", Toast.LENGTH_SHORT).show();
        }
    }


    private void copyPdfFile(InputStream in, OutputStream out) throws IOException
    {
        byte[] buffer = new byte[1024];
        int read;
        while ((read = in.read(buffer)) != -1)
        {
            out.write(buffer, 0, read);
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void showErrorMessage(Throwable e, int requestCode) {
        // Passes the error and its request code to ErrorReporter along with this fragment.
        ErrorReporter.report(this, e, requestCode);
    }

    /**
     * The second argument is used as the layout width (WRAP_CONTENT or MATCH_PARENT), not as a
     * gravity.
     */
    private TextView createSampleTextView(String value, int gravity){
        TextView textView = new TextView(getActivity());
        textView.setLayoutParams(new LinearLayout.LayoutParams(gravity, LinearLayout.LayoutParams.WRAP_CONTENT));
        textView.setText(value);
        return textView;
    }

    /**
     * If the storage permission is missing, it is requested and the download waits for
     * onRequestPermissionsResult; otherwise the receipt is fetched right away.
     */
    @OnClick(R.id.imprimer_recu)
    public void onClickImprimerRecu() {
        if (PermissionChecker.checkSelfPermission(AdriaApp.getInstance(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    REQ_PERMISSION_EXTERNAL_STORAGE);
        else
            downloadPdf();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, because one permission is requested; if it is denied,
        // nothing happens.
        if (requestCode == REQ_PERMISSION_EXTERNAL_STORAGE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            downloadPdf();
    }

    private void downloadPdf() {
        // Id choice, for example: fromHistoric set → histItem "id"; taskPf "true" → the detail's
        // transactionInstance id; anything else → the save response's transactionInstance id.
        String transactionId = fromHistoric ? histItem.optString("id") : ("true".equals(taskPf) ? jsonFactureDetail.optJSONObject("transactionInstance").optString("id") : jsonResponseSave.optJSONObject("transactionInstance").optString("id"));

        // The request runs in the background; with Retrofit on Android the callbacks come back on
        // the main thread, so they may touch the UI.
        ApiManager.getInstance().loadRecuBillPayment(transactionId).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                Utils.showToastCentred(AdriaApp.getInstance().getString(R.string.probleme_techniques));
            }

            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        byte[] bytes = response.body().bytes();
                        // The fragment may be detached before the answer arrives; isAdded stops
                        // startActivity from running on a detached fragment.
                        if (isAdded())
                            displayPdf(bytes);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }else {
                    Utils.showToastCentred(AdriaApp.getInstance().getString(R.string.probleme_techniques));
                }
            }
        });
    }

    /**
     * Every call creates the folder if needed and overwrites the same fixed file name, so only the
     * latest receipt is kept.
     */
    private String saveFile(byte[] input) throws IOException
    {
        File myFile = null;
        FileOutputStream fos = null;
        myFile = new File(pathPdfDir);
        myFile.mkdirs();
        myFile = new File(myFile, "Reçu de paiement-facture.pdf");
        fos = new FileOutputStream(myFile);

        try {
            fos.write(input);
            fos.flush();
        } finally {
            // Closing in finally releases the file even if write or flush throws; the IOException
            // still reaches the caller.
            fos.close();
        }

        return pathPdfDir + "/Reçu de paiement-facture.pdf";
    }

    private void openSamplePdf() {
        AssetManager am = getContext().getAssets();
        OutputStream output;
        InputStream in;

        try {
            File sdCard = new File(getContext().getFilesDir(), "Sample_Document.pdf");

            in = am.open("paiement_facture.pdf");
            output = getContext().openFileOutput(sdCard.getName(), Context.MODE_WORLD_READABLE);
            copyPdfFile(in, output);

            in.close();
            output.flush();
            output.close();
        } catch (Exception e) {
            Timber.e(e);
        }

        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setDataAndType(Uri.parse("file://" + getContext().getFilesDir() + "/Sample_Document.pdf"), "application/pdf");
        startActivity(i);
    }

    /**
     * Saves the receipt, then shows a chooser built around a share intent with the file as
     * EXTRA_STREAM; the view intent is added as an initial choice, so the user can either open or
     * share the PDF.
     */
    public void displayPdf(byte[] anImage) {
        try {
            String pathfile = saveFile(anImage);
            File file = new File(pathfile);
            Intent target = new Intent(Intent.ACTION_VIEW);

            Uri uri = FileProvider.getUriForFile(AdriaApp.getInstance(), "co.ma.sgma.wallet.provider", file);

            target.setDataAndType(uri, "application/pdf");
            target.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            target.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("application/pdf");
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Sharing File...");
            shareIntent.putExtra(Intent.EXTRA_TEXT, "Sharing File...");

            Intent intent = Intent.createChooser(shareIntent, "Share File");

            Intent[] intentArray = {target};
            intent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);
            startActivity(intent);

        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(getContext(), R.string.error_message, Toast.LENGTH_SHORT).show();
        } catch (ActivityNotFoundException e) {
            // Thrown when no app can handle the chooser's intents.
            Toast.makeText(getContext(), R.string.vous_ne_disposez_pas_d_aucune_application_pour_lire_les_documents_pdf, Toast.LENGTH_LONG).show();
        }

    }
}
