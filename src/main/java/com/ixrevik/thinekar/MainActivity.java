package com.ixrevik.thinekar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;

import b.b.c.i;
import b.i.b.h;
import b.o.u;
import b.q.j;
import b.q.k;
import b.q.k$a;
import b.q.v.c_2;
import b.q.v.d;
import b.q.v.f;

import c.b.b.a.e.a.ha;
import c.b.b.a.e.a.kg2;
import c.b.b.a.e.a.ma;
import c.b.b.a.e.a.nh2;
import c.b.b.a.e.a.s;
import c.b.b.a.e.a.ti2;
import c.b.b.a.e.a.ui2;
import c.b.b.a.e.a.vi2;

import com.google.android.material.navigation.NavigationView;
import app.home.listeners.HomeViewModel;
import com.webapp.core.update.UpdateCheckTask;
import com.webapp.core.update.UpdateChecker;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.Set;

/**
 * Hosts the drawer navigation. Back presses go to HomeViewModel's exit event instead of the
 * default handling.
 */
public class MainActivity extends i {

    public HomeViewModel viewModel;

    public c_2 appBarConfig;

    @Override
    public void onBackPressed(){
        // super is not called, so back never pops the navigation stack or finishes the activity
        // here. The result depends on whoever observes exitEvent.
        viewModel.exitEvent.h(true);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Initialize the mobile ads SDK once per process.
        ui2 adsManager = ui2.c();
        // c_4 is set true inside this lock, so any later onCreate, for example after rotation,
        // skips the ads setup.
        synchronized (adsManager.a) {
            if (!adsManager.c_4) {
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    if (ha.b_4 == null) {
                        ha.b_4 = new ha();
                    }
                    ha.b_4.b(this, null);
                    adsManager.b(this);
                    // This is set before the remaining calls. A RemoteException thrown after this
                    // point still leaves setup marked done, so it is not retried.
                    adsManager.c_4 = true;
                    adsManager.b_4.y1(new ma());
                    adsManager.b_4.m0();
                    nh2 adsService = adsManager.b_4;
                    ti2 initCallback = new ti2(adsManager, this);
                    adsService.N5(null, new c.b.b.a.c.b_2<>(initCallback));
                    s.a(this);
                    c.b.b.a.e.a.i<Boolean> initFlag = s.v2;
                    if (!kg2.j.f.a(initFlag).booleanValue() && !adsManager.a().endsWith("0")) {
                        f.F2("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        adsManager.f_2 = new vi2(adsManager);
                    }
                } catch (RemoteException exception) {
                    f.p2("MobileAdsSettingManager initialization failed", exception);
                }
            }
        }
        // onBackPressed dereferences this field, so it must be assigned during onCreate.
        viewModel = new u(this).a(HomeViewModel.class);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        o().y(toolbar);


        // to check for app update
        String url = "https://updates.example/web_app_01/update.json";
        UpdateChecker appUpdateTask = new UpdateChecker(this, url);
        // Runs on every onCreate, so a configuration change starts another update check.
        new UpdateCheckTask(appUpdateTask).execute();


        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        c_2.b_2 builder = new c_2.b_2(
                R.id.nav_home, R.id.nav_about,
                R.id.nav_privacy_policy);
        // The drawer is stored in the config so that onSupportNavigateUp can open it at top-level
        // destinations.
        builder.b = drawer;
        appBarConfig = new c_2(builder.a, drawer, null, null);
        NavController navController = b.i.b.f.t(this, R.id.nav_host_fragment);
        c_2 config = appBarConfig;
        // Keep the action bar in sync with the current destination.
        navController.a(new b.q.v.b_2(this, config));
        // Navigate on drawer item selection and keep the checked item in sync.
        navigationView.setNavigationItemSelectedListener(new d(navController, navigationView));
        WeakReference<NavigationView> navigationViewRef = new WeakReference<>(navigationView);
        // The listener holds the navigation view weakly, so the nav controller does not keep it
        // alive after the activity is gone.
        navController.a(new b.q.v.e(navigationViewRef, navController));
    }

    /**
     * At a top-level destination, up opens the drawer. With a single back-stack entry, the up
     * target is rebuilt as a new task from the graph; otherwise the stack is popped. super runs
     * only if neither path handled up.
     */
    @Override
    public boolean onSupportNavigateUp() {
        NavController navController = b.i.b.f.t(this, R.id.nav_host_fragment);
        c_2 config = appBarConfig;
        b.k.b.e openableLayout = config.b;
        j currentDestination = navController.d();
        Set<Integer> topLevelDestinations = config.a;
        boolean handled;
        if (openableLayout != null && currentDestination != null
                && b.i.b.f.N(currentDestination, topLevelDestinations)) {
            // At a top level destination: open the drawer instead of navigating up.
            openableLayout.a();
            handled = true;
        } else {
            boolean navigatedUp;
            navigateUp: {
                if (navController.e() == 1) {
                    // Only one entry on the back stack: find the parent to relaunch as a deep link.
                    j destination = navController.d();
                    int destinationId;
                    k parent;
                    // Climbs the parent chain while parent.k equals the id just left. Reaching a
                    // null parent means nothing lies above, and up is reported as not handled.
                    do {
                        destinationId = destination.d;
                        parent = destination.c_4;
                        destination = parent;
                        if (destination == null) {
                            navigatedUp = false;
                            break navigateUp;
                        }
                    } while (parent.k == destinationId);
                    Bundle extras = new Bundle();
                    Activity activity = navController.b_4;
                    // The launching intent is forwarded only when it carries a data URI, together
                    // with any arguments its deep-link match yields.
                    if (activity != null && activity.getIntent() != null
                            && navController.b_4.getIntent().getData() != null) {
                        extras.putParcelable("android-support-nav:controller:deepLinkIntent",
                                navController.b_4.getIntent());
                        j.a match = navController.d.l(new b.q.i(navController.b_4.getIntent()));
                        if (match != null) {
                            extras.putAll(match.b.h(match.c));
                        }
                    }
                    Context context = navController.a;
                    Intent intent;
                    // An activity context relaunches its own class. Otherwise the package's launch
                    // intent is used, or an empty intent if there is none.
                    if (context instanceof Activity) {
                        intent = new Intent(context, context.getClass());
                    } else {
                        intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                        if (intent == null) {
                            intent = new Intent();
                        }
                    }
                    intent.addFlags(268468224);
                    k graph = navController.d;
                    if (graph == null) {
                        throw new IllegalStateException("You must call setGraph() before calling getGraph()");
                    }
                    int targetId = destination.d;
                    // Breadth-first search through the graph and its nested graphs for the parent
                    // id found above. An id that is not in the graph throws.
                    ArrayDeque<j> candidates = new ArrayDeque<>();
                    candidates.add(graph);
                    j target = null;
                    while (!candidates.isEmpty() && target == null) {
                        j node = candidates.poll();
                        if (node.d == targetId) {
                            target = node;
                            continue;
                        }
                        if (node instanceof k) {
                            k nestedGraph = (k) node;
                            k$a children = new k$a(nestedGraph);
                            while (children.hasNext()) {
                                candidates.add((j) children.next());
                            }
                        }
                    }
                    if (target == null) {
                        String destinationName = j.k(context, targetId);
                        throw new IllegalArgumentException("Navigation destination " + destinationName
                                + " cannot be found in the navigation graph " + graph);
                    }
                    intent.putExtra("android-support-nav:controller:deepLinkIds", target.i());
                    intent.putExtra("android-support-nav:controller:deepLinkExtras", extras);
                    if (intent.getIntArrayExtra("android-support-nav:controller:deepLinkIds") == null) {
                        throw new IllegalStateException("You must call setDestination() before constructing the deep link");
                    }
                    h taskStackBuilder = new h(context);
                    taskStackBuilder.h(new Intent(intent));
                    // Every intent in the built stack gets the same deep-link intent, so each
                    // rebuilt screen sees the same source.
                    for (int index = 0; index < taskStackBuilder.b_4.size(); index++) {
                        taskStackBuilder.b_4.get(index).putExtra("android-support-nav:controller:deepLinkIntent", intent);
                    }
                    taskStackBuilder.j();
                    // The current host is finished only after the rebuilt stack has been handed
                    // off.
                    Activity hostActivity = navController.b_4;
                    if (hostActivity != null) {
                        hostActivity.finish();
                    }
                    navigatedUp = true;
                } else {
                    // With more than one back-stack entry, up is an ordinary pop.
                    navigatedUp = navController.h();
                }
            }
            handled = navigatedUp;
        }
        // super runs only when neither the drawer nor the controller handled up.
        return handled
                || super.onSupportNavigateUp();
    }
}
