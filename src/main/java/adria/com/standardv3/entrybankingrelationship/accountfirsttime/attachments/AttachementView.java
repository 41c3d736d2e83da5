/*
 * Callback for the attachment upload; the shown presenter only calls onSuccess with 200.
 */
package adria.com.standardv3.entrybankingrelationship.accountfirsttime.attachments;

import adria.com.standardv3.common.adriabase.AdriaBaseView;

public interface AttachementView  extends AdriaBaseView {
   void onSuccess(int code);

}
