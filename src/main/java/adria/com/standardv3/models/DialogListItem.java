package adria.com.standardv3.models;

/**
 * A row of a selection dialog: its id, its label and whether it is the selected one.
 */
public class DialogListItem {

    public int id;
    public String value;
    public boolean checked;

    public DialogListItem() {
    }

    public DialogListItem(int id, String value, boolean checked) {
        this.id = id;
        this.value = value;
        this.checked = checked;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
