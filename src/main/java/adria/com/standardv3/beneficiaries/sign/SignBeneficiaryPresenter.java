/*
 * Adds to the base sign presenter a way to abort the in-flight Retrofit call held in
 * currentRequest, if there is one.
 */
package adria.com.standardv3.beneficiaries.sign;

import adria.com.standardv3.common.adriabase.BaseSignPresenter;

import retrofit2.Call;

public class SignBeneficiaryPresenter extends BaseSignPresenter<SignBeneficiaryView> {

    public Call currentRequest;


    public void cancelCurrentRequest(){
        if(currentRequest != null){
            currentRequest.cancel();
        }
    }

}
