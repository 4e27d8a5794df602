package app.ads.load;

/**
 * Plain status data holder; every field starts at its Java default.
 */
public class AdStatusRecord {
    public String title;
    public String url;
    public double ratio;
    public boolean visible;
    public boolean enabled;
    public int width;
    public int height;

    public AdStatusRecord() {}

    /**
     * The text argument is ignored; this gives the same result as the empty constructor.
     */
    public AdStatusRecord(String text) {}
}
