package adria.com.standardv3.opposition.wallet.save;

import adria.com.standardv3.common.adriabase.BaseSavePresenter;
import adria.com.standardv3.common.net.ApiManager;
import adria.com.standardv3.models.responses.MotifOppositionWalletRS;
import adria.com.standardv3.models.responses.OppositionWalletListItem;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads and holds the wallet opposition reasons for the view.
 */
public class WalletOppositionPresenter extends BaseSavePresenter<WalletOppositionView> {

    /**
     * Stays null until the first successful load; a failed or unsuccessful response leaves it
     * unchanged.
     */
    public List<OppositionWalletListItem> motifs;

    /**
     * Returns the first reason whose label equals the tag, or null when none matches; needs motifs
     * already loaded.
     */
    public OppositionWalletListItem getMotifByTag(String tag) {
        for (OppositionWalletListItem motif : motifs) {
            if (motif.getLibelle().equals(tag))
                return motif;
        }

        return null;
    }

    public List<OppositionWalletListItem> getMotifs() {
        return motifs;
    }

    public void loadMotifs() {
        ApiManager.getInstance().getMotifsWalletOpposition().enqueue(new Callback<MotifOppositionWalletRS>() {
            @Override
            public void onResponse(Call<MotifOppositionWalletRS> call, Response<MotifOppositionWalletRS> response) {
                if (response.isSuccessful() && response.body() != null) {
                    WalletOppositionPresenter.this.motifs = response.body().getMotifs();
                }
            }

            @Override
            public void onFailure(Call<MotifOppositionWalletRS> call, Throwable t) {

            }
        });
    }

    @Override
    public void bind(WalletOppositionView view) {
        super.bind(view);
        // Each bind starts a fresh reason load.
        loadMotifs();
    }

}
