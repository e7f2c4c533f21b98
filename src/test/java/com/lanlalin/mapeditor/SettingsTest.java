/*
 * Robolectric tests for home banners, version checks, settings, instructions, about-us and the
 * confirm dialog, all backed by `ConfigServer`. `serve` copies its three JSON documents into a
 * `TemporaryFolder`, applying text swaps for the test, and starts the server on that folder. The
 * RxJava io scheduler is hooked to run on the calling thread, so a request finishes inside `start`
 * or `click`, which then idle the main looper to deliver the result. `@After` stops the server and
 * resets the hooks, so every test starts from scratch.
 */
package com.lanlalin.mapeditor;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlalin.common.base.app.TemplateActivity;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.config.HttpCode;
import com.lanlalin.common.utils.TemplateUtils;
import com.lanlalin.mapeditor.api.SettingsRepository;
import com.lanlalin.mapeditor.server.ConfigServer;
import com.lanlalin.mapeditor.view.activity.main.MainActivity;
import com.lanlalin.mapeditor.view.dialog.AboutUsDialog;
import com.lanlalin.mapeditor.view.dialog.AppUpdateDialog;
import com.lanlalin.mapeditor.view.dialog.ConfirmDialog;
import com.lanlalin.mapeditor.view.fragment.aboutus.AboutUsFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Set;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Home banners, version check, settings, instructions, about us and the confirm dialog, against the
 * config server stand-in serving the documents of stubs/config-server, changed per test.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * The prefix expected of the link that the Update button opens.
     */
    private static final String PLAY_STORE = "https://play.google.com/store/apps/details?id=";

    /**
     * A fresh folder per test, holding that test's edited copies of the documents.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void requestsOnTheCallingThread() {
        // With `io()` made immediate, requests run synchronously during `start` and `click`; only
        // main-thread delivery still needs idling.
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
    }

    @After
    public void stopServer() {
        // Each test starts the server again on a fixed port and may install its own hooks, so both
        // are undone here.
        ConfigServer.stop();
        RxJavaHooks.reset();
    }

    @Test
    @Config(qualifiers = "fr-rFR")
    public void homeBannersShowTitlesAndImagesAndAPageTapOpensItsUrl() throws Exception {
        serve();
        MainActivity home = start(MainActivity.class, null);

        ViewGroup pager = find(home.getWindow().getDecorView(), ViewPager.class);
        // No French titles: the English ones show.
        assertNotNull(findText(home.getWindow().getDecorView(), "Build your first map  1/2"));
        // Banner images load asynchronously: this polls up to 200 × 25 ms, about 5 s, for the
        // first page's drawable.
        for (int i = 0; i < 200 && ((ImageView) pager.getChildAt(0)).getDrawable() == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(((ImageView) pager.getChildAt(0)).getDrawable());

        // Tapping the second page opens its URL with `ACTION_VIEW`.
        pager.getChildAt(1).performClick();
        Intent page = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://mapeditor.example/guide/backups", page.getDataString());
    }

    @Test
    public void automaticCheckOffersANewerVersionOnlyOnce() throws Exception {
        // The app is build 16 (see the about test), so serving 17 makes a newer version. The
        // picture URL points at an app resource, so the dialog image has something to show.
        serve("\"newVersionCode\": 16", "\"newVersionCode\": 17",
                "\"picUrl\": \"\"", "\"picUrl\": \"android.resource://com.lanlalin.mapeditor/mipmap/ic_minecraft\"");
        start(MainActivity.class, null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AppUpdateDialog && dialog.isShowing());
        View content = dialog.getWindow().getDecorView();
        assertTrue(find(content, ImageView.class).isShown());
        assertNotNull(findText(content, "Version 1.0.6 is out: faster map import and new shapes. Update now?"));

        // After Cancel, starting home again must not show the dialog. Checking `isShowing` holds
        // whether the latest dialog is the old one or a new one.
        click(findText(content, "Cancel"));
        assertFalse(dialog.isShowing());

        start(MainActivity.class, null);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void eachForceRuleMakesTheUpdateImpossibleToCancel() throws Exception {
        // Each rule is set to cover the app's build 16 on its own: below 17, at most 16, or the
        // version name "1.0.6" listed, which the settings row shows as the app's. Each run must
        // then produce the forced dialog.
        String[][] rules = {{"\"smallerThanVersion\": 0", "\"smallerThanVersion\": 17"},
                {"\"forceUpdateMaxVersionCode\": 0", "\"forceUpdateMaxVersionCode\": 16"},
                {"\"needTobeForceUpdateVersions\": []", "\"needTobeForceUpdateVersions\": [\"1.0.6\"]"}};
        for (String[] rule : rules) {
            serve("\"newVersionCode\": 16", "\"newVersionCode\": 17", rule[0], rule[1]);
            MainActivity home = start(MainActivity.class, null);
            Dialog dialog = ShadowDialog.getLatestDialog();
            View content = dialog.getWindow().getDecorView();
            // `rule[1]` is the assertion message, so a failure names the rule that broke it.
            assertNotNull(rule[1], findText(content, "This version is no longer supported. Please update to 1.0.6 to keep editing maps."));
            assertFalse(rule[1], findText(content, "Cancel").isShown());
            assertFalse(rule[1], find(content, ImageView.class).isShown());

            // A forced dialog stays up after Back, and Update still opens the store link.
            dialog.onBackPressed();
            assertTrue(rule[1], dialog.isShowing());
            click(findText(content, "Update"));
            assertTrue(shadowOf(home).getNextStartedActivity().getDataString().startsWith(PLAY_STORE));
        }
    }

    @Test
    public void settingsFirstRowChecksTheVersionByHand() throws Exception {
        serve("\"newVersionCode\": 16", "\"newVersionCode\": 17");
        MainActivity home = start(MainActivity.class, null);
        // Cancelled on the automatic check, so only a manual check offers 17 again.
        click(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Cancel"));
        // The settings icon starts a template intent, which is then built into the settings
        // screen.
        home.findViewById(R.id.ivSetting).performClick();
        TemplateActivity settings = start(TemplateActivity.class, shadowOf(home).getNextStartedActivity());
        // The version row is found by its "1.0.6" text; `click` walks up to the clickable row.
        View version = findText(settings.getWindow().getDecorView(), "1.0.6");

        click(version);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        // Unedited documents serve build 16, no newer than the app, so the manual check shows
        // `app_is_latest`. With the server stopped below, it shows the check-failed toast.
        serve();
        click(version);
        assertEquals(settings.getString(R.string.app_is_latest), ShadowToast.getTextOfLatestToast());

        ConfigServer.stop();
        click(version);
        assertEquals(settings.getString(R.string.dialog_check_app_version_failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void instructionsOpenEachTopicAndAboutUsCopiesTheContact() throws Exception {
        serve();
        MainActivity home = start(MainActivity.class, null);
        home.findViewById(R.id.ivSetting).performClick();
        TemplateActivity settings = start(TemplateActivity.class, shadowOf(home).getNextStartedActivity());
        click(findText(settings.getWindow().getDecorView(), "Instructions"));
        TemplateActivity instructions = start(TemplateActivity.class, shadowOf(settings).getNextStartedActivity());

        // Eight topics are opened in turn; scrolling first makes sure each row is bound before it
        // is clicked. Eight distinct detail texts show that each topic opens its own page.
        String[] topics = {"Start the editor", "My maps", "Editor settings", "Geometry", "Fill and replace",
                "Copy and paste", "Backups", "Questions and answers"};
        Set<String> pages = new HashSet<>();
        RecyclerView list = find(instructions.getWindow().getDecorView(), RecyclerView.class);
        for (int i = 0; i < topics.length; i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            click(findText(list, topics[i]));
            TemplateActivity detail = start(TemplateActivity.class, shadowOf(instructions).getNextStartedActivity());
            pages.add(find(detail.findViewById(R.id.flTemplateContent), TextView.class).getText().toString());
        }
        assertEquals(8, pages.size());
        assertTrue(pages.contains(instructions.getString(R.string.instruction_detail_4)));

        // The instructions screen's right button opens `AboutUsDialog`, whose Copy button puts the
        // contact address on the clipboard.
        instructions.findViewById(R.id.ibTemplateRight).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog about = ShadowDialog.getLatestDialog();
        assertTrue(about instanceof AboutUsDialog && about.isShowing());
        assertNotNull(findText(about.getWindow().getDecorView(), "Questions or ideas about the map editor? Write to us."));
        assertNotNull(findText(about.getWindow().getDecorView(), "Email: support@mapeditor.example"));
        click(findText(about.getWindow().getDecorView(), "Copy"));
        ClipboardManager clipboard = (ClipboardManager) home.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("support@mapeditor.example", clipboard.getText().toString());
    }

    @Test
    public void aboutUsScreenShowsTheVersionAndContact() throws Exception {
        serve();
        MainActivity home = start(MainActivity.class, null);
        // Opens `AboutUsFragment` directly, without going through settings.
        TemplateUtils.startTemplate(home, AboutUsFragment.class, "About us");
        TemplateActivity about = start(TemplateActivity.class, shadowOf(home).getNextStartedActivity());

        assertNotNull(findText(about.getWindow().getDecorView(), "Version 1.0.6 build 16"));
        assertNotNull(findText(about.getWindow().getDecorView(), "Email: support@mapeditor.example"));
    }

    @Test
    public void confirmDialogShowsItsTextAndConfirmClosesItAndCallsTheListener() throws Exception {
        MainActivity home = start(MainActivity.class, null);
        boolean[] confirmed = {false};
        // The listener flips the flag, so `true` means it ran an odd number of times, once in the
        // normal case.
        ConfirmDialog dialog = new ConfirmDialog(home).setContentRes(R.string.app_is_latest)
                .setConfirmText(R.string.dialog_confirm).setConfirmListener(() -> confirmed[0] = !confirmed[0]);
        dialog.show();
        assertNotNull(findText(dialog.getWindow().getDecorView(), home.getString(R.string.app_is_latest)));

        dialog.findViewById(R.id.btnConfirm).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(confirmed[0]);
    }

    @Test
    public void repositoryAnswersFailedResponsesAndServerErrors() throws Exception {
        // The served settings answer code 2 with msg "closed", which must reach `onError`. The
        // `from` text, with its newline and two spaces, must match the document exactly, or
        // nothing is swapped.
        serve("\"code\": 1,\n  \"msg\": null", "\"code\": 2,\n  \"msg\": \"closed\"");
        String[] answer = new String[1];
        // Each callback writes a different string, so one `assertEquals` checks both which
        // callback ran and its arguments.
        OnResponseListener<Object> listener = new OnResponseListener<Object>() {
            @Override
            public void onSuccess(Object data) {
                answer[0] = "success " + data;
            }

            @Override
            public void onError(int code, String message) {
                answer[0] = "error " + code + " " + message;
            }

            @Override
            public void onServerError(int code) {
                answer[0] = "server error " + code;
            }
        };
        Context context = RuntimeEnvironment.getApplication();
        SettingsRepository.loadSettingInfo(context, listener);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("error 2 closed", answer[0]);

        // With `settings.json` gone, the server answers 404, which must come back as a server
        // error.
        new File(folder.getRoot(), "settings.json").delete();
        SettingsRepository.loadSettingInfo(context, listener);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("server error 404", answer[0]);

        // With no server at all, the repository reports `HttpCode.NO_CONNECTED` through
        // `onServerError`.
        ConfigServer.stop();
        SettingsRepository.loadSettingInfo(context, listener);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("server error " + HttpCode.NO_CONNECTED, answer[0]);
    }

    /** Serves the stand-in's documents with each `from` text replaced by the `to` after it. */
    private void serve(String... fromTo) throws Exception {
        // Each document is read from `ConfigServer.DEFAULT_DIR`, and its swaps are applied pair by
        // pair in order; `String.replace` changes every occurrence. A `from` text that isn't found
        // leaves the document unchanged without any error. `fromTo` must hold whole pairs.
        for (String name : new String[]{"latest-version.json", "settings.json", "banners.json"}) {
            String text = new String(Files.readAllBytes(new File(ConfigServer.DEFAULT_DIR, name).toPath()), StandardCharsets.UTF_8);
            for (int i = 0; i < fromTo.length; i += 2) text = text.replace(fromTo[i], fromTo[i + 1]);
            Files.write(new File(folder.getRoot(), name).toPath(), text.getBytes(StandardCharsets.UTF_8));
        }
        ConfigServer.start(18080, folder.getRoot());
    }

    /**
     * `setup()` takes the activity through create, start and resume; the idle afterwards runs
     * posted work such as delivered responses and dialogs.
     */
    private static <A extends Activity> A start(Class<A> type, Intent intent) {
        A activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Clicks as a finger would: the view, or the first clickable view holding it. */
    private static void click(View view) {
        while (!view.isClickable()) view = (View) view.getParent();
        // Idling after the click lets the dialogs, toasts and started activities it causes appear
        // before the next check.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search in pre-order, checking the view itself first. It matches whole text
     * exactly, unlike the substring search of `findViewsWithText`, and returns null if no view
     * matches.
     */
    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Returns the first view of the given type in a pre-order walk, which may be the root itself,
     * or null if there is none.
     */
    private static <V> V find(View view, Class<V> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
