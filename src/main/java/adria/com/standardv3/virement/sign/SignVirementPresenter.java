/*
 * Transfer sign presenter: the base signing behaviour plus cancelling a tracked Call, which does
 * nothing while currentRequest is null.
 */
package adria.com.standardv3.virement.sign;

import adria.com.standardv3.common.adriabase.BaseSignPresenter;

import retrofit2.Call;

public class SignVirementPresenter extends BaseSignPresenter<SignVirementView>{

    public Call currentRequest;

    public void cancelCurrentRequest(){
        if(null != currentRequest){
            currentRequest.cancel();
        }
    }
}
