// Stand-in for the host game framework's carrier billing kinds (zygame.ipk, not in this repository).
package zygame.ipk.pay;

public enum PaySupport {
    NONE, CMCC, UNICOM, TELECOM
}
