/*
 * Shows web pages in a WebView inside a pull-to-refresh layout, with ad objects, an options menu
 * and back handling. onCreateView fetches the activity-scoped HomeViewModel. onViewCreated binds
 * the views, builds the ad objects and InterstitialController, configures the WebView, installs
 * the scroll and refresh listeners, loads the start page and starts observing back events. The two
 * WebView clients drive the progress bar and spinner, record each finished page in PageUrlHolder
 * for loadHomeUrl, and alternate the interstitial work between finished pages. The listeners in
 * app.home.listeners read the public fields webView and swipeRefresh, so these are set before any
 * listener is installed.
 */
package com.ixrevik.thinekar.ui.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import b.q.v.f;

import c.b.b.a.a.e;
import c.b.b.a.a.h;
import c.b.b.a.a.k;
import c.b.b.a.e.a.ri2;
import c.b.b.a.e.a.yg2;

import app.state.AdSlot;
import app.state.InterstitialController;
import app.state.PageUrlHolder;
import app.home.listeners.HomeDataObserver;
import app.home.listeners.HomeRefreshListener;
import app.home.listeners.HomeScrollListener;
import app.home.listeners.HomeViewModel;
import com.ixrevik.thinekar.MainActivity;
import com.ixrevik.thinekar.R;

public class HomeFragment extends Fragment {

    public WebView webView;
    public SwipeRefreshLayout swipeRefresh;
    public ProgressBar progressBar;
    public HomeViewModel viewModel;
    public InterstitialController interstitialController;

    /**
     * Makes the first finished page of this fragment instance skip the interstitial logic; nothing
     * sets it back to true.
     */
    public boolean firstLoad = true;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        viewModel = new ViewModelProvider(requireActivity())
                .get(HomeViewModel.class);

        // Enable the options menu and refresh the host's menu if the fragment is shown.
        if (!hasOptionsMenu()) {
            setHasOptionsMenu(true);
        }
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.main, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id){
            case R.id.action_share : {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.example.webapp");
                sendIntent.setType("text/plain");
                Intent shareIntent = Intent.createChooser(sendIntent, "Share app");
                requireActivity().startActivity(shareIntent);
                break;
            }

            case R.id.action_home : {
                // Goes straight to the fixed home address and ignores PageUrlHolder.lastUrl,
                // unlike refresh, which reloads the last finished page.
                webView.loadUrl("https://home.example");
                break;
            }

            case R.id.action_refresh : {
                // The spinner is switched on by hand because this refresh does not come from a
                // pull gesture; onPageFinished or a main-frame error clears it.
                swipeRefresh.setRefreshing(true);
                loadHomeUrl();
                break;
            }
            case R.id.action_forward : {
                if (webView.canGoForward()) {
                    webView.goForward();
                }
                break;
            }
            case R.id.action_exit : {
                requireActivity().finish();
                break;
            }
        }
        // Returns false for every item, handled or not, so the selection is reported to the host
        // as unconsumed.
        return false;
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void onViewCreated(View view, Bundle savedInstanceState) {

        webView = view.findViewById(R.id.web);
        swipeRefresh = view.findViewById(R.id.swipe);
        progressBar = view.findViewById(R.id.progress);
        LinearLayout adContainer = view.findViewById(R.id.linearLayout);

        // The cast ties this fragment to MainActivity as host; the action bar is present because
        // MainActivity installed its toolbar in onCreate.
        ActionBar actionBar = ((MainActivity)requireActivity())
                .getSupportActionBar();
        actionBar.setTitle(R.string.app_name);

        AdSlot adSlot = new AdSlot();


        h adView = new h(requireContext());
        adView.setAdSize(c.b.b.a.a.f.f);
        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        adContainer.addView(adView);
        e adRequest = new e.a().a();
        adView.a(adRequest);


        k interstitialAd = new k(requireContext());
        interstitialAd.b("YOUR_INTERSTITIAL_AD_UNIT_ID");

        e request = new e.a().a();
        interstitialAd.a(request);

        interstitialController = new InterstitialController();
        // onPageFinished casts this listener back to InterstitialAdListener, so assigning any
        // other implementation would throw ClassCastException there.
        interstitialController.listener = new InterstitialAdListener(adSlot, interstitialAd);

        WebSettings webSettings = webView.getSettings();
        // JavaScript and DOM storage are enabled for the loaded pages, and the wide viewport makes
        // pages honour their viewport meta tag.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);

        // Both clients are installed before loadHomeUrl below; otherwise the first page would not
        // update the progress bar, the spinner or lastUrl.
        webView.setWebChromeClient(chromeClient);
        webView.setWebViewClient(webViewClient);

        webView.getViewTreeObserver().addOnScrollChangedListener(new HomeScrollListener(this));
        swipeRefresh.setOnRefreshListener(new HomeRefreshListener(this));

        // Because PageUrlHolder.lastUrl is static, a recreated fragment in the same process
        // reopens the last finished page rather than the home address.
        loadHomeUrl();

        LiveData<Boolean> liveData = viewModel.exitEvent;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        if (viewLifecycleOwner == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
        }
        // Observing with the view lifecycle means back events reach HomeDataObserver only while
        // this view is at least started, and the observer is removed when the view is destroyed.
        liveData.observe(viewLifecycleOwner, new HomeDataObserver(this));


    }

    /**
     * Example: before any page finishes, lastUrl is empty and the fixed home address loads. After
     * a page at another address finishes, refresh reloads that address instead.
     */
    public final void loadHomeUrl(){
        String url = "https://home.example";

        if (!PageUrlHolder.lastUrl.isEmpty()){
            url = PageUrlHolder.lastUrl;
        }

        webView.loadUrl(url);
    }

    /** Carries the ad objects the interstitial logic works on after a page load. */
    public static final class InterstitialAdListener implements InterstitialController.InterstitialListener {
        public final AdSlot adSlot;
        public final k interstitialAd;

        public InterstitialAdListener(AdSlot adSlot, k interstitialAd) {
            this.adSlot = adSlot;
            this.interstitialAd = interstitialAd;
        }
    }

    /**
     * Copies load progress (0 to 100) straight onto progressBar; the WebViewClient handles showing
     * and hiding it.
     */
    public WebChromeClient chromeClient = new WebChromeClient(){
        @Override
        public void onProgressChanged(WebView webView, int newProgress) {
            super.onProgressChanged(webView, newProgress);
            progressBar.setProgress(newProgress);
        }
    };

    public WebViewClient webViewClient = new WebViewClient(){
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Every finished page but the local error page becomes the URL that loadHomeUrl
            // reloads, so refresh from the error page retries the site.
            if (!url.equals("file:///android_asset/error.html")) {
                PageUrlHolder.lastUrl = url;
            }
            progressBar.setVisibility(View.GONE);
            boolean adLoaded = false;
            swipeRefresh.setRefreshing(false);

            if (firstLoad) {
                firstLoad = false;
            } else {
                InterstitialController controller = interstitialController;
                InterstitialController.InterstitialListener listener = controller.listener;
                if (listener != null) {
                    // Alternate page loads: reload the interstitial on one, show it on the next.
                    controller.adPageCount = controller.adPageCount == 1 ? 0 : controller.adPageCount + 1;
                    InterstitialAdListener adListener = (InterstitialAdListener) listener;
                    k interstitialAd = adListener.interstitialAd;
                    // Example, counting finished pages after the initial one: the first sets the
                    // count to 1 and passes a new request to interstitialAd.a, the second sets it
                    // to 0 and calls d() if Z() returned true, and the third is 1 again. The
                    // bundled error page counts as a page here too.
                    if (controller.adPageCount == 0) {
                        ri2 adManager = interstitialAd.a;
                        try {
                            yg2 adService = adManager.e;
                            if (adService != null) {
                                adLoaded = adService.Z();
                            }
                        } catch (RemoteException exception) {
                            // Logged through f.t2; adLoaded stays false, so d() is skipped for
                            // this page.
                            f.t2("#007 Could not call remote method.", exception);
                        }
                        if (adLoaded) {
                            interstitialAd.d();
                        }
                    } else {
                        interstitialAd.a(new e.a().a());
                    }
                }
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Every started load, including the bundled error page, shows the bar; onPageFinished
            // hides it again.
            progressBar.setVisibility(View.VISIBLE);
        }

        // This overload also fires for failed subresource requests; only a failed page replaces
        // itself with the bundled error page and stops the spinner.
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            if (!request.isForMainFrame()) {
                return;
            }
            swipeRefresh.setRefreshing(false);
            progressBar.setVisibility(View.GONE);
            // The error page finishes like any other page, so it hides the bar and advances the
            // interstitial count, but it is not stored as lastUrl.
            webView.loadUrl("file:///android_asset/error.html");
        }
    };
}
