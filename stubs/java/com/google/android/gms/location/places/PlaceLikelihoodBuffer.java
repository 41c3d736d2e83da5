// Stand-in for Google Places' PlaceLikelihoodBuffer (com.google.android.gms.location.places;
// play-services-places is not served here): the answer to a current-place request, the places
// where the device may be, with the request's status.
package com.google.android.gms.location.places;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PlaceLikelihoodBuffer implements Result, Iterable<PlaceLikelihood> {

    private final Status status;
    private final List<PlaceLikelihood> likelihoods;

    PlaceLikelihoodBuffer(Status status, List<PlaceLikelihood> likelihoods) {
        this.status = status;
        this.likelihoods = new ArrayList<>(likelihoods);
    }

    @Override
    public Status getStatus() {
        return status;
    }

    @Override
    public Iterator<PlaceLikelihood> iterator() {
        return likelihoods.iterator();
    }

    public PlaceLikelihood get(int index) {
        return likelihoods.get(index);
    }

    /** Frees the buffer: it is empty afterwards. */
    public void release() {
        likelihoods.clear();
    }
}
