package com.example.pktest;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start of the app under Robolectric, its host here (Robolectric starts an app only through its
 * JUnit runner): with the server's stand-in running, it launches SplashActivity, follows it to
 * MainActivity, prints the texts the screen shows and writes a picture of it to
 * target/screens/main.png. README: mvn -B test -Dtest=LaunchApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class LaunchApp extends AppTest {

    public static void main(String[] args) {
        JUnitCore.main(LaunchApp.class.getName());
    }

    @Test
    public void start() throws IOException {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // the home page asks the server for its data; let the answers arrive and be shown
        waitUntil(() -> !server.requests("api/sys/article/anon/homePage").isEmpty());
        long end = System.currentTimeMillis() + 1500;
        while (System.currentTimeMillis() < end) idle();

        View decor = main.getWindow().getDecorView();
        System.out.println("=== " + main.getClass().getSimpleName() + " shows:");
        for (String t : texts(decor)) System.out.println("  " + t);
        File out = new File("target/screens/main.png");
        out.getParentFile().mkdirs();
        Bitmap bmp = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bmp));
        try (FileOutputStream os = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("=== picture: " + out.getAbsolutePath());
    }
}
