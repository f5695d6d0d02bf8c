/*
 * Drives a launched MainActivity under Robolectric without a network. Tests fire the WebView's
 * page events by calling its installed WebViewClient and WebChromeClient directly and click menu
 * items through the activity's shadow. They then check the shadow WebView's last loaded URL, view
 * states, shown dialogs and started intents. Posted main-thread work, such as dialogs and
 * navigation, runs only when a test idles the main looper.
 */
package com.ixrevik.thinekar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.Navigation;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.navigation.NavigationView;
import com.ixrevik.thinekar.ui.home.HomeFragment;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.assets.AssetReader;
import app.state.PageUrlHolder;
import c.b.b.a.a.h;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final String HOME = "https://home.example";

    private MainActivity activity;
    private HomeFragment home;
    private WebView web;

    @Before
    public void launch() {
        // PageUrlHolder.lastUrl is static, so it is reset before each launch to keep a page
        // finished in an earlier test from being reloaded.
        PageUrlHolder.lastUrl = "";
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home fragment is the nav host's primary navigation fragment, which is reached
        // through the host's child fragment manager.
        home = (HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        web = activity.findViewById(R.id.web);
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * This returns the client the activity installed, so tests can report page starts, finishes
     * and errors as if the WebView had loaded something.
     */
    private WebViewClient client() {
        return shadowOf(web).getWebViewClient();
    }

    private WebChromeClient chrome() {
        return shadowOf(web).getWebChromeClient();
    }

    @Test
    public void launchShowsHomeUnderTheAppName() {
        // At launch, the title is the app name, the destination is nav_home, the drawer menu holds
        // three items and HOME has been loaded.
        assertEquals(activity.getString(R.string.app_name), activity.getSupportActionBar().getTitle().toString());
        assertEquals(R.id.nav_home,
                Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId());
        NavigationView nav = activity.findViewById(R.id.nav_view);
        assertEquals(3, nav.getMenu().size());
        assertEquals(HOME, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void upAtHomeOpensTheDrawer() {
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // At the top-level destination, Up opens the drawer instead of navigating and reports the
        // event as handled.
        assertTrue(activity.onSupportNavigateUp());
        // The drawer slides in as the views draw, which Robolectric does not do by itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // This steps the drawer's open animation as a draw pass would; after a second of looper
        // time, the step brings it to its end.
        drawer.computeScroll();
        idle();
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void progressShowsWhileAPageLoads() {
        View progress = activity.findViewById(R.id.progress);
        // The progress view shows on page start, follows the reported progress (40 here) and hides
        // on finish.
        client().onPageStarted(web, "https://a.example", null);
        assertEquals(View.VISIBLE, progress.getVisibility());
        chrome().onProgressChanged(web, 40);
        assertEquals(40, ((ProgressBar) progress).getProgress());
        client().onPageFinished(web, "https://a.example");
        assertEquals(View.GONE, progress.getVisibility());
    }

    @Test
    public void refreshReloadsTheLastFinishedPage() throws Exception {
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipe);
        // This records a.example/page as the last finished page; loading b.example next proves
        // that refresh uses the finished page, not the last loaded one.
        client().onPageFinished(web, "https://a.example/page");
        web.loadUrl("https://b.example");
        // The refresh listener is read from the private mListener field because no pull gesture is
        // simulated.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        assertEquals("https://a.example/page", shadowOf(web).getLastLoadedUrl());
        assertTrue(swipe.isRefreshing());
        // The next page finish clears the spinner that the refresh turned on.
        client().onPageFinished(web, "https://a.example/page");
        assertFalse(swipe.isRefreshing());

        web.loadUrl("https://b.example");
        shadowOf(activity).clickMenuItem(R.id.action_refresh);
        assertEquals("https://a.example/page", shadowOf(web).getLastLoadedUrl());
        assertTrue(swipe.isRefreshing());
    }

    @Test
    public void aFailedLoadShowsTheErrorPage() {
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipe);
        web.loadUrl("https://a.example/page");
        client().onPageFinished(web, "https://a.example/page");
        // A failed image or script leaves the page; only a failed page shows the error page.
        client().onReceivedError(web, request(false), null);
        assertEquals("https://a.example/page", shadowOf(web).getLastLoadedUrl());

        // The spinner is turned on so the test can show that a main-frame error clears it.
        swipe.setRefreshing(true);
        client().onReceivedError(web, request(true), new WebResourceError() {
            public int getErrorCode() { return WebViewClient.ERROR_HOST_LOOKUP; }
            public CharSequence getDescription() { return "net::ERR_NAME_NOT_RESOLVED"; }
        });
        assertEquals("file:///android_asset/error.html", shadowOf(web).getLastLoadedUrl());
        assertFalse(swipe.isRefreshing());
        // Refresh from the error page tries the site again.
        client().onPageFinished(web, "file:///android_asset/error.html");
        shadowOf(activity).clickMenuItem(R.id.action_refresh);
        assertEquals("https://a.example/page", shadowOf(web).getLastLoadedUrl());
    }

    private WebResourceRequest request(boolean forMainFrame) {
        // Code under test may call only getUrl and boolean methods on this proxy, because every
        // method other than getUrl returns the forMainFrame Boolean.
        return (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {WebResourceRequest.class}, (proxy, method, args) ->
                        method.getName().equals("getUrl") ? Uri.parse("https://a.example/page") : forMainFrame);
    }

    @Test
    public void pullToRefreshOnlyAtTheTop() throws Exception {
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipe);
        // ViewTreeObserver tells of scrolls as the views draw, which Robolectric does not do by itself.
        Method scrolled = web.getViewTreeObserver().getClass().getDeclaredMethod("dispatchOnScrollChanged");
        scrolled.setAccessible(true);
        // At 100 px below the top, pull-to-refresh is disabled; back at 0, it is enabled again.
        web.scrollTo(0, 100);
        scrolled.invoke(web.getViewTreeObserver());
        assertFalse(swipe.isEnabled());
        web.scrollTo(0, 0);
        scrolled.invoke(web.getViewTreeObserver());
        assertTrue(swipe.isEnabled());
    }

    @Test
    public void optionsMenu() {
        // Share starts a chooser that wraps an ACTION_SEND whose text is an https URL.
        shadowOf(activity).clickMenuItem(R.id.action_share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("https://"));

        web.loadUrl("https://a.example");
        shadowOf(activity).clickMenuItem(R.id.action_home);
        assertEquals(HOME, shadowOf(web).getLastLoadedUrl());
        // Two history entries and a goBack leave one forward entry. The first forward click calls
        // goForward; the second finds none left, so the count stays at one.
        shadowOf(web).pushEntryToHistory(HOME);
        shadowOf(web).pushEntryToHistory("https://a.example");
        web.goBack();
        shadowOf(activity).clickMenuItem(R.id.action_forward);
        assertEquals(1, shadowOf(web).getGoForwardInvocations());
        shadowOf(activity).clickMenuItem(R.id.action_forward);
        assertEquals(1, shadowOf(web).getGoForwardInvocations());

        shadowOf(activity).clickMenuItem(R.id.action_exit);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backGoesBackInTheWebViewHistory() {
        shadowOf(web).pushEntryToHistory(HOME);
        shadowOf(web).pushEntryToHistory("https://a.example");
        // With history behind the current entry, back calls goBack once and shows no exit dialog.
        activity.onBackPressed();
        idle();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void backWithoutHistoryAsksBeforeExiting() {
        // With no history, back asks first: the negative button dismisses the dialog and keeps the
        // activity, while the positive button finishes it.
        activity.onBackPressed();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void drawerShowsAboutAndPrivacyPolicy() {
        NavigationView nav = activity.findViewById(R.id.nav_view);
        // Selecting a drawer item navigates only once the looper is idled, so the title and text
        // are checked after idle.
        nav.getMenu().performIdentifierAction(R.id.nav_about, 0);
        idle();
        assertEquals(activity.getString(R.string.menu_about), activity.getSupportActionBar().getTitle().toString());
        assertTrue(((TextView) activity.findViewById(R.id.text_about)).getText().toString().startsWith("Thinekar shows"));

        nav.getMenu().performIdentifierAction(R.id.nav_privacy_policy, 0);
        idle();
        assertEquals(activity.getString(R.string.menu_privacy_policy), activity.getSupportActionBar().getTitle().toString());
        assertTrue(((TextView) activity.findViewById(R.id.text_privacy_policy)).getText().toString()
                .startsWith("Thinekar keeps no personal data"));
        // Opening a missing asset throws an IOException, which readText turns into null.
        assertNull(AssetReader.readText("missing.plugin", activity));
    }

    @Test
    public void bannerSitsInItsSlot() {
        LinearLayout slot = activity.findViewById(R.id.linearLayout);
        // h gets the text "Ad" only in a(e), so this shows that the activity put an h first in the
        // slot and loaded it.
        assertTrue(slot.getChildAt(0) instanceof h);
        assertEquals("Ad", ((TextView) slot.getChildAt(0)).getText().toString());
    }

    @Test
    public void interstitialShowsAfterTheThirdAndFifthPage() {
        // Entry i is the expected number of shown dialogs after page i+1 finishes: none after
        // pages 1 and 2, one after 3 and 4, and two after 5.
        int[] shownAfter = {0, 0, 1, 1, 2};
        for (int page = 1; page <= 5; page++) {
            client().onPageFinished(web, "https://a.example/" + page);
            // The "page n" message names the page whose count was wrong.
            assertEquals("page " + page, shownAfter[page - 1], ShadowDialog.getShownDialogs().size());
        }
    }
}
