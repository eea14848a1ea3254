/*
 * Checks the side drawer of the main screen against the test server: the user's name and unit with
 * their defaults, the round avatar loaded by the stored picture name, changing the avatar through
 * the album picker and upload, and the menu rows that open other screens. drawer() builds a new
 * MainActivity on each call, so a changed login or picture name takes effect on the next call.
 */
package com.example.administrator.yiluxue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.yiluxue.ui.MainActivity;
import com.example.administrator.yiluxue.utils.PreferenceUtils;
import com.example.administrator.yiluxue.utils.ToastUtils;
import com.google.gson.JsonObject;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class DrawerTest extends ServerTest {

    private MainActivity activity;

    private View drawer() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The drawer is the fragment in drawer_container; its view holds the rows the tests read.
        return activity.getSupportFragmentManager().findFragmentById(R.id.drawer_container).getView();
    }

    private PreferenceUtils preferences() {
        // Opens the same "config" file the app uses, so the tests can set loginStr and headpic or
        // check them.
        return PreferenceUtils.getInstance(RuntimeEnvironment.getApplication());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheUserOrTheDefaults() throws Exception {
        View drawer = drawer();
        assertEquals("张伟", text(drawer, R.id.user_name));
        assertEquals(server.user().get("s_unitsName").getAsString(), text(drawer, R.id.user_unity));
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.drawer_container)).getChildCount()); // inflated once

        // A copy with an empty real name and no unit: both then fall back to the default texts.
        JsonObject nameless = server.user().deepCopy();
        nameless.addProperty("s_realname", "");
        nameless.remove("s_unitsName");
        preferences().putString("loginStr", nameless.toString());
        drawer = drawer();
        assertEquals("学习平台", text(drawer, R.id.user_name));
        assertEquals("学习平台内部", text(drawer, R.id.user_unity));
    }

    @Test
    public void avatarLoadsTheStoredPictureAndShowsRound() throws Exception {
        JsonObject images = server.state().getAsJsonObject("images");
        images.add("mine.png", images.remove("head_1.png")); // only the kept name can load
        // Stored before drawer() runs, so the new drawer reads this name when it is created.
        preferences().putString("headpic", "mine.png");
        ImageView avatar = drawer().findViewById(R.id.img_avatar);
        // The picture loads in the background, hence the wait for a round drawable.
        await(() -> avatar.getDrawable() instanceof RoundedBitmapDrawable);
        assertTrue(((RoundedBitmapDrawable) avatar.getDrawable()).isCircular());
    }

    @Test
    public void pickedPictureIsUploadedAndKept() throws Exception {
        click(drawer().findViewById(R.id.img_avatar));
        assertTrue(ToastUtils.getPopup().isShowing());
        ToastUtils.getPopup().getContentView().findViewById(R.id.tv_album).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());

        // A cancelled pick stores nothing and leaves the popup open for another try.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("", preferences().getString("headpic", ""));
        assertTrue(ToastUtils.getPopup().isShowing());

        ToastUtils.getPopup().getContentView().findViewById(R.id.tv_album).performClick(); // picks again
        pick = shadowOf(activity).getNextStartedActivityForResult();
        // A picture from the project's resources is returned as the picked file.
        Uri picture = Uri.fromFile(new File("src/main/res/mipmap/background.png"));
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picture));
        // The upload runs in the background; afterwards the stored name, the user's s_headpic on
        // the server and the server's image map agree, and the popup is closed.
        await(() -> !preferences().getString("headpic", "").isEmpty());
        String name = preferences().getString("headpic", "");
        assertEquals(name, server.user().get("s_headpic").getAsString());
        assertTrue(server.state().getAsJsonObject("images").has(name));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertFalse(ToastUtils.getPopup().isShowing());
    }

    @Test
    public void menuRowsOpenTheirScreens() throws Exception {
        View drawer = drawer();
        int[] rows = {R.id.account_layout, R.id.shopping_layout, R.id.myclass_layout, R.id.order_layout,
                R.id.myfavorte_layout, R.id.settng_layout, R.id.download_layout};
        String[] screens = {"MyAccountActivity", "ShoppingCarActivity", "MyClassActivity", "OrderActivity",
                "MyCollectActivity", "SettingActivity", "DownloadManagerActivity1"};
        for (int i = 0; i < rows.length; i++) {
            click(drawer.findViewById(rows[i]));
            // Start classes come back relative to the package, hence the leading ".ui.".
            assertEquals(".ui." + screens[i], shadowOf(activity).getNextStartedActivity().getComponent().getShortClassName());
        }
    }
}
