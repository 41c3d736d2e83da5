/*
 * Holder for one spinner choice: a long id, a value, an optional code and secondValue, and an
 * isDefault flag. The three constructors set different subsets of fields, and any field a
 * constructor skips keeps its default.
 */
package adria.com.standardv3.models;

public class SpinnerItem {

    public long id;
    public String value;
    public String code;
    public String secondValue;
    public boolean isDefault ;

    /**
     * Leaves id at 0, isDefault false and every string null.
     */
    public SpinnerItem() {

    }

    public String getCode() {
        return code;
    }

    public long getId() {
        return id;
    }
    public String getSecondValue() {
        return secondValue;
    }
    public String getValue() {
        return value;
    }
    public boolean isDefault() {
        return isDefault;
    }

    public void setCode(String code) {
        this.code = code;
    }
    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }
    public void setId(long id) {
        this.id = id;
    }
    public void setSecondValue(String secondValue) {
        this.secondValue = secondValue;
    }
    public void setValue(String value) {
        this.value = value;
    }

    /**
     * code and secondValue stay null.
     */
    public SpinnerItem(long id, String value, boolean isDefault) {
        this.id = id;
        this.value = value;
        this.isDefault = isDefault;
    }

    /**
     * code is not a parameter, so code stays null here as well. Only setCode gives it a value.
     */
    public SpinnerItem(long id, String value, String secondValue, boolean isDefault) {
        this.id = id;
        this.value = value;
        this.code = code;
        this.isDefault = isDefault;
        this.secondValue = secondValue;
    }
}
