/*
 * Plain mutable holder of per-ad fields. Both constructors leave every field at its default value.
 */
package app.ads.load;

public class AdStatusRecord {
    public String transId;
    public String placementId;
    public double ecpm;
    public boolean clicked;
    public boolean rewarded;
    public int networkFirmId;
    public int watchSeconds;

    public AdStatusRecord() {}

    public AdStatusRecord(String text) {}
}
