// Stand-in for Firebase's FirebaseInstanceId (com.google.firebase.iid), a library no registry here
// serves for the support library (firebase-iid 19+ needs AndroidX): the app instance's token,
// made here once, as a random UUID, and kept for the life of the process. The answer comes as a
// real completed Task (play-services-tasks), so listeners run on the main thread.
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseInstanceId {

    private static FirebaseInstanceId instance;

    private final String token = UUID.randomUUID().toString();

    private FirebaseInstanceId() {
    }

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    public Task<InstanceIdResult> getInstanceId() {
        return Tasks.forResult((InstanceIdResult) new InstanceIdResult() {
            @Override
            public String getToken() {
                return token;
            }
        });
    }
}
