/*
 * Stand-in for the phone that hosts the app: starts the stand-in shop server on a free port, then
 * the app from its manifest under Robolectric (KindPenApplication and the launcher Activity),
 * lets the splash's 3 seconds pass, follows the Activity it starts, prints that screen's texts,
 * hints and buttons, and saves a PNG of it as target/start-screen.png where Robolectric's native
 * graphics run. Run it with: mvn -q test -Dtest=StartApp
 */
package host;

import API.ServiceGenerator;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

import stubserver.ShopServer;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        ShopServer server = ShopServer.start(0);
        ServiceGenerator.API_BASE_URL = "http://localhost:" + server.getPort() + "/";
        Context context = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + context.getClass().getName() + ", shop server " + ServiceGenerator.API_BASE_URL);

        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity screen = start(launch);
        System.out.println("Launcher: " + screen.getClass().getName());
        long end = System.currentTimeMillis() + 10000;
        while (shadowOf(screen).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // Under Robolectric, startActivity only records the Intent instead of opening the screen
        // as a device would. So the recorded Intent is taken here and its Activity is built by
        // hand. If none was recorded within the 10 seconds, the launcher screen is the one
        // printed.
        Intent next = shadowOf(screen).getNextStartedActivity();
        if (next != null) {
            screen = start(next);
        }
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("Screen: " + screen.getClass().getName());
        print(screen.getWindow().getDecorView(), "  ");
        View decor = screen.getWindow().getDecorView();
        try {
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            try (OutputStream out = new FileOutputStream("target/start-screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("PNG: target/start-screen.png");
        } catch (Throwable e) {
            System.out.println("No PNG on this machine: " + e);
        }
        server.stop();
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> activityClass = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(activityClass, intent).setup().get();
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof EditText) {
            System.out.println(indent + "field, hint \"" + ((EditText) view).getHint() + "\": \"" + ((EditText) view).getText() + "\"");
        } else if (view instanceof Button) {
            System.out.println(indent + "button: " + ((Button) view).getText());
        } else if (view instanceof TextView && ((TextView) view).length() > 0) {
            System.out.println(indent + (view.isClickable() ? "link: " : "text: ") + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
