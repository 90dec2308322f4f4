package com.lanvoVik.kindpen;

import API.ServiceGenerator;
import API.TheKindPenService;

import APIResponse.RegistrationResponse;

import API_Entity.User;

import Infrastructure.AppCommon;
import Infrastructure.UserEntity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import okhttp3.OkHttpClient;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.ContentHandler;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import stubserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the stand-in shop server, started once on a free port.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    static {
        // As on Android, URL.getContent() gives the response stream for any type; the JVM's own
        // handlers would give AWT image sources for pictures.
        try {
            URLConnection.setContentHandlerFactory(type -> new ContentHandler() {
                @Override
                public Object getContent(URLConnection connection) throws IOException {
                    return connection.getInputStream();
                }
            });
        } catch (Error alreadySet) {
            // set by an earlier sandbox of this JVM
        }
    }

    static ShopServer server;
    private static HttpServer failingServer;
    private static int users;

    @Before
    public void pointAtServer() throws Exception {
        pointAtShopServer();
    }

    static void pointAtShopServer() throws IOException {
        synchronized (AppTestCase.class) {
            if (server == null) {
                server = ShopServer.start(0);
            }
        }
        ServiceGenerator.API_BASE_URL = "http://localhost:" + server.getPort() + "/";
    }

    /** Points the app at a server that answers every request with HTTP 500 and no body. */
    static void pointAtFailingServer() throws IOException {
        synchronized (AppTestCase.class) {
            if (failingServer == null) {
                failingServer = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
                failingServer.createContext("/", exchange -> {
                    exchange.sendResponseHeaders(500, -1);
                    exchange.close();
                });
                failingServer.start();
            }
        }
        ServiceGenerator.API_BASE_URL = "http://localhost:" + failingServer.getAddress().getPort() + "/";
    }

    static String serverError() {
        return RuntimeEnvironment.getApplication().getString(R.string.serverError);
    }

    /** Clicks while the server answers with an HTTP error and no body: the screen says so and stays open. */
    static void clickWhileServerFails(Activity screen, int id) throws Exception {
        pointAtFailingServer();
        click(screen.findViewById(id));
        assertEquals(serverError(), dialogText());
        assertFalse(screen.isFinishing());
        pointAtShopServer();
    }

    /** Opens the screen while the server answers with an HTTP error and no body: the screen says so. */
    static void launchWhileServerFails(Class<? extends Activity> screen, Intent intent) throws Exception {
        pointAtFailingServer();
        launch(screen, intent);
        settle();
        assertEquals(serverError(), dialogText());
        pointAtShopServer();
    }

    static TheKindPenService api() {
        return ServiceGenerator.createService(TheKindPenService.class);
    }

    static AppCommon appCommon() {
        return AppCommon.getInstance(RuntimeEnvironment.getApplication());
    }

    static String newEmail() {
        return "user" + (++users) + "." + System.nanoTime() + "@example.com";
    }

    /** Registers a user on the server and stores the login as the app does; returns the email. */
    static String loggedInUser(String password) throws Exception {
        String email = newEmail();
        RegistrationResponse response = api().userRegistration(new User("Ada", "Lovelace", email, password)).execute().body();
        UserEntity user = new UserEntity();
        user.setUseID(response.getResult());
        user.setFirstName("Ada");
        user.setLastName("Lovelace");
        user.setEmail(email);
        appCommon().setIsUserLogIn(true);
        appCommon().setUserID(response.getResult());
        appCommon().setUserEntity(user);
        return email;
    }

    static <T extends Activity> T launch(Class<T> activityClass, Intent intent) {
        return Robolectric.buildActivity(activityClass, intent).setup().get();
    }

    static <T extends Activity> T launch(Class<T> activityClass) {
        return launch(activityClass, new Intent(RuntimeEnvironment.getApplication(), activityClass));
    }

    /** Starts the Activity that the given one started last, with that intent. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T follow(Activity from, Class<T> expected) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing was started", next);
        assertTrue("started " + next.getComponent(), next.getComponent().getClassName().equals(expected.getName()));
        return launch(expected, next);
    }

    /** Idles the main looper until no request is running and no callback is left to run. */
    static void settle() throws Exception {
        Field field = ServiceGenerator.class.getDeclaredField("httpClient");
        field.setAccessible(true);
        OkHttpClient client = (OkHttpClient) field.get(null);
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (client.dispatcher().runningCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("requests still running");
    }

    /** Waits, in real time, for an Activity that another thread starts. */
    static Intent awaitStarted(Activity from) throws Exception {
        long end = System.currentTimeMillis() + 8000;
        while (shadowOf(from).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing was started", next);
        return next;
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static void click(View view) throws Exception {
        assertTrue(view.performClick());
        settle();
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static CharSequence error(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getError();
    }

    static AlertDialog dialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    /** The latest dialog's title or message. */
    static String dialogText() {
        AlertDialog dialog = dialog();
        assertNotNull("no dialog", dialog);
        CharSequence message = shadowOf(dialog).getMessage();
        return String.valueOf(message != null && message.length() > 0 ? message : shadowOf(dialog).getTitle());
    }

    static void clickDialogButton(int which) throws Exception {
        click(dialog().getButton(which));
    }

    /** Lays the list out on a phone-sized area and returns its row views. */
    static List<View> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }
}
