/*
 * Sign presenter that adds a way to cancel the Call held in currentRequest; with none held,
 * nothing happens.
 */
package adria.com.standardv3.bankcheck.sign;

import adria.com.standardv3.common.adriabase.BaseSignPresenter;

import retrofit2.Call;

public class SignBankCheckPresenter extends BaseSignPresenter<SignBankCheckView> {
    public Call currentRequest;

    public void cancelCurrentRequest(){
        if(currentRequest != null){
          currentRequest.cancel();
        }
    }
}
