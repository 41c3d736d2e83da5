/*
 * Gathers static helpers used across the app: fragment transactions, action bar setup, keyboard
 * hiding, drawable tinting, toasts, price and phone text, date checks, and grouping of history,
 * account and card records by day. The three grouping methods each collect items under their date
 * string in input order and then hand the day keys to sortDates, which parses them with the shared
 * DMY_DATE_FORMAT and orders them newest first. Several helpers go through AdriaApp.getInstance()
 * for the current activity, assets, toasts or the single preferences file, so that instance must
 * be ready before they run. The public static flags and animation codes are global state any class
 * can read or change.
 */
package adria.com.standardv3.common.utils;

import adria.com.standardv3.R;
import adria.com.standardv3.billpayment.MenuPayFacFragment;
import adria.com.standardv3.common.enums.TaskOperation;
import adria.com.standardv3.common.ui.ButtonAdria;
import adria.com.standardv3.common.ui.TextViewAdria;
import adria.com.standardv3.home.AdriaApp;
import adria.com.standardv3.models.DocModel;
import adria.com.standardv3.models.responses.AccountMvt;
import adria.com.standardv3.models.responses.CardMvt;
import adria.com.standardv3.models.responses.HistoricRS;
import adria.com.standardv3.statement.filter.ActionBarListner;
import adria.com.standardv3.utils.FileCompressor;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import okio.Buffer;

import org.json.JSONException;
import org.json.JSONObject;

public class Utils {

    /**
     * Public and non-final, so its value can be changed at run time; it starts as false.
     */
    public static boolean DISABLE_MERCHANT_MODE = false; // default: FALSE
    public static boolean ENABLE_FORCED_QR_FORMAT = false; // default: FALSE
    public static final boolean USE_MOCK_DATA = false;
    /**
     * Starts as ENCRYPTED, one of the two QRForcedFormat values.
     */
    public static QRForcedFormat FORCED_QR_FORMAT = QRForcedFormat.ENCRYPTED; // default: ENCRYPTED

    /**
     * One formatter instance that sortDates uses for every comparison, so day keys in any other
     * layout fall into its ParseException branch.
     */
    public static final SimpleDateFormat DMY_DATE_FORMAT
            = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());

    /**
     * A null object yields an empty string rather than the JSON text Gson would give for null;
     * otherwise a new Gson instance serializes it with default settings.
     */
    public static String ObjectToJson(Object object) {
        if (object == null) return "";
        Gson gson = new Gson();
        return gson.toJson(object);
    }

    /**
     * Replaces whatever occupies the container frame with the fragment; if the fragment is already
     * visible nothing is committed, so a second call for a shown fragment adds no transaction.
     */
    public static void addFragment(AppCompatActivity activity,
                                   Fragment fragment,
                                   int frame,
                                   boolean addToBackStack) {
        FragmentTransaction fragmentTransaction =
                activity.getSupportFragmentManager().beginTransaction();
        // The four animations are enter, exit, and the pop enter and pop exit run when the back
        // stack is popped, so going back reuses the same slides.
        fragmentTransaction.setCustomAnimations(android.R.anim.slide_in_left,
                android.R.anim.slide_out_right,
                android.R.anim.slide_in_left,
                android.R.anim.slide_out_right);
        if (!fragment.isVisible()) {
            fragmentTransaction.replace(frame, fragment);
            // The back-stack entry is named after the fragment's simple class name, so two
            // fragments of one class share the same entry name.
            if (addToBackStack)
                fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
            fragmentTransaction.commit();
        }
    }

    /**
     * Same flow as addFragment but with caller-given enter and exit animations; only those two are
     * set, so popping the back stack runs no custom animation.
     */
    public static void addFragmentWithAnimation(AppCompatActivity activity,
                                                Fragment fragment,
                                                int frame,
                                                boolean addToBackStack,
                                                int animinn,
                                                int animout) {
        FragmentTransaction fragmentTransaction =
                activity.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(animinn,
                animout);
        if (!fragment.isVisible()) {
            fragmentTransaction.replace(frame, fragment);
            if (addToBackStack)
                fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
            fragmentTransaction.commit();
        }
    }

    /**
     * applyDimension multiplies dp by the display density and the cast truncates: at density 1.5,
     * 15 dp gives 22.5 and returns 22.
     */
    public static int dpToPixel(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    /**
     * Builds the address by plain concatenation of the fixed prefix, the path string resource, the
     * id and the image extension; no separator is inserted between the resource text and the id.
     */
    public static String createBillerImageUrl(Context c, String creanceId) {
        String billerUrl = "https://billers.example/Client/"
                + c.getResources().getString(R.string.path_images_creancier)
                + creanceId + ".jpg";
        return billerUrl;
    }

    /**
     * Fades the view in over 500 ms.
     */
    public static void animateVisibility(final View view) {
        view.setVisibility(View.VISIBLE);
        // Alpha is zeroed right after the view becomes visible so the fade starts from fully
        // transparent rather than from its previous opacity.
        view.setAlpha(0);
        view.animate().setDuration(500).alpha(1).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Always returns false.
     */
    public static boolean isSIT() {
        return false;
    }
    /**
     * Compresses the file at the given path and builds the multipart upload for it.
     */
    public static DocModel createFileUpload(Context context, String filepath) {
        File file = new File(filepath);
        FileCompressor compressFile = new FileCompressor(context);
        int startRec;
        try {
            startRec = Integer.parseInt(String.valueOf(file.length() / 1024));
            // If compressToFile throws IOException, the assignment never happens and the original
            // uncompressed file is what gets uploaded.
            file = compressFile.compressToFile(file);
            startRec = Integer.parseInt(String.valueOf(file.length() / 1024));

        } catch (IOException e) {
            e.printStackTrace();
        }

        RequestBody requestFile = RequestBody.create(MediaType.parse("file*//*"), file);

        // The file part is sent under the form field name file with the file's own name,
        // compressed or not.
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(), requestFile);

        // The id, description and deletion-flag parts carry fixed text values: the word null,
        // test, and false.
        RequestBody beanId = RequestBody.create(MediaType.parse("id"), "null");

        RequestBody beanDescription = RequestBody.create(MediaType.parse("description"), "test");

        RequestBody isDeleted = RequestBody.create(MediaType.parse("isDeleted"), "false");

        return new DocModel(filePart, beanId, beanDescription, isDeleted);
    }

    /**
     * Returns the text before the first occurrence of space-DH: 12,50 DH gives 12,50. The marker
     * must follow at least one character; a missing marker gives index -1, a leading one gives 0,
     * and both throw IllegalArgumentException. Any text after the marker is dropped.
     */
    public static String extractPriceFromDHString(String textFrag) {
        final String end = " DH";
        int index = textFrag.indexOf(end);

        if (index < 1)
            throw new IllegalArgumentException("'"
                    + textFrag + "' does not end by '" + end + "'");

        return textFrag.substring(0, index);
    }

    /**
     * The pattern already puts a space before the suffix and the suffix starts with its own space,
     * so 12.5 becomes 12.50, two spaces and DH; the decimal separator follows the device locale.
     */
    public static String formatPriceWithDH(float price) {
        return String.format(Locale.getDefault(), "%.02f %s", price, " DH");
    }

    /**
     * Always the French locale, so the decimal separator is a comma: 12.5 gives 12,50 and 3 gives
     * 3,00.
     */
    public static String formatPrice(float price) {
        return String.format(Locale.FRENCH, "%.02f", price);
    }

    /**
     * Reads the asset in one read into a buffer sized by available(), decodes it as UTF-8 and
     * parses it; any IO or JSON failure leaves the result null, so callers must check for null.
     */
    public static JSONObject loadMockJsonFromAssets(String fileName) {
        JSONObject jsonObject = null;
        try {
            InputStream ims = AdriaApp.getInstance().getAssets().open(fileName);
            int size = ims.available();
            byte[] buffer = new byte[size];
            ims.read(buffer);
            ims.close();
            String json = new String(buffer, "UTF-8");
            jsonObject = new JSONObject(json);

        } catch (IOException | JSONException e) {
            // ignored
        }

        return jsonObject;
    }

    /**
     * Same reading steps as loadMockJsonFromAssets, but failures propagate as IOException or
     * JSONException instead of yielding null, which is why the result can carry NonNull.
     */
    @NonNull
    public static JSONObject readJSONObjectFromFile(String fileName) throws IOException, JSONException {
        InputStream ims = AdriaApp.getInstance().getAssets().open(fileName);
        int size = ims.available();
        byte[] buffer = new byte[size];
        ims.read(buffer);
        ims.close();
        String json = new String(buffer, "UTF-8");

        return new JSONObject(json);
    }

    /**
     * Removes the fragment with a slide toward the bottom; the removal is not put on the back
     * stack, so Back does not bring it back.
     */
    public static void removeFragment(FragmentActivity activity, Fragment fragment) {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.abc_slide_in_bottom, R.anim.abc_slide_out_bottom);
        transaction.remove(fragment);
        transaction.commit();
    }

    /**
     * Replaces the content of id_layout unless the fragment is already visible. RIGHT_ANIMATION
     * (0) installs the right-to-left slides along with matching pop slides for going back; any
     * other number, not only LEFT_ANIMATION (1) and NO_ANIMATION (2), commits without them.
     */
    public static void replaceFragment(AppCompatActivity activity,
                                       Fragment fragment,
                                       int id_layout,
                                       int animation,
                                       boolean addtostack) {
        FragmentTransaction fragmentTransaction1 = activity
                .getSupportFragmentManager()
                .beginTransaction();
        // Only the right animation sets custom animations; left and none keep the defaults
        if (animation != Utils.LEFT_ANIMATION && animation == Utils.RIGHT_ANIMATION) {
            fragmentTransaction1
                    .setCustomAnimations(R.anim.enter_from_right,
                            R.anim.exit_to_left,
                            R.anim.enter_from_left,
                            R.anim.exit_to_right);
        }

        if (!fragment.isVisible()) { // fragment not shown yet, add it.
            // Calling addToBackStack before replace is fine because nothing runs until commit; the
            // entry name is the class's simple name.
            if (addtostack) {
                fragmentTransaction1.addToBackStack(fragment.getClass().getSimpleName());
            }
            fragmentTransaction1.replace(id_layout, fragment);
            fragmentTransaction1.commit();
        }

    }

    /**
     * Uses the parent fragment's child fragment manager, so id_layout must be a container inside
     * that fragment's own view and the back-stack entry belongs to the parent, not the activity.
     * It always adds to the back stack and always uses the right-to-left slides.
     */
    public static void replaceFragmentAndAddToStack(Fragment fragment,
                                                    Fragment childFragment,
                                                    int id_layout) {
        FragmentTransaction fragmentTransaction1 = fragment
                .getChildFragmentManager()
                .beginTransaction();

        fragmentTransaction1
                .setCustomAnimations(R.anim.enter_from_right,
                        R.anim.exit_to_left,
                        R.anim.enter_from_left,
                        R.anim.exit_to_right);
        if (!childFragment.isVisible()) { // fragment not shown yet, add it.
            fragmentTransaction1.replace(id_layout, childFragment);
            fragmentTransaction1.addToBackStack(childFragment.getClass().getSimpleName());
            fragmentTransaction1.commit();
        }

    }

    /**
     * Stored in the app's single private preferences file under PrefsUtil.LAST_USER; apply writes
     * in the background, so the call returns before the disk write ends.
     */
    public static void saveLastUser(Context context, String lastUser) {
        context.getSharedPreferences("adria.com.standardv3", Context.MODE_PRIVATE).edit().putString(PrefsUtil.LAST_USER, lastUser).apply();
    }

    /**
     * Returns an empty string when nothing has been saved yet.
     */
    public static String getLastUser(Context context) {
        return context.getSharedPreferences("adria.com.standardv3", Context.MODE_PRIVATE).getString(PrefsUtil.LAST_USER, "");
    }

    /**
     * Matches on the constant's name, not its value, and only for TP2P, RGAB and OW; null, any
     * other name and any difference in case all map to VIDE.
     */
    public static TaskOperation getEnumWithTag(String enumType) {

        if (enumType == null) return TaskOperation.VIDE;

        if (enumType.equals(TaskOperation.TP2P.name())) {
            return TaskOperation.TP2P;
        } else if (enumType.equals(TaskOperation.RGAB.name())) {
            return TaskOperation.RGAB;
        } else if (enumType.equals(TaskOperation.OW.name())) {
            return TaskOperation.OW;
        } else {
            return TaskOperation.VIDE;
        }
    }

    /**
     * Compares against the constants' values, unlike getEnumWithTag: the TP2P value gives
     * transfertP2P and every other code, RGAB included, gives retraitGAB. The code must not be
     * null, since equals is called on it.
     */
    public static String getControllerSignWithCode(String code) {
        if (code.equals(TaskOperation.TP2P.getValue())) {
            return "transfertP2P";
        } else if (code.equals(TaskOperation.RGAB.getValue())) {
            return "retraitGAB";
        } else
            return "retraitGAB";
    }

    /**
     * Replaces the action bar title with the inflated toolbar layout showing only the given title;
     * the more and email icons and their labels are set to GONE. The activity must have a support
     * action bar, or the first call throws NullPointerException.
     */
    public static void setActionBar(AppCompatActivity activity, String title) {
        activity.getSupportActionBar().setDisplayShowCustomEnabled(true);
        activity.getSupportActionBar().setDisplayShowTitleEnabled(false);
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflated with no parent because setCustomView attaches it to the action bar afterwards.
        View view = inflater.inflate(R.layout.toolbar_adria, null);
        TextViewAdria textViewAdria = view.findViewById(R.id.title);
        textViewAdria.setText(title);
        ImageView imageView = view.findViewById(R.id.img_more);
        imageView.setVisibility(View.GONE);
        ImageView imageView_pdf = view.findViewById(R.id.img_email);
        imageView_pdf.setVisibility(View.GONE);
        view.findViewById(R.id.txt_more).setVisibility(View.GONE);
        view.findViewById(R.id.txt_email).setVisibility(View.GONE);
        activity.getSupportActionBar().setCustomView(view);
    }

    /**
     * Installs the same toolbar layout for the statement screens and routes icon clicks to the
     * listener: more to onClickFilter, pdf to onClickDownLoad, email to sendReleve.
     */
    public static void setActionBarReleves(AppCompatActivity activity, String title, final ActionBarListner actionBarListner) {
        activity.getSupportActionBar().setDisplayShowCustomEnabled(true);
        activity.getSupportActionBar().setDisplayShowTitleEnabled(false);
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.toolbar_adria, null);
        TextViewAdria textViewAdria = view.findViewById(R.id.title);
        textViewAdria.setText(title);

        ImageView img_more = view.findViewById(R.id.img_more);
        // INVISIBLE rather than GONE keeps the icon's space in the layout; an invisible view
        // receives no clicks.
        img_more.setVisibility(View.INVISIBLE);
        view.findViewById(R.id.txt_more).setVisibility(View.INVISIBLE);


        ImageView img_pdf = view.findViewById(R.id.img_pdf);
        img_pdf.setVisibility(View.VISIBLE);

        ImageView img_email = view.findViewById(R.id.img_email);
        img_email.setVisibility(View.VISIBLE);

        activity.getSupportActionBar().setCustomView(view);


        view.findViewById(R.id.img_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionBarListner.onClickFilter();
            }
        });
        view.findViewById(R.id.img_pdf).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionBarListner.onClickDownLoad();
            }
        });
        view.findViewById(R.id.img_email).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionBarListner.sendReleve();
            }
        });
        // The email icon made visible earlier ends up GONE along with its label, so when the
        // method returns the pdf icon is the only one of the three shown.
        view.findViewById(R.id.img_email).setVisibility(View.GONE);
        view.findViewById(R.id.txt_email).setVisibility(View.GONE);
    }

    /**
     * Hides the keyboard of the current activity.
     */
    public static void hideKeyboard() {
        //Hide soft input
        final Activity activity = AdriaApp.getInstance().getCurrentActivity();
        // Works on whatever activity the app singleton reports as current; with no focused view
        // there is no window token to use, so nothing is hidden.
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideKeyboardDialog(Dialog dialog) {
        // Setting the window's soft input mode first keeps the keyboard hidden for this dialog
        // window from then on; any keyboard already shown is then closed through the focused
        // view's token.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        View view = dialog.getCurrentFocus();
        if (view != null) {
            final InputMethodManager imm = (InputMethodManager) dialog.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static int getSDKInt() {
        return Build.VERSION.SDK_INT;
    }


    /**
     * Compares against now plus 86,400,000 ms (one day), not against midnight, so a time 23 hours
     * ahead counts as true and one 25 hours ahead does not. For the same instant it returns the
     * exact opposite of isDateJPlusOne.
     */
    public static boolean isDateLowerThanToday(Calendar dateToCompare) {
        long now = Calendar.getInstance().getTimeInMillis();
        return dateToCompare.getTimeInMillis() < (now + 1000 * 60 * 60 * 24);
    }

    /**
     * The values 7 and 1 are Calendar.SATURDAY and Calendar.SUNDAY.
     */
    public static boolean isaDateWeekend(Calendar dateToCompare) {
        return (dateToCompare.get(Calendar.DAY_OF_WEEK)) == 7 || (dateToCompare.get(Calendar.DAY_OF_WEEK)) == 1;
    }

    /**
     * True when the date is at least 24 hours after the current instant; exactly 24 hours counts.
     */
    public static boolean isDateJPlusOne(Calendar dateToCompare) {
        long now = Calendar.getInstance().getTimeInMillis();
        return (dateToCompare.getTimeInMillis() - now) >= (1000 * 60 * 60 * 24);
    }

    /**
     * Enables or disables the button and swaps its background and text color to match. Below API
     * 16 setBackground does not exist, so the older setBackgroundDrawable is used there; resources
     * come from the app's current activity, which must exist.
     */
    public static void setEnableButton(ButtonAdria buttonSavePin, boolean enable) {
        buttonSavePin.setEnabled(enable);
        if (enable) {
            if (Build.VERSION.SDK_INT < 16) {
                buttonSavePin.setBackgroundDrawable(AdriaApp.getInstance().getCurrentActivity().getResources().getDrawable(R.drawable.bg_button_maincolor));
                buttonSavePin.setTextColor(AdriaApp.getInstance().getCurrentActivity().getResources().getColor(R.color.colorWhite));

            } else {
                buttonSavePin.setBackground(AdriaApp.getInstance().getCurrentActivity().getResources().getDrawable(R.drawable.bg_button_maincolor));
                buttonSavePin.setTextColor(AdriaApp.getInstance().getCurrentActivity().getResources().getColor(R.color.colorWhite));
            }
        } else {
            if (Build.VERSION.SDK_INT < 16) {
                buttonSavePin.setBackgroundDrawable(AdriaApp.getInstance().getCurrentActivity().getResources().getDrawable(R.drawable.button_desabled));
                buttonSavePin.setTextColor(AdriaApp.getInstance().getCurrentActivity().getResources().getColor(R.color.txtMainColor));

            } else {
                buttonSavePin.setBackground(AdriaApp.getInstance().getCurrentActivity().getResources().getDrawable(R.drawable.button_desabled));
                buttonSavePin.setTextColor(AdriaApp.getInstance().getCurrentActivity().getResources().getColor(R.color.txtMainColor));
            }
        }
    }

    /**
     * translationY is taken in dp and scaled by density: at density 2, 50 gives 100 px. It is an
     * absolute offset from the layout position, so repeating a call with the same value does not
     * move the view further.
     */
    public static void translateViewWithY(final View view, float translationY) {
        final DisplayMetrics metrics = view.getContext().getResources().getDisplayMetrics();
        view.animate()
                .translationY(metrics.density * translationY)
                .setDuration(300)
                .start();
    }

    /**
     * Builds day-month-year text without zero padding: day 5 with monthOfYear 0 gives 5-1 followed
     * by the year.
     */
    public static String getDateString(int year, int monthOfYear, int dayOfMonth) {
        return dayOfMonth
                + "-" + (monthOfYear + 1) // months start at 0
                + "-" + year;
    }

    /**
     * The argument must not be null, since equals is called on it.
     */
    public static boolean isBillPayment(MenuPayFacFragment.TypePayment mTypePayment) {
        return mTypePayment.equals(MenuPayFacFragment.TypePayment.FACTURE);

    }

    /**
     * Groups the items by day, newest day first.
     *
     * @param historicArrayList list
     * @return <beanDateExecution, List<HistoricRS>>
     */
    public static LinkedHashMap<String, List<HistoricRS>> groupHistoricByDate(List<HistoricRS> historicArrayList) {
        // The LinkedHashMap keeps each day's items in input order; only the day keys are reordered
        // afterwards. Items on days A, B, A, with B the later day, give B first with one item,
        // then A with the first and third items.
        LinkedHashMap<String, List<HistoricRS>> groupedHashMap = new LinkedHashMap<>();
        for (HistoricRS historicRS : historicArrayList) {
            String hashMapKey = historicRS.getBeanDateExecution();
            if (groupedHashMap.containsKey(hashMapKey)) {
                // The key is already in the HashMap; add the pojo object
                // against the existing key.
                groupedHashMap.get(hashMapKey).add(historicRS);
            } else {
                // The key is not there in the HashMap; create a new key-value pair
                List<HistoricRS> list = new ArrayList<>();
                list.add(historicRS);
                groupedHashMap.put(hashMapKey, list);
            }
        }
        // Keys are copied into a list to be sorted, then the groups are put into a fresh
        // LinkedHashMap, whose iteration follows insertion and so keeps the sorted order.
        List<String> keys = new ArrayList<>(groupedHashMap.keySet());
        // Descending sorting
        sortDates(keys);
        LinkedHashMap<String, List<HistoricRS>> sortedMaps = new LinkedHashMap<>();
        for (String key : keys) {
            sortedMaps.put(key, groupedHashMap.get(key));
        }
        return sortedMaps;
    }

    /**
     * Groups the items by day, newest day first.
     *
     * @param accountMvtList list
     * @return <dateOperation, List<AccountMvt>>
     */
    public static LinkedHashMap<String, List<AccountMvt>> groupAccountMvtByDate(List<AccountMvt> accountMvtList) {
        // Same grouping and newest-first ordering as groupHistoricByDate, keyed by the operation
        // date string.
        LinkedHashMap<String, List<AccountMvt>> groupedHashMap = new LinkedHashMap<>();
        for (AccountMvt accountMvt : accountMvtList) {
            String hashMapKey = accountMvt.getDateOperation();
            if (groupedHashMap.containsKey(hashMapKey)) {
                // The key is already in the HashMap; add the pojo object
                // against the existing key.
                groupedHashMap.get(hashMapKey).add(accountMvt);
            } else {
                // The key is not there in the HashMap; create a new key-value pair
                List<AccountMvt> list = new ArrayList<>();
                list.add(accountMvt);
                groupedHashMap.put(hashMapKey, list);
            }
        }
        List<String> keys = new ArrayList<>(groupedHashMap.keySet());
        // Descending sorting
        sortDates(keys);
        LinkedHashMap<String, List<AccountMvt>> sortedMaps = new LinkedHashMap<>();

        for (String key : keys) {
            sortedMaps.put(key, groupedHashMap.get(key));
        }
        return sortedMaps;
    }

    /**
     * Groups the items by day, newest day first.
     *
     * @param cardMvtList list
     * @return <dateOperation, List<CardMvt>>
     */
    public static LinkedHashMap<String, List<CardMvt>> groupCardMvtByDate(List<CardMvt> cardMvtList) {
        // Same steps again for card movements, keyed by their operation date.
        LinkedHashMap<String, List<CardMvt>> groupedHashMap = new LinkedHashMap<>();
        for (CardMvt cardMvt : cardMvtList) {
            String hashMapKey = cardMvt.getDateOperation();
            if (groupedHashMap.containsKey(hashMapKey)) {
                // The key is already in the HashMap; add the pojo object
                // against the existing key.
                groupedHashMap.get(hashMapKey).add(cardMvt);
            } else {
                // The key is not there in the HashMap; create a new key-value pair
                List<CardMvt> list = new ArrayList<>();
                list.add(cardMvt);
                groupedHashMap.put(hashMapKey, list);
            }
        }
        List<String> keys = new ArrayList<>(groupedHashMap.keySet());
        // Descending sorting
        sortDates(keys);
        LinkedHashMap<String, List<CardMvt>> sortedMaps = new LinkedHashMap<>();

        for (String key : keys) {
            sortedMaps.put(key, groupedHashMap.get(key));
        }
        return sortedMaps;
    }

    /**
     * Sorts the list in place, newest first: the comparator returns -1 when d1 is later and 1
     * otherwise, equal days included. If either string fails to parse it returns 0, so that pair
     * counts as equal.
     */
    public static void sortDates(List<String> dateList) {
        Collections.sort(dateList, new Comparator<String>() {
            @Override
            public int compare(String d1, String d2) {
                int retval = 0;
                try {
                    retval = DMY_DATE_FORMAT.parse(d1).after(DMY_DATE_FORMAT.parse(d2)) ? -1 : 1;
                } catch (ParseException e) {
                    // Don't change retval.
                }
                return retval;
            }
        });
    }

    /**
     * Each call builds a new Typeface from the font file in assets; nothing is cached between
     * calls.
     */
    static public Typeface getTypeFaceRegular(Context context) {
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/GothamRounded-Book.otf");
        return typeface;
    }

    /**
     * Same loading as getTypeFaceRegular, from the medium-weight file.
     */
    static public Typeface getTypeFaceMeduim(Context context) {
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/GothamRounded-Medium.otf");
        return typeface;
    }

    /**
     * Same loading as getTypeFaceRegular, from the light-weight file.
     */
    static public Typeface getTypeFaceLight(Context context) {
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/GothamRounded-Light.otf");
        return typeface;
    }

    /**
     * Float version of dpToPixel with the same truncation: density 1.5 and 10.5 dp give 15.75,
     * returned as 15.
     */
    public static int dipToPixels(Context context, float dipValue) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, metrics);
    }

    /**
     * Reads a boolean resource, so the result follows whichever resource variant the current
     * configuration selects.
     */
    public static boolean isTabletLandMode(Context context) {
        return context.getResources().getBoolean(R.bool.is_tablet_landscape);
    }

    /**
     * Writes the body into an okio Buffer and reads it back as UTF-8 text. A null body gives an
     * empty string and a write failure gives the fixed text did not work, so the method never
     * throws IOException.
     */
    public static String bodyToString(final RequestBody request) {

        try {
            final Buffer buffer = new Buffer();
            if (request != null)
                request.writeTo(buffer);
            else
                return "";
            return buffer.readUtf8();
        } catch (final IOException e) {
            return "did not work";
        }
    }

    /**
     * Reads the same preferences file as saveLastUser; a missing key gives false.
     */
    public static boolean getPrefBoolean(String key) {
        return AdriaApp.getInstance().getSharedPreferences("adria.com.standardv3", Context.MODE_PRIVATE).getBoolean(key, false);
    }

    /**
     * apply updates the in-memory value at once and writes it to disk in the background.
     */
    public static void savePrefBoolean(String key, boolean bool) {
        AdriaApp.getInstance().getSharedPreferences("adria.com.standardv3", Context.MODE_PRIVATE).edit().putBoolean(key, bool).apply();
    }

    /**
     * Wrapping and mutate give this icon its own state, so tinting it with the primary color
     * leaves other users of the same drawable resource untouched.
     */
    public static void setDrawableColor(Context context, ImageView iconTriangle, @DrawableRes int idDrawable) {
        Drawable icon =
                DrawableCompat.wrap(context.getResources().getDrawable(idDrawable));
        DrawableCompat.setTint(icon.mutate(), context.getResources().getColor(R.color.colorPrimary));
        iconTriangle.setImageDrawable(icon);
    }

    public static void setViewElevation(View view, float elevation) {
        ViewCompat.setElevation(view, elevation);
    }

    /**
     * Returns the value of the first constant whose value starts the task name, tried in the order
     * OW, RGAB, TP2P, PP2P, so an earlier match wins. Null or no match gives an empty string.
     */
    public static String getOperationType(String taskName) {
        if (taskName == null) return "";

        if (taskName.startsWith(TaskOperation.OW.getValue())) {
            return TaskOperation.OW.getValue();
        } else if (taskName.startsWith(TaskOperation.RGAB.getValue())) {
            return TaskOperation.RGAB.getValue();
        } else if (taskName.startsWith(TaskOperation.TP2P.getValue())) {
            return TaskOperation.TP2P.getValue();
        } else if (taskName.startsWith(TaskOperation.PP2P.getValue())) {
            return TaskOperation.PP2P.getValue();
        } else
            return "";
    }

    /**
     * Maps the task name's prefix to a controller name with the same ordered checks, plus DPF and
     * DRT; TP2P and PP2P both lead to transfertP2P. Null or no match gives an empty string.
     */
    public static String getController(String taskName) {
        if (taskName == null) return "";

        if (taskName.startsWith(TaskOperation.OW.getValue())) {
            return "demandeOppositionWallet";
        } else if (taskName.startsWith(TaskOperation.RGAB.getValue())) {
            return "retraitGAB";
        } else if (taskName.startsWith(TaskOperation.TP2P.getValue())) {
            return "transfertP2P";
        } else if (taskName.startsWith(TaskOperation.PP2P.getValue())) {
            return "transfertP2P";
        } else if (taskName.startsWith(TaskOperation.DPF.getValue())) {
            return "paiementFacture";
        } else if (taskName.startsWith(TaskOperation.DRT.getValue())) {
            return "rechargeTelecom";
        } else
            return "";
    }

    /**
     * True only when from falls on an earlier day than to; the same day, a later from or a null
     * argument give false. If parsing fails, any date not yet parsed keeps the current time from
     * new Date().
     */
    public static boolean isDateLowerThanSecond(String from, String to) {
        boolean response = false;
        if (from == null || to == null) {
            return false;
        }
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        Date dateFrom = new Date();
        Date dateTo = new Date();
        try {
            dateFrom = sdf.parse(from);
            dateTo = sdf.parse(to);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // year first so that the text order is the date order
        SimpleDateFormat sortable = new SimpleDateFormat("yyyyMMdd");
        // Day 2 of month 1 and day 1 of month 2 of one year become year-0102 and year-0201, so the
        // first compares smaller and the result is true.
        String str1 = sortable.format(dateFrom);
        String str2 = sortable.format(dateTo);
        if (str1.compareTo(str2) < 0) {
            response = true;
        }

        return response;
    }

    /**
     * These three checks each read the current time afresh and compare milliseconds: an exact
     * match counts as future here, as past in isDatePastIncludingNow, and not as past in
     * isDatePast.
     */
    public static boolean isDateFutureIncludingNow(Calendar selectedDate) {
        long now = Calendar.getInstance().getTimeInMillis();
        return selectedDate.getTimeInMillis() >= now;
    }

    public static boolean isDatePast(Calendar selectedDate) {
        long now = Calendar.getInstance().getTimeInMillis();
        return selectedDate.getTimeInMillis() < now;
    }

    public static boolean isDatePastIncludingNow(Calendar selectedDate) {
        long now = Calendar.getInstance().getTimeInMillis();
        return selectedDate.getTimeInMillis() <= now;
    }

    /**
     * Drops every non-digit, then puts a 0 before the last nine digits, so any leading prefix
     * disappears: 00 11 222 333 444 becomes 0011222333444 and then 0222333444. With fewer than
     * nine digits the bare digits come back without the 0.
     */
    public static String moroccanPhoneNumber(String phoneNumber) {
        String cleanPhoneNumber = phoneNumber.replaceAll("\\D", "");

        if (cleanPhoneNumber.length() < 9)
            return cleanPhoneNumber;

        return "0" + cleanPhoneNumber.substring(
                cleanPhoneNumber.length() - 9);
    }

    /**
     * The tinted icon goes on the left and the arrow on the right; the second call replaces the
     * first and sets both drawables to their intrinsic bounds.
     */
    public static void setupButtonCompoundDrawables(Context context, TextViewAdria buttonTransactions, @DrawableRes int idDrawable) {
        Drawable icon =
                DrawableCompat.wrap(context.getResources().getDrawable(idDrawable));
        DrawableCompat.setTint(icon.mutate(), context.getResources().getColor(R.color.colorPrimary));
        buttonTransactions.setCompoundDrawables(icon, null, null, null);
        Drawable icon_arrow =
                context.getResources().getDrawable(R.drawable.fleche_droit);
        buttonTransactions.setCompoundDrawablesWithIntrinsicBounds(icon, null, icon_arrow, null);
    }

    /**
     * Formats the instant in the device's default time zone as day-month-year; if formatting
     * throws, the pattern text itself is returned.
     */
    public static String timestampToDate(long mlong) {

        try {
            SimpleDateFormat dt = new SimpleDateFormat("dd-MM-yyyy");
            Date date = new Date(mlong);
            return dt.format(date);

        } catch (Exception e) {
            return "dd-MM-yyyy";
        }
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showToastTechnicalError() {
        // Uses the application instance as context, so no activity is needed.
        Toast.makeText(AdriaApp.getInstance(), R.string.technical_error, Toast.LENGTH_SHORT).show();
    }

    public static void showToastCentred(String message) {
        // Long duration and centred on screen, unlike showToast.
        Toast centredToast = Toast.makeText(AdriaApp.getInstance(), message, Toast.LENGTH_LONG);
        centredToast.setGravity(Gravity.CENTER, 0, 0);
        centredToast.show();
    }

    /**
     * Like setupButtonCompoundDrawables, but tinted white and with no arrow on the right.
     */
    public static void setupDrawerButtonDrawable(Context context, TextViewAdria button, @DrawableRes int idDrawable) {
        Drawable icon =
                DrawableCompat.wrap(context.getResources().getDrawable(idDrawable));
        DrawableCompat.setTint(icon.mutate(), context.getResources().getColor(R.color.whiteColor));
        button.setCompoundDrawables(icon, null, null, null);
        button.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
    }

    public static NumberFormat frenchNumberFormat() {
        // Returns a new French-locale formatter on each call, with that locale's grouping and
        // decimal comma.
        return NumberFormat.getNumberInstance(Locale.FRENCH);
    }

    /**
     * Strings longer than ten characters lose their first five characters, so a 14-character input
     * keeps its last 9; ten characters or fewer come back unchanged, and null gives an empty
     * string.
     */
    public static String cutIndicatifPhone(String receiver) {
        if (receiver == null) {
            return "";
        }
        String phoneNumber = "";

        if (receiver.length() > 10) {
            phoneNumber = receiver.substring(5, receiver.length());
        } else {
            phoneNumber = receiver;
        }
        return phoneNumber;
    }

    /**
     * Overload of setDrawableColor that takes the tint as a color resource id and resolves it
     * through the context.
     */
    public static void setDrawableColor(Context context, ImageView iconTriangle, @DrawableRes int idDrawable, @ColorRes int colorApply) {
        Drawable icon =
                DrawableCompat.wrap(context.getResources().getDrawable(idDrawable));
        DrawableCompat.setTint(icon.mutate(), context.getResources().getColor(colorApply));
        iconTriangle.setImageDrawable(icon);
    }

    /**
     * Here colorId goes straight to setTint, so it must be a resolved color value, not a resource
     * id as in setDrawableColor.
     */
    public static void setupDrawerButtonDrawableColor(Context context, TextViewAdria button, @DrawableRes int idDrawable, int colorId) {
        Drawable icon =
                DrawableCompat.wrap(context.getResources().getDrawable(idDrawable));
        DrawableCompat.setTint(icon.mutate(), colorId);
        button.setCompoundDrawables(icon, null, null, null);
        button.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
    }

    /**
     * Tints in place through a color filter on the drawables the button holds at call time;
     * drawables set later are not tinted.
     */
    public static void tintViewDrawable(ButtonAdria textView, int color) {
        // We need to iterate through every Drawable assigned to the TextView using the
        // getCompoundDrawables() method
        for (Drawable drawable : textView.getCompoundDrawables()) {
            // Positions without a drawable are null
            if (drawable != null) {
                // Set a SRC_IN ColorFilter with the given color on the Drawable
                drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            }
        }
    }

    /**
     * Activity-level counterpart of the fragment overload: it always adds to the back stack but
     * sets no custom animations.
     */
    public static void replaceFragmentAndAddToStack(AppCompatActivity activity,
                                                    Fragment fragment,
                                                    int id_layout) {
        FragmentTransaction fragmentTransaction1 = activity
                .getSupportFragmentManager()
                .beginTransaction();

        if (!fragment.isVisible()) { // fragment not shown yet, add it.
            fragmentTransaction1.replace(id_layout, fragment);
            fragmentTransaction1.addToBackStack(fragment.getClass().getSimpleName());
            fragmentTransaction1.commit();
        }

    }

    /**
     * Codes compared by replaceFragment; of the three, only RIGHT_ANIMATION triggers custom
     * slides.
     */
    public static int LEFT_ANIMATION = 1;
    public static int RIGHT_ANIMATION = 0;
    public static int NO_ANIMATION = 2;

    /**
     * Turns null into an empty string; any other string is returned as it is.
     */
    public static String
    checkNotNull(String string) {
        if (string == null) {
            return "";
        }
        return string;
    }

    /**
     * The two formats FORCED_QR_FORMAT can hold.
     */
    public enum QRForcedFormat {
        ENCRYPTED, NON_ENCRYPTED;
    }
}
