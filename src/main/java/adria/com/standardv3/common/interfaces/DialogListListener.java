/*
 * Listener told which DialogListItem was picked, along with the list's PopupType, or that the list
 * was cancelled.
 */
package adria.com.standardv3.common.interfaces;

import adria.com.standardv3.common.enums.PopupType;
import adria.com.standardv3.models.DialogListItem;

public interface DialogListListener {
    void onSelectItemList(DialogListItem compte, PopupType popupType);

    void onCancelDailogList();
}
