/*
 * Ties the card opposition screen to the generic save view contract for SaveCardOppositionRQ.
 */
package adria.com.standardv3.opposition.card.save;

import adria.com.standardv3.common.adriabase.BaseSaveView;
import adria.com.standardv3.models.requests.SaveCardOppositionRQ;

public interface CardOppositionView extends BaseSaveView<SaveCardOppositionRQ> {}
