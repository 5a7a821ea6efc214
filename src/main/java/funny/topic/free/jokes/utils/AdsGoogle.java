/*
 * Shows Google AdMob ads in two ways: a static factory builds a banner view and starts loading it,
 * and a repeating Timer sometimes triggers an interstitial. Each Timer tick runs on a background
 * thread and may post a message to the Handler. The Handler passes that work to the thread whose
 * Looper it was built on, where admobIntr loads the interstitial and shows it once loaded. The
 * Timer is static, so all instances share it. admobIntr uses the Context saved by ShowItertitial,
 * so ShowItertitial must be called first.
 */
package funny.topic.free.jokes.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class AdsGoogle {

    /**
     * Milliseconds between ticks after the first, so 100000 ms is 100 seconds. It is static and
     * not final, so a new value only applies to Timers scheduled after the change.
     */
    public static int PERIOD_INTERSITIAL = 100000;

    // ADS IDs
    public static String ID_BANNER = "ca-app-pub-0000000000000000/0000000000";
    public static String ID_INTERSITIAL = "ca-app-pub-0000000000000000/1111111111";
    private Context cnt;
    private static Timer timer;

    InterstitialAd mInterstitial;

    // On each tick, asks for an interstitial with a chance of about 60%.
    public class mTimer extends TimerTask {
        @Override
        public void run() {
            Random rn = new Random();
            if (rn.nextInt(1001) > 400)
                handler.sendEmptyMessage(0);
        }
    }

    /**
     * Built with no Looper argument, so it binds to the thread that constructs this AdsGoogle,
     * which is normally the UI thread.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Log.w("admob", "lanzar Admob");
            admobIntr();
            super.handleMessage(msg);
        }
    };

    /**
     * Any exception while scheduling is swallowed, which leaves no Timer running and no error
     * shown.
     */
    public void ShowItertitial(Context cn) {
        try {
            cnt = cn;
            // A new screen's call cancels the last Timer.
            if (timer != null)
                timer.cancel();
            timer = new Timer();
            // The first tick comes after 1000*60*2 = 120000 ms (2 minutes), then one every
            // PERIOD_INTERSITIAL ms.
            timer.schedule(new mTimer(), 1000 * 60 * 2, PERIOD_INTERSITIAL);
        } catch (Exception ex) {
        }
    }

    /**
     * Returns at once while the ad loads in the background; the caller still has to add the view
     * to a layout.
     */
    public static AdView setAds(Context cn) {
        AdView adView = new AdView(cn);
        Log.i("test", "ads");
        adView.setAdUnitId(ID_BANNER);
        adView.setAdSize(AdSize.BANNER);
        // Create an ad request. Check logcat output for the hashed device ID to
        // get test ads on a physical device. e.g.
        // "Use AdRequest.Builder.addTestDevice("ABCDE0123") to get test ads on this device."
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR) // Emulator
                .addTestDevice("xxx")
                .build();
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                Log.i("test", "loaded");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.i("test", "onAdFailedToLoad");
                String errorReason = "";
                // An error code not listed below leaves errorReason empty in the printed message.
                switch (errorCode) {
                    case AdRequest.ERROR_CODE_INTERNAL_ERROR:
                        errorReason = "Internal error";
                        break;
                    case AdRequest.ERROR_CODE_INVALID_REQUEST:
                        errorReason = "Invalid request";
                        break;
                    case AdRequest.ERROR_CODE_NETWORK_ERROR:
                        errorReason = "Network Error";
                        break;
                    case AdRequest.ERROR_CODE_NO_FILL:
                        errorReason = "No fill";
                        break;
                }
                System.out.println("FAILED TO LOAD:" + errorReason);
            }
        });
        // Start loading the ad in the background.
        adView.loadAd(adRequest);
        return adView;
    }

    /**
     * Each call creates a new InterstitialAd and replaces mInterstitial, so the listener's show()
     * call acts on the latest instance.
     */
    public void admobIntr() {
        mInterstitial = new InterstitialAd(cnt);
        mInterstitial.setAdUnitId(ID_INTERSITIAL);

        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitial.loadAd(adRequest);
        mInterstitial.setAdListener(new AdListener() {
            // Belongs to this listener only. It stops a second onAdLoaded from calling show()
            // again until onAdClosed resets it.
            private boolean interActivated;

            @Override
            public void onAdClosed() {
                interActivated = false;
                super.onAdClosed();
            }

            @Override
            public void onAdLoaded() {
                Log.w("hola", "cargado");
                if (!interActivated) {
                    interActivated = true;
                    mInterstitial.show();
                }
                super.onAdLoaded();
            }

        });
    }
}
