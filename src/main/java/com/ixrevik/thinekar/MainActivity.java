/*
 * Hosts the app's navigation. onCreate initializes the ads components once, installs the toolbar,
 * starts an update check and wires the drawer and NavigationView to the NavController. Back
 * presses are not handled here; they are posted to the shared HomeViewModel for HomeFragment to
 * act on. Up is handled by hand: at a top-level destination it opens the drawer, with a previous
 * back-stack entry it pops, and otherwise it builds a deep link to the nearest parent graph and
 * relaunches this activity in a fresh task. appBarConfig is set in onCreate and read by
 * onSupportNavigateUp.
 */
package com.ixrevik.thinekar;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.TaskStackBuilder;
import androidx.customview.widget.Openable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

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

import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.Set;

public class MainActivity extends AppCompatActivity {

    public HomeViewModel viewModel;

    public AppBarConfiguration appBarConfig;

    @Override
    public void onBackPressed(){
        // super.onBackPressed is never called, so back never finishes the activity directly.
        // Whether it steps back or asks to exit is left to whatever observes exitEvent.
        viewModel.exitEvent.postValue(true);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Initialize the mobile ads SDK once per process.
        ui2 adsManager = ui2.c();
        // Once c_4 is true on this adsManager, the whole block is skipped. If a RemoteException
        // escapes before c_4 is assigned, the flag stays false and a later onCreate repeats the
        // block. The exception is only logged, so the rest of onCreate still runs.
        synchronized (adsManager.a) {
            if (!adsManager.c_4) {
                try {
                    if (ha.b_4 == null) {
                        ha.b_4 = new ha();
                    }
                    ha.b_4.b(this, null);
                    adsManager.b(this);
                    adsManager.c_4 = true;
                    adsManager.b_4.y1(new ma());
                    adsManager.b_4.m0();
                    nh2 adsService = adsManager.b_4;
                    ti2 initCallback = new ti2(adsManager, this);
                    adsService.N5(null, new c.b.b.a.c.b_2<>(initCallback));
                    s.a(this);
                    c.b.b.a.e.a.i<Boolean> initFlag = s.v2;
                    if (!kg2.j.f.a(initFlag) && !adsManager.a().endsWith("0")) {
                        f.F2("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        adsManager.f_2 = new vi2(adsManager);
                    }
                } catch (RemoteException exception) {
                    f.p2("MobileAdsSettingManager initialization failed", exception);
                }
            }
        }
        // Created with this activity as owner, so HomeFragment's
        // ViewModelProvider(requireActivity()) gets this same instance and receives the events
        // posted in onBackPressed.
        viewModel = new ViewModelProvider(this).get(HomeViewModel.class);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        // HomeFragment reads this toolbar back through getSupportActionBar to set its title, and
        // NavigationUI below drives its title and Up icon.
        getDelegate().setSupportActionBar(toolbar);


        // to check for app update
        String url = "https://updates.example/web_app_01/update.json";
        UpdateChecker updateChecker = new UpdateChecker(this, url);
        // Started on every onCreate, so it repeats after each recreation, such as a rotation.
        new UpdateCheckTask(updateChecker).execute();


        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        AppBarConfiguration.Builder builder = new AppBarConfiguration.Builder(
                R.id.nav_home, R.id.nav_about,
                R.id.nav_privacy_policy);
        // Without the drawer registered as openable, getOpenableLayout returns null and Up at a
        // top-level destination falls through to the back-stack logic instead of opening the
        // drawer.
        builder.setOpenableLayout(drawer);
        appBarConfig = builder.build();
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        AppBarConfiguration config = appBarConfig;
        // Keep the action bar in sync with the current destination.
        NavigationUI.setupActionBarWithNavController(this, navController, config);
        // Navigate on drawer item selection and keep the checked item in sync.
        NavigationUI.setupWithNavController(navigationView, navController);
    }

    @Override
    public boolean onSupportNavigateUp() {
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        AppBarConfiguration config = appBarConfig;
        Openable openableLayout = config.getOpenableLayout();
        NavDestination currentDestination = navController.getCurrentDestination();
        Set<Integer> topLevelDestinations = config.getTopLevelDestinations();
        boolean handled;
        // Example: at nav_about, Up opens the drawer and returns true without touching the back
        // stack.
        if (openableLayout != null && currentDestination != null
                && topLevelDestinations.contains(currentDestination.getId())) {
            // At a top level destination: open the drawer instead of navigating up.
            openableLayout.open();
            handled = true;
        } else {
            boolean navigatedUp;
            navigateUp: {
                // Reached only when the current destination is the sole back-stack entry;
                // otherwise the else branch just pops.
                if (navController.getPreviousBackStackEntry() == null) {
                    // Only one entry on the back stack: find the parent to relaunch as a deep link.
                    NavDestination destination = navController.getCurrentDestination();
                    int destinationId;
                    NavGraph parent;
                    // Climbs the parent chain while the parent's start destination equals the id
                    // just left. Reaching a null parent means nothing lies above, and up is
                    // reported as not handled.
                    do {
                        // Example: current X sits in root graph R whose start is X. The first pass
                        // leaves destination = R, and R's start equals X's id, so the loop
                        // repeats. The second pass finds R has no parent and reports not handled.
                        // Had R's start been another id, the loop would stop with destination = R.
                        destinationId = destination.getId();
                        parent = destination.getParent();
                        destination = parent;
                        if (destination == null) {
                            navigatedUp = false;
                            break navigateUp;
                        }
                    } while (parent.getStartDestination() == destinationId);
                    Bundle extras = new Bundle();
                    // The launching intent is forwarded only when it carries a data URI.
                    if (getIntent() != null && getIntent().getData() != null) {
                        extras.putParcelable("android-support-nav:controller:deepLinkIntent",
                                getIntent());
                    }
                    Context context = this;
                    Intent intent;
                    // The context is this activity, so the deep link relaunches its own class.
                    intent = new Intent(context, context.getClass());
                    // NEW_TASK with CLEAR_TASK makes the relaunched stack replace the current task
                    // rather than sit on top of it.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    NavGraph graph = navController.getGraph();
                    if (graph == null) {
                        throw new IllegalStateException("You must call setGraph() before calling getGraph()");
                    }
                    int targetId = destination.getId();
                    // Breadth-first search from the root graph. candidates is a FIFO queue, and
                    // each non-matching NavGraph adds all its children to the back. The search
                    // stops at the first node whose id equals targetId, or when the queue empties.
                    ArrayDeque<NavDestination> candidates = new ArrayDeque<>();
                    candidates.add(graph);
                    NavDestination target = null;
                    while (!candidates.isEmpty() && target == null) {
                        NavDestination node = candidates.poll();
                        if (node.getId() == targetId) {
                            target = node;
                            continue;
                        }
                        if (node instanceof NavGraph) {
                            NavGraph nestedGraph = (NavGraph) node;
                            Iterator<NavDestination> children = nestedGraph.iterator();
                            while (children.hasNext()) {
                                candidates.add(children.next());
                            }
                        }
                    }
                    if (target == null) {
                        String destinationName = context.getResources().getResourceName(targetId);
                        throw new IllegalArgumentException("Navigation destination " + destinationName
                                + " cannot be found in the navigation graph " + graph);
                    }
                    // The deep link holds the ids from the root graph down to the target, leaving
                    // out each destination that is its parent's start destination.
                    ArrayDeque<Integer> deepLinkIds = new ArrayDeque<>();
                    // Example: target T in nested graph N (start S, not T) under root R (start N).
                    // T is kept, N is dropped because it is R's start, and R is kept, giving [R,
                    // T].
                    for (NavDestination node = target; node != null; node = node.getParent()) {
                        if (node.getParent() == null || node.getParent().getStartDestination() != node.getId()) {
                            deepLinkIds.addFirst(node.getId());
                        }
                    }
                    intent.putExtra("android-support-nav:controller:deepLinkIds",
                            deepLinkIds.stream().mapToInt(Integer::intValue).toArray());
                    intent.putExtra("android-support-nav:controller:deepLinkExtras", extras);
                    if (intent.getIntArrayExtra("android-support-nav:controller:deepLinkIds") == null) {
                        throw new IllegalStateException("You must call setDestination() before constructing the deep link");
                    }
                    // addNextIntentWithParentStack puts any parent activities declared for this
                    // class in the manifest ahead of the copy; each intent in that stack then gets
                    // the built intent under deepLinkIntent.
                    TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(context);
                    taskStackBuilder.addNextIntentWithParentStack(new Intent(intent));
                    for (int index = 0; index < taskStackBuilder.getIntentCount(); index++) {
                        taskStackBuilder.editIntentAt(index).putExtra("android-support-nav:controller:deepLinkIntent", intent);
                    }
                    taskStackBuilder.startActivities();
                    finish();
                    navigatedUp = true;
                } else {
                    // popBackStack returns false when nothing could be popped, leaving handled
                    // false.
                    navigatedUp = navController.popBackStack();
                }
            }
            handled = navigatedUp;
        }
        // Falls back to the activity's default Up handling when neither the drawer nor the
        // NavController handled it.
        return handled
                || super.onSupportNavigateUp();
    }
}
