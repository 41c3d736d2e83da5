/*
 * Fragment base whose onTaskSaved posts a TaskEvent flagged as saved on the shared bus for
 * subscribers.
 */
package adria.com.standardv3.common.adriabase;

import adria.com.standardv3.common.adapters.BusProvider;
import adria.com.standardv3.common.events.TaskEvent;

public abstract class BaseSaveFragment extends BaseFragment{

    public void onTaskSaved(){
        TaskEvent event = new TaskEvent();
        event.setSaved(true);
        BusProvider.getInstance().post(event);

    }


}
