// Stand-in for the vocsy.ads ad library, which no registry serves: it loads and shows no ads.
package vocsy.ads;

import android.app.Activity;
import android.widget.LinearLayout;

public class GoogleAds {
    private static final GoogleAds INSTANCE = new GoogleAds();

    public static GoogleAds getInstance() {
        return INSTANCE;
    }

    /** Shows no banner: the layout stays empty. */
    public void admobBanner(Activity activity, LinearLayout layout) {
    }

    /** Shows no native ad: the layout stays empty. */
    public void addNativeView(Activity activity, LinearLayout layout) {
    }

    /** Shows no interstitial and hands on to the listener at once. */
    public void showCounterInterstitialAd(Activity activity, CustomAdsListener listener) {
        listener.onFinish();
    }
}
