// Stand-in for the vocsy.ads ad library, which no registry serves.
package vocsy.ads;

public class AdsHandler {
    /** Does nothing: the stand-in shows no ads either way. */
    public static void setAdsOn(boolean on) {
    }
}
