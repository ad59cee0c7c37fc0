// Stand-in for the vocsy.ads ad library, which no registry serves.
package vocsy.ads;

public interface CustomAdsListener {
    /** Called when the ad is over, or was never shown. */
    void onFinish();
}
