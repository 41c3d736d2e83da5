/*
 * Extends the base signing view with showCancelRequest, which the fragment implements by hiding
 * its dialog and showing a toast.
 */
package adria.com.standardv3.opposition.card.sign;

import adria.com.standardv3.common.adriabase.BaseSignView;

public interface SignCardOppositionView extends BaseSignView {

    void showCancelRequest();
}
