/*
 * Launches MainActivity under Robolectric with the stub ad SDK, which posts each load answer to
 * the main looper, so the main looper is idled before logs or views are checked. The stub fails a
 * load only when the unit ID is empty, so blanking the static AdsGoogle.ID_BANNER forces a banner
 * failure. The interstitial test runs AdsGoogle's timer task by hand and reads its private fields
 * by reflection.
 */
package funny.topic.free.jokes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

import funny.topic.free.jokes.utils.AdsGoogle;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.Timer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    // Starts the app as the launcher does, then runs the main looper.
    private static MainActivity launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static boolean logged(String tag, String msg) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(l -> l.msg.equals(msg));
    }

    /**
     * getDeclaredField searches only the object's runtime class, not its superclasses.
     */
    private static Object field(Object owner, String name) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    @Test
    public void bannerLoads() {
        ViewGroup content = launch().findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof AdView);
        assertTrue(logged("test", "loaded"));
    }

    @Test
    public void bannerWithoutIdFails() {
        PrintStream out = System.out;
        String id = AdsGoogle.ID_BANNER;
        // The failure text is checked on standard output, so output is redirected around the
        // launch, and the static ID_BANNER is put back for later tests.
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        AdsGoogle.ID_BANNER = "";
        launch();
        System.setOut(out);
        AdsGoogle.ID_BANNER = id;
        assertTrue(printed.toString().contains("FAILED TO LOAD:Invalid request"));
    }

    @Test
    public void tickShowsInterstitialUntilClosed() throws Exception {
        AdsGoogle ads = launch().ads;
        // Calls the timer task directly instead of waiting on the Timer, until a message with what
        // 0 is queued on the AdsGoogle handler.
        while (!ads.handler.hasMessages(0)) {
            ads.new mTimer().run();
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(logged("hola", "cargado") && ShadowDialog.getLatestDialog().isShowing());
        // Dismissing the dialog makes the stub InterstitialAd call onAdClosed on its listener.
        ShadowDialog.getLatestDialog().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(false, field(field(field(ads, "mInterstitial"), "listener"), "interActivated"));
        // A new screen cancels this Timer.
        Timer first = (Timer) field(ads, "timer");
        launch();
        // java.util.Timer throws IllegalStateException when a cancelled timer is asked to
        // schedule, which is how the cancel is detected.
        assertThrows(IllegalStateException.class, () -> first.schedule(ads.new mTimer(), 1));
    }
}
