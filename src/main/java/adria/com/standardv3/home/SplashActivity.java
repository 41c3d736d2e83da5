/*
 * Shows a splash screen with a rotating image, then after two seconds hands over to login through
 * ActivitySwitcherHelper. onCreate fixes the orientation, goes full screen, registers itself with
 * AdriaApp and posts the delayed switch. onDestroy cancels that switch if it is still pending.
 */
package adria.com.standardv3.home;

import adria.com.standardv3.R;
import adria.com.standardv3.common.services.ActivitySwitcherHelper;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

/**
 * SplashActivity : è appena la attività che rappresenta lo splah screen.
 */
public class SplashActivity extends AppCompatActivity {

    /**
     * Created when the activity is constructed on the main thread, so posted runnables run on the
     * main looper.
     */
    public Handler handler = new Handler();
    public Runnable runnable;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Bloccare l'orientamento schermo
        if (!getResources().getBoolean(R.bool.is_tablet)) {
            // The is_tablet boolean resource chooses portrait on phones and landscape on tablets.
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        setContentView(R.layout.activity_splash);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        /*
         * Setting the current AppCompatActivity.
         */
        AdriaApp.getInstance().setCurrentActivity(this);

        runnable = new Runnable() {
            @Override
            public void run() {
                // Activity transition
                ActivitySwitcherHelper.goToLogin();
            }
        };
        // The delay is 2000 milliseconds from onCreate; after it the runnable opens login, unless
        // onDestroy has removed it first.
        handler.postDelayed(runnable, 2000); // 2 seconds

        ImageView img = findViewById(R.id.imageView4);
        Animation animationRotate = AnimationUtils.loadAnimation(this, R.anim.rotate_around_center_point);
        img.startAnimation(animationRotate);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the pending runnable means that leaving the splash before two seconds pass does
        // not open login afterwards.
        handler.removeCallbacks(runnable);
    }
}
