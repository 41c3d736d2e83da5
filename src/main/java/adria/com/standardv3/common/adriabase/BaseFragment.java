package adria.com.standardv3.common.adriabase;

import adria.com.standardv3.R;
import adria.com.standardv3.home.MainActivity;

import android.support.v4.app.Fragment;

/**
 * On tablet landscape, shows the fragment title in the host activity when it is a MainActivity.
 */
public abstract class BaseFragment extends Fragment {


    @Override
    public void onResume() {
        super.onResume();
        if (getResources().getBoolean(R.bool.is_tablet_landscape) && isApplyTitle()
                && getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).setTitleForTabletMode(getTitle());
        }

    }

    /**
     * Subclasses override this to give a title; the default is empty.
     */
    public String getTitle(){
        return "";
    }

    public boolean isApplyTitle() {
        return true;
    }
}
