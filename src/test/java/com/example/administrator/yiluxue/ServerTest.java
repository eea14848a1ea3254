/*
 * Each test gets its own server, started before and stopped after it. Because the server reads
 * data.json afresh on start, changes a test makes through server.state() or training() never reach
 * the next test. The helpers wait on the main looper, click past the 300 ms throttle, rebuild
 * fragment views, and look up trainings in the live state.
 */
package com.example.administrator.yiluxue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.example.administrator.yiluxue.utils.PreferenceUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubserver.StubServer;

/**
 * Starts the stub server on a free port, points the app at it through the proxy setting and signs
 * its user in, as the app's sign-in would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {

    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port; port() reports the one actually bound.
        server = StubServer.start(0);
        // The proxy properties send the app's plain HTTP requests to the server whatever host the
        // app names, and the server answers by path alone.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        JsonObject user = server.user();
        PreferenceUtils preferences = PreferenceUtils.getInstance(RuntimeEnvironment.getApplication());
        // The server's user is stored under uid, guid and loginStr, so requests carry the uid and
        // guid that the server compares with its user.
        preferences.putString("uid", user.get("i_id").getAsString());
        preferences.putString("guid", user.get("guid").getAsString());
        preferences.putString("loginStr", user.toString());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Idles the main looper, where xUtils delivers its callbacks, until done (10 s at most). */
    protected static void await(BooleanSupplier done) throws InterruptedException {
        // The condition is tested after every idle, so one that already holds returns after a
        // single idle; the 20 ms sleeps give the network threads time to answer.
        long deadline = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
        }
    }

    /** xUtils drops a click that comes within 300 ms (wall clock) of the last one. */
    protected static void click(View view) throws InterruptedException {
        // 310 ms keeps the click just past the 300 ms window after any earlier click or tap.
        Thread.sleep(310);
        view.performClick();
    }

    protected static void clickItem(AdapterView<?> list, int position) throws InterruptedException {
        Thread.sleep(310);
        // There is no row view, and the position is passed as the id too.
        list.performItemClick(null, position, position);
    }

    /** The fragment's view is destroyed and made again, as when its tab is left and shown again. */
    protected static void recreateView(Fragment fragment) {
        // commitNow runs each transaction at once, so the old view is destroyed and a new one
        // created before this returns.
        fragment.getFragmentManager().beginTransaction().detach(fragment).commitNow();
        fragment.getFragmentManager().beginTransaction().attach(fragment).commitNow();
    }

    /** The screen is touched: the list lays out its rows at once, and throws if its data changed unannounced. */
    protected static void touchScreen(AbsListView list) {
        list.onTouchModeChanged(true);
    }

    /**
     * Returns the live object in the server state, so changing it changes later answers; an
     * unknown id throws rather than returning null.
     */
    protected JsonObject training(int id) {
        for (JsonElement training : server.state().getAsJsonArray("trainings")) {
            if (training.getAsJsonObject().get("i_id").getAsInt() == id) {
                return training.getAsJsonObject();
            }
        }
        throw new IllegalArgumentException("no training " + id);
    }
}
