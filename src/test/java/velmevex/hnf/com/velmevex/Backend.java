package velmevex.hnf.com.velmevex;

import android.os.Looper;

import org.robolectric.Robolectric;

import backend.ChannelBackend;
import velmevex.hnf.com.velmevex.helper.AppConstant;
import velmevex.hnf.com.velmevex.navigationalDrawer.FragmentMainActivity;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The tests' side of the backend stand-in: starts it once for the sandbox, points the app at it,
 * and waits for Volley's answers on the main looper.
 */
public class Backend {

    private static ChannelBackend backend;

    public static ChannelBackend start() throws Exception {
        if (backend == null) {
            backend = new ChannelBackend(0, "stubs/channel.json");
        }
        AppConstant.channelDataUrl = backend.url(ChannelBackend.CHANNEL_DATA);
        AppConstant.signUpUrl = backend.url(ChannelBackend.USER_REGISTERED);
        return backend;
    }

    /** Idles the main looper until the condition holds; fails after ten seconds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Opens the main screen on a first launch and waits until the channel data has filled it. */
    public static FragmentMainActivity mainScreen() throws Exception {
        start();
        FragmentMainActivity.mProgramsSubCategory.clear();
        FragmentMainActivity.mLeftMenuList.clear();
        FragmentMainActivity activity = Robolectric.buildActivity(FragmentMainActivity.class).setup().get();
        waitFor(() -> !FragmentMainActivity.mLeftMenuList.isEmpty());
        return activity;
    }
}
