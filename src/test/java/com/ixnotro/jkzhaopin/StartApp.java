package com.ixnotro.jkzhaopin;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListView;

import com.altato.activity.MainAppActivityNew;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (README): the stand-in server, then the app from its manifest (MyApplication, the launcher) as
 * a user starts it the first time; prints the texts of the screen it reaches and writes target/start-screen.png.
 * Not a test: run it with `mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp-xxhdpi")
public class StartApp {

    /** The server runs before the app is created, as MyApplication's start-up requests reach it. */
    @BeforeClass
    public static void server() throws Exception {
        StandIn.start();
    }

    @Test
    public void start() throws Exception {
        try {
            MainAppActivityNew main = StandIn.firstStart();
            View screen = main.getWindow().getDecorView();
            ListView list = main.findViewById(R.id.lv_data);
            // lets the home tab's requests answer and its frames draw
            StandIn.await(() -> {
                org.robolectric.Shadows.shadowOf(main.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
                return list.getAdapter() != null && StandIn.rows(list) > 0;
            });
            StandIn.layOut(main);
            System.out.println("Screen: " + main.getClass().getSimpleName());
            for (String text : StandIn.visibleTexts(screen)) {
                System.out.println("  " + text);
            }
            Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            File png = new File("target/start-screen.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Picture: " + png.getAbsolutePath());
        } finally {
            StandIn.stop();
        }
    }
}
