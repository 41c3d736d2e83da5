/*
 * Operation codes held as strings, each equal to its constant's name except VIDE, which holds an
 * empty string.
 */
package adria.com.standardv3.common.enums;

public enum TaskOperation {
    TP2P("TP2P"),RGAB("RGAB"),OW("OW"),DPF("DPF"),VIDE(""),PP2P("PP2P"),DRT("DRT");

    public String value;

    TaskOperation(String value){
        this.value=value;
    }
    public String getValue(){return value;}
}
