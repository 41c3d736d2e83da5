/*
 * Pack screen view contract; it adds no methods to its base view interface.
 */
package adria.com.standardv3.entrybankingrelationship.accountfirsttime.packs;

import adria.com.standardv3.common.adriabase.AdriaBaseView;

public interface PackView extends AdriaBaseView {
}
