package com.ixnotro.jkzhaopin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.altato.ApiRequests;
import com.altato.GlobalState;
import com.altato.PlatformApiConfig;
import com.altato.UserPrefs;
import com.altato.activity.CLoginActivity;
import com.altato.activity.MainAppActivityNew;
import com.altato.activity.MainLoadingActivity;
import com.altato.user.activity.UserTypeActivity;
import com.ixnotro.stubserver.StubServer;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.BindException;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * For the tests: the stand-in server on the port of the app's settings file, a signed-in user as the login screen
 * leaves one, and waiting for the app's background requests.
 */
public final class StandIn {
    private static StubServer server;
    private static final Map<Field, Object> firstValues = new HashMap<>();

    private StandIn() {
    }

    /**
     * Starts the server (once per test class); call from @BeforeClass. The port is the settings file's, so a run in
     * another checkout on this machine holding it is waited for.
     */
    public static StubServer start() throws Exception {
        if (server == null) {
            URL url = new URL(PlatformApiConfig.getInstance().getClient().getServerSettingInfo().getBusinessServerUrl());
            long end = System.currentTimeMillis() + 600000;
            while (server == null) {
                try {
                    server = StubServer.start(url.getPort(), StubServer.DEFAULT_SEED);
                } catch (BindException busy) {
                    if (System.currentTimeMillis() > end) {
                        throw busy;
                    }
                    Thread.sleep(250);
                }
            }
            // A new server knows no earlier connection: the app starts with a new client, as after an install,
            // and with the values it keeps in memory as the first test class found them.
            Field instance = PlatformApiConfig.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
            ApiRequests.reloadApiClient();
            for (Class<?> holder : new Class<?>[] {UserPrefs.class, GlobalState.class}) {
                for (Field field : holder.getDeclaredFields()) {
                    if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())) {
                        field.setAccessible(true);
                        if (!firstValues.containsKey(field)) {
                            firstValues.put(field, field.get(null));
                        }
                        field.set(null, firstValues.get(field));
                    }
                }
            }
        }
        return server;
    }

    /** Stops it; call from @AfterClass. */
    public static void stop() {
        if (server != null) {
            server.stop();
        }
        server = null;
    }

    public static StubServer server() {
        return server;
    }

    /**
     * A user who logged in with a password: the next request that needs a login replays it, as after a restart.
     */
    public static void signIn(Context context, String phone, String password) {
        // each test starts with empty preferences: the session cached in memory goes with them
        UserPrefs.setSessionId(context, "");
        UserPrefs.setUserAccount(context, phone);
        UserPrefs.setLoginPass(context, password);
        UserPrefs.setDynamicPassword(context, "");
        UserPrefs.setLoginType(context, "2");
        UserPrefs.setFirstOpenApp(context, "1");
    }

    /**
     * The first start as a user makes it: the loading screen's agreement accepted, the guide's login page closed,
     * "looking for work" chosen. Returns the main screen it reaches.
     */
    public static MainAppActivityNew firstStart() {
        MainLoadingActivity loading = Robolectric.buildActivity(MainLoadingActivity.class).setup().get();
        DialogFragment agreement = (DialogFragment) loading.getSupportFragmentManager().findFragmentByTag("dialog_agreement");
        agreement.requireDialog().findViewById(R.id.tv_end).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        CLoginActivity login = Robolectric.buildActivity(CLoginActivity.class, next(CLoginActivity.class)).setup().get();
        login.onBackPressed();
        UserTypeActivity type = Robolectric.buildActivity(UserTypeActivity.class, next(UserTypeActivity.class)).setup().get();
        type.findViewById(R.id.ll_user_c).performClick();
        return Robolectric.buildActivity(MainAppActivityNew.class, next(MainAppActivityNew.class)).setup().get();
    }

    /** The activity the app started last, which must be of the given class. */
    public static Intent next(Class<? extends Activity> expected) {
        Intent intent = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getName() + " to start, got " + intent);
        }
        return intent;
    }

    /** Lays the activity's window out at 1080x1920, as StartApp draws it; returns the window's view. */
    public static View layOut(Activity activity) {
        return layOut(activity.getWindow().getDecorView());
    }

    /** Lays a window's view (an activity's or a dialog's) out at 1080x1920. */
    public static View layOut(View screen) {
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        return screen;
    }

    /** Where the view stands in its window. */
    public static Rect box(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    /**
     * Taps, as a finger does, the text a user sees on the window laid out at 1080x1920: shown, with a box of its own.
     */
    public static void tap(View screen, String text) {
        View shown = shown(layOut(screen), text);
        if (shown == null) {
            throw new AssertionError("\"" + text + "\" is not shown");
        }
        touch(shown);
    }

    /**
     * A finger's tap on the middle of the view, dispatched from the window's root as the screen does; the main looper
     * then runs the click the view posts.
     */
    public static void touch(View view) {
        Rect box = box(view);
        long now = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, box.exactCenterX(), box.exactCenterY(), 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, box.exactCenterX(), box.exactCenterY(), 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View shown(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && !box(view).isEmpty()) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shown(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The texts a user sees under the view, in layout order. */
    public static List<String> visibleTexts(View view) {
        List<String> out = new ArrayList<>();
        collectTexts(view, out);
        return out;
    }

    private static void collectTexts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /**
     * The rows of the list's own adapter: without its header rows, and without the load-more footer that a
     * MyRefreshLayout adds to its list 100 ms (looper time) after it is made.
     */
    public static int rows(ListView list) {
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** Runs the main looper until the condition holds (background requests post their results to it). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 60000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(20);
        }
    }
}
