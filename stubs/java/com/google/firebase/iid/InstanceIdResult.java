// Stand-in for Firebase's InstanceIdResult (com.google.firebase.iid), a library no registry here
// serves for the support library: the token of this app's instance.
package com.google.firebase.iid;

public interface InstanceIdResult {

    String getToken();
}
