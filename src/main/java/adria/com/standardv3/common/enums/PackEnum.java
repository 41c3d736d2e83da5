/*
 * Three pack constants, each with an int code that getValue returns boxed as an Integer.
 */
package adria.com.standardv3.common.enums;

public enum PackEnum {
    PACK1(1), PACK2(2), PACK3(3);
    public int value;

    PackEnum(int value) {
        this.value = value;
    }

    public Integer getValue() {
        return value;
    }

}
