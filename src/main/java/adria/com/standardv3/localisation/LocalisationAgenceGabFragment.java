/*
 * Shows agencies on a Google map along with a spinner of city names. onCreateView binds the views,
 * attaches itself to the shared presenter, and then starts three things: the asynchronous map load
 * plus the city request, the Places client, and the autocomplete search box. The presenter answers
 * through showVille and showAgence. Agencies are requested only from onMapReady, after mMap is
 * set, so the marker code always has a map. Each agency marker carries its Agence as its tag, and
 * a marker click uses that tag to open the detail dialog. Both the camera and the position marker
 * come from the most likely current place reported by the Places detection API.
 */
package adria.com.standardv3.localisation;

import adria.com.standardv3.R;
import adria.com.standardv3.common.adriabase.BaseFragment;
import adria.com.standardv3.common.ui.SpinnerAdria;
import adria.com.standardv3.localisation.dialog.DialogDetailAgence;
import adria.com.standardv3.models.SpinnerItem;
import adria.com.standardv3.models.requests.AgenceRQ;
import adria.com.standardv3.models.requests.VilleRQ;
import adria.com.standardv3.models.responses.Agence;
import adria.com.standardv3.models.responses.Ville;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ceryle.segmentedbutton.SegmentedButtonGroup;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.PlaceLikelihood;
import com.google.android.gms.location.places.PlaceLikelihoodBuffer;
import com.google.android.gms.location.places.Places;
import com.google.android.gms.location.places.ui.PlaceSelectionListener;
import com.google.android.gms.location.places.ui.SupportPlaceAutocompleteFragment;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.ErrorReporter;

public class LocalisationAgenceGabFragment extends BaseFragment
        implements OnMapReadyCallback,
        GoogleApiClient.OnConnectionFailedListener, GoogleMap.OnMarkerClickListener, LocalisationAgenceGabView {

    @BindView(R.id.seg_map)
    public SegmentedButtonGroup segMap;

    @BindView(R.id.spinner_nom_ville)
    public SpinnerAdria spinnerNomVille;

    public GoogleMap mMap;
    public ProgressDialog progressDialog;
    public GoogleApiClient mGoogleApiClient;
    /**
     * Agencies from the latest showAgence call, split by region: agences1 for region 1, agences2
     * for region 2, and agences3 for every other region value.
     */
    public List<Agence> listAgence = new ArrayList<>();
    public List<Agence> agences1, agences2, agences3;
    public String typeAgence = "agence";

    /**
     * City names as they accumulate from showVille. This list is created once in initValues, so
     * later calls append to it rather than replace it.
     */
    public List<String> listVille;
    public LocalisationAgenceGabPresenter presenter;

    public AgenceRQ agenceRQ;
    public VilleRQ villeRQ;

    public LocalisationAgenceGabFragment() {
        // Required empty public constructor
    }

    public static LocalisationAgenceGabFragment newInstance() {
        LocalisationAgenceGabFragment fragment = new LocalisationAgenceGabFragment();
        // Arguments are set to an empty bundle; no values are passed in.
        fragment.setArguments(new Bundle());

        return fragment;
    }

    @Override
    public String getTitle() {
        return getString(R.string.title_localisation);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_map_localisation, container, false);

        ButterKnife.bind(this, view);

        presenter = LocalisationAgenceGabPresenter.getLocalisationInstance();
        // The presenter is a shared singleton, so binding here makes this fragment the view that
        // receives its callbacks.
        presenter.bind(this);

        progressDialog = new ProgressDialog(getContext(), R.style.AppCompatAlertDialogStyle);
        progressDialog.setMessage(getString(R.string.chargement_en_cours));

        initValues();
        initMapClient();
        initAutoCompletePlaces();

        return view;
    }

    public void initValues() {
        ((SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map))
        .getMapAsync(this);

        listVille = new ArrayList<>();

        agenceRQ = new AgenceRQ();
        villeRQ = new VilleRQ();

        // The city request starts right away, independent of the map, while agencies wait for the
        // map.
        getListVille();
    }

    public void getListVille() {
        presenter.loadVilles(villeRQ);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showErrorMessage(Throwable throwable, int tag) {
        ErrorReporter.report(this, throwable, tag);
    }

    @Override
    public void showError(String message) {
        progressDialog.dismiss();
    }

    @Override
    public void showVille(List<Ville> listVille) {
        // Names are appended, so the spinner content grows with every call.
        for (Ville ville : listVille) {
            this.listVille.add(ville.getNom());
        }

        List<SpinnerItem> list = new ArrayList<>();

        // Spinner ids are 1-based and only the first item gets true as its flag. For names [A, B]
        // the items are (1, A, true) and (2, B, false). Items are built from all of
        // this.listVille, including names kept from earlier calls.
        for (int a = 1; a <= this.listVille.size(); a++) {
            if (a == 1) {
                list.add(new SpinnerItem(a, this.listVille.get(a - 1), true));
            } else {
                list.add(new SpinnerItem(a, this.listVille.get(a - 1), false));
            }
        }

        spinnerNomVille.setItems(list);
    }

    @Override
    public void showAgence(List<Agence> listAgence) {
        // Fresh lists on each call, so a new response replaces the previous split rather than
        // adding to it.
        agences1 = new ArrayList<>();
        agences2 = new ArrayList<>();
        agences3 = new ArrayList<>();

        for (Agence agence : listAgence) {
            if (agence.getRegion() == 1) {
                agences1.add(agence);
            } else if (agence.getRegion() == 2) {
                agences2.add(agence);
            } else {
                agences3.add(agence);
            }
        }

        addAgenceMarkers();
    }

    public void initMapClient() {
        mGoogleApiClient = new GoogleApiClient
                .Builder(getContext())
                .enableAutoManage(getActivity(), this)
                .addApi(Places.GEO_DATA_API)
                .addApi(Places.PLACE_DETECTION_API)
                .build();
    }

    public void initAutoCompletePlaces() {
        SupportPlaceAutocompleteFragment autocompleteFragment = (SupportPlaceAutocompleteFragment)
                getChildFragmentManager().findFragmentById(R.id.place_autocomplete_fragment);

        autocompleteFragment.setOnPlaceSelectedListener(new PlaceSelectionListener() {
            @Override
            public void onPlaceSelected(Place place) {
                // The camera jumps to the chosen place and zooms to level 10. No marker is added.
                goToPlaceMaps(place.getLatLng());
            }

            @Override
            public void onError(Status status) {

            }
        });
    }

    @OnClick(R.id.action_my_position)
    public void onClickMyPosition() {
        goToMyPosition();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        mMap.setOnMarkerClickListener(this);

        LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        // Continues only if at least one of fine or coarse location is granted. Without either
        // permission, the method returns before centring on the user and before requesting
        // agencies.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        // goToMyPosition also checks for fine location, so with only coarse permission the
        // position step is skipped but agencies still load.
        goToMyPosition();

        presenter.loadAgence(agenceRQ);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        Agence agence = (Agence) marker.getTag();

        if (agence != null) {
            // Agency markers always have a non-null tag, and the position marker's tag is null, so
            // only agency markers open the dialog.
            new DialogDetailAgence(getContext(), agence).show();
        }

        // Returning false lets the map run its default marker behaviour as well, which moves the
        // camera to the marker and shows its info window.
        return false;
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        if (grantResults.length > 0) {
            int permission = grantResults[0];
        }
    }

    public void goToPlaceMaps(LatLng latLng) {
        // The camera moves instantly to the point, then animates the zoom to level 10.
        mMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
        mMap.animateCamera(CameraUpdateFactory.zoomTo(10));
    }

    @SuppressWarnings("MissingPermission")
    public void goToMyPosition() {
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        // A null filter asks for all candidate places near the device.
        PendingResult<PlaceLikelihoodBuffer> placeResult = Places.PlaceDetectionApi
                .getCurrentPlace(mGoogleApiClient, null);

        // Showing the most likely current place in Google Map
        placeResult.setResultCallback(new ResultCallback<PlaceLikelihoodBuffer>() {
            @Override
            public void onResult(PlaceLikelihoodBuffer likelyPlaces) {
                // The loop tracks the index of the highest likelihood. A later place replaces the
                // current best only if its likelihood is strictly greater, so ties keep the
                // earlier one. For likelihoods 0.2, 0.7 and 0.7, k ends at 1. If every likelihood
                // is 0, k stays 0.
                int index = 0;

                Iterator<PlaceLikelihood> iterator = likelyPlaces.iterator();
                int k = 0;
                float maxLikeliHood = 0;

                while (iterator.hasNext()) {
                    PlaceLikelihood placeLikelihood = iterator.next();

                    if (placeLikelihood.getLikelihood() > maxLikeliHood) {
                        maxLikeliHood = placeLikelihood.getLikelihood();
                        k = index;
                    }

                    index++;
                }

                // If the buffer is empty it is released and nothing is shown. Otherwise it is
                // released after use. It is read before release because released buffer contents
                // must not be accessed.
                if (index == 0) {
                    likelyPlaces.release();
                    return;
                }

                goToPlaceMaps(likelyPlaces.get(k).getPlace().getLatLng());

                addMarkerMyPosition(likelyPlaces.get(k).getPlace().getLatLng());

                likelyPlaces.release();
            }
        });
    }

    public void addAgenceMarkers() {
        for (Agence agence : agences1) {
            // Markers are drawn only for agences1; agencies in the other region lists get no
            // marker.
            addMarker(new LatLng(Double.valueOf(agence.getLat()), Double.valueOf(agence.getLon())), agence);
        }
    }

    public void addMarker(LatLng latLng, Agence agence) {
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_black));

        Marker marker = mMap.addMarker(markerOptions);

        // A null agency still gets an empty Agence as its tag, so clicking the marker opens a
        // dialog instead of being ignored.
        if (agence != null) {
            marker.setTag(agence);
        } else {
            marker.setTag(new Agence());
        }
    }

    public void addMarkerMyPosition(LatLng latLng) {
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);

        Marker marker = mMap.addMarker(markerOptions);

        // A null tag marks this as the user's position, which onMarkerClick ignores.
        marker.setTag(null);

        // One second later the camera animates to zoom 12 on the same point, following the zoom 10
        // that goToPlaceMaps starts just before this call.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng,12F));
            }
        }, 1000);
    }
}
