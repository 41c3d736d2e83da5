/*
 * Application subclass that wires process-wide services at startup and holds shared UI state for
 * other classes. onCreate stores itself in the static adriaApp, builds the Dagger component from
 * an AdriaModule bound to this instance, turns on Stetho and Crashlytics, and then asks the
 * ApiManager singleton to build its HTTP client. Other code reaches the object through getInstance
 * to read the component, the current and previous activity, and the session-expired flag.
 */
package adria.com.standardv3.home;

import adria.com.standardv3.common.net.ApiManager;
import adria.com.standardv3.di.AdriaComponent;
import adria.com.standardv3.di.AdriaModule;
import adria.com.standardv3.di.DaggerAdriaComponent;

import android.app.Application;
import android.support.v7.app.AppCompatActivity;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.core.CrashlyticsCore;
import com.facebook.stetho.Stetho;

import io.fabric.sdk.android.Fabric;

public class AdriaApp extends Application{


    public AppCompatActivity currentActivity, previousActivity;

    public boolean isSessionExpired;
    public AdriaComponent adriaComponent;
    public static AdriaApp adriaApp;

    public static AdriaApp getInstance(){
        if (adriaApp == null)
            adriaApp = new AdriaApp();

        return adriaApp;
    }

    public AdriaComponent getAdriaComponent() {
        return adriaComponent;
    }

    /**
     * Getter and setter methods
     */
    public AppCompatActivity getCurrentActivity() {
        return currentActivity;
    }

    public AppCompatActivity getPreviousActivity() {
        return previousActivity;
    }

    public boolean isSessionExpired() {
        return isSessionExpired;
    }

    /**
     * The old current activity moves into previous before it is replaced, so setting A and then B
     * leaves current B and previous A. On the first call previous is left as it was, because there
     * is no current activity to move.
     */
    public void setCurrentActivity(AppCompatActivity currentActivity) {
        if (this.currentActivity!=null)
            this.previousActivity = this.currentActivity;

        this.currentActivity = currentActivity;
    }

    public void setPreviousActivity(AppCompatActivity previousActivity) {
        this.previousActivity = previousActivity;
    }

    public void setSessionExpired(boolean sessionExpired) {
        isSessionExpired = sessionExpired;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        
        // Initialize stetho for debugging with chrome
        Stetho.initializeWithDefaults(this);
        
        // Initialize adria injector to reach all injectable components
        adriaApp = this;
        // The static instance is assigned before the component is built, so getInstance returns
        // this object from here on in onCreate.
        adriaComponent  = DaggerAdriaComponent.builder()
                .adriaModule(new AdriaModule(this))
                .build();

        // Initialize crashlytics for errors and exceptions
        Fabric.with(this, new Crashlytics.Builder()
                .core(new CrashlyticsCore.Builder()
                        .disabled(false).build())
                .build());

        ApiManager.getInstance().buildHttpClient();

    }
}
