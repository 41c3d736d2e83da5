/*
 * Three spinner tags with int codes 1 to 3, returned boxed as Integer by getValue.
 */
package adria.com.standardv3.common.enums;

public enum SpinnerTag {
    CLIENT(1), COMPTE(2), VILLE(3);

    public int value;

    SpinnerTag(int value) {
        this.value = value;
    }

    public Integer getValue() {
        return value;
    }
}
