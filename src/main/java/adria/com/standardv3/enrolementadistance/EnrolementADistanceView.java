/*
 * Callbacks through which the remote enrollment presenter delivers its reference lists and
 * subscription outcomes; the two lists in getTypePieceIdentites are index-aligned.
 */
package adria.com.standardv3.enrolementadistance;

import adria.com.standardv3.common.adriabase.AdriaBaseView;
import adria.com.standardv3.models.responses.RemoteEnrollementSubscribeRS;

import java.util.ArrayList;

public interface EnrolementADistanceView extends AdriaBaseView {

	void getTypePieceIdentites(ArrayList<String> ListLibellePieceIdentite, ArrayList<String> ListCodeeTypePieceIdentites);
	void getOffreCommerciale(ArrayList<String> ListOffreCommerciale);
	void onSubscribeSuccess(String userName);
	void onRemoteEnrollmentSuccess();
	/**
	 * The argument is the raw response body, which is null for a non-2xx response.
	 */
	void onSubscribeFailed(RemoteEnrollementSubscribeRS remoteEnrollementSubscribeRS);

}
