/*
 * Runs the app's launcher activity under Robolectric as a single manual check. It starts from the
 * launch intent that the package manager resolves and lets the main looper and the background
 * threads run for a while. It then prints every shown non-empty text and saves the rendered screen
 * as a PNG. The stub server setup comes from AppTest, so screens load their data from that server.
 */
package com.ixvelia.tonggaoguanjia;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvelia.tonggaoguanjia.ui.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (README): the stub backend, then the launcher activity as Android starts it; prints the
 * texts on the screen and writes target/app-start.png. Not part of the test run (its name is no test's).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTest {

    @Test
    public void start() throws Exception {
        Intent launcher = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        // Waits in real time, 3000 ms by default or the moka.wait system property, and idles the
        // main looper every 50 ms so that network results posted by other threads reach the views.
        long end = System.currentTimeMillis() + Long.getLong("moka.wait", 3000);
        while (System.currentTimeMillis() < end) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(50);
        }
        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.println("== visible texts of " + activity.getClass().getSimpleName() + " ==\n" + texts);
        // The bitmap takes the decor view's laid-out size; under the class's NATIVE graphics mode,
        // drawing into it produces real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/app-start.png");
        // Creates the target directory if it is missing so the stream can open.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screen written to " + png.getAbsolutePath());
    }

    private static void collect(View view, StringBuilder texts) {
        // Hidden subtrees are skipped whole; isShown also checks the ancestors, so a visible child
        // of a gone parent is left out.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
