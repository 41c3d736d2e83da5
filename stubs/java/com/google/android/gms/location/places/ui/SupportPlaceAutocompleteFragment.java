// Stand-in for Google Places' SupportPlaceAutocompleteFragment (com.google.android.gms.location.places.ui;
// play-services-places is not served here): the place search box. This stand-in knows no place:
// it shows an empty view and keeps its listener, which no pick ever reaches.
package com.google.android.gms.location.places.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SupportPlaceAutocompleteFragment extends Fragment {

    private PlaceSelectionListener listener;

    public SupportPlaceAutocompleteFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    public void setOnPlaceSelectedListener(PlaceSelectionListener listener) {
        this.listener = listener;
    }
}
