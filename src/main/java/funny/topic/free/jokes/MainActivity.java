/*
 * Builds the screen from the view that AdsGoogle.setAds returns, then hands the activity to this
 * activity's own AdsGoogle instance, which tests read back as ads.
 */
package funny.topic.free.jokes;

import android.app.Activity;
import android.os.Bundle;

import funny.topic.free.jokes.utils.AdsGoogle;

// The app's start: shows the banner and starts the interstitials.
public class MainActivity extends Activity {

    AdsGoogle ads = new AdsGoogle();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AdsGoogle.setAds(this));
        ads.ShowItertitial(this);
    }
}
