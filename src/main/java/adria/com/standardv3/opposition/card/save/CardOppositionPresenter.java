/*
 * Adds the list of opposition reasons to the shared save presenter. bind starts a download, a
 * successful response stores the list, and the fragment reads it through getMotifs and
 * getMotifByTag.
 */
package adria.com.standardv3.opposition.card.save;

import adria.com.standardv3.common.adriabase.BaseSavePresenter;
import adria.com.standardv3.common.net.ApiManager;
import adria.com.standardv3.models.responses.MotifOpposition;
import adria.com.standardv3.models.responses.MotifOppositionListRS;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CardOppositionPresenter extends BaseSavePresenter<CardOppositionView> {
	
	/**
	 * Null until the first successful download; a failed or unsuccessful call leaves it unchanged.
	 */
	public List<MotifOpposition> motifs;
	
	public MotifOpposition getMotifByTag(String tag) {
		// Linear search by label: the first matching reason is returned, and null when no label
		// matches.
		for (MotifOpposition motif : motifs) {
			if (motif.getLibelle().equals(tag))
				return motif;
		}
		
		return null;
	}
	
	public List<MotifOpposition> getMotifs() {
		return motifs;
	}
	
	public void loadMotifs() {
		ApiManager.getInstance().getMotifsCardOpposition().enqueue(new Callback<MotifOppositionListRS>() {
			@Override
			public void onResponse(Call<MotifOppositionListRS> call, Response<MotifOppositionListRS> response) {
				if (response.isSuccessful()) {
					CardOppositionPresenter.this.motifs = response.body().getMotifOpposition();
				}
			}

			@Override
			public void onFailure(Call<MotifOppositionListRS> call, Throwable t) {

			}
		});
	}

	@Override
	public void bind(CardOppositionView view) {
		super.bind(view);
		// Each bind starts a fresh download after the base binding.
		loadMotifs();
	}

}
