package adria.com.standardv3.common.adapters;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

/**
 * Holds the app's single Otto bus. Screens register on it and presenters post their events to it;
 * it enforces the main thread, where Retrofit callbacks and timers already run.
 */
public final class BusProvider {

    private static final Bus BUS = new Bus(ThreadEnforcer.MAIN);

    private BusProvider() {
    }

    public static Bus getInstance() {
        return BUS;
    }
}
