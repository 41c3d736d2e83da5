package unnamed;

import adria.com.standardv3.R;
import adria.com.standardv3.billpayment.favoris.FavBillFragment;
import adria.com.standardv3.common.adriabase.AdriaBaseView;
import adria.com.standardv3.common.exceptions.EmptyListException;
import adria.com.standardv3.enrolementadistance.EnrolementADistanceFragment;
import adria.com.standardv3.home.AdriaApp;
import adria.com.standardv3.reclamation.GestionReclamationFragment;

import java.io.IOException;

import timber.log.Timber;

/**
 * Shows the error of a failed call on the view that made it. The views' showErrorMessage(t, code)
 * hand their error here; it is turned into a message for the view's showError, which ends the
 * view's loading state and displays the message. (It never calls showErrorMessage back.)
 * The code identifies the failed request to the view; the message depends only on the error:
 * an empty list, an unreachable server, or any other failure.
 * The screens whose showLoading hands their loading state here get it shown on their own views:
 * the favourites list its loading view alone, the forms their progress dialog.
 */
public class ErrorReporter {

    public static void report(AdriaBaseView view, Throwable error, int code) {
        Timber.w(error, "Request %d failed", code);
        view.showError(AdriaApp.getInstance().getString(messageOf(error)));
    }

    public static void reportError(AdriaBaseView view, Throwable error, int code) {
        report(view, error, code);
    }

    public static void showErrorMessage(AdriaBaseView view, Throwable error, int code) {
        report(view, error, code);
    }

    public static void handleError(AdriaBaseView view, Throwable error, int code) {
        report(view, error, code);
    }

    public static void report(FavBillFragment view) {
        view.showLoadingView();
    }

    public static void showLoadingState(EnrolementADistanceFragment view) {
        view.progressDialog.show();
    }

    public static void showLoading(GestionReclamationFragment view) {
        view.progressDialog.show();
    }

    private static int messageOf(Throwable error) {
        if (error instanceof EmptyListException)
            return R.string.aucun_resultat_trouve;
        for (Throwable cause = error; cause != null; cause = cause.getCause())
            if (cause instanceof IOException)
                return R.string.probleme_cnx_serveur;
        return R.string.error_message;
    }
}
