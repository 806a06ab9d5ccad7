package com.jalvanex.consumer;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;

import backend.Backend;

/**
 * Starts the app as a phone would: the backend stand-in comes up, the device is placed in Bangkok
 * with its permissions granted, and the activity the package manager names for the launcher
 * (MAIN/LAUNCHER) is started. Each screen the app then reaches is reported with its texts and a
 * picture, target/launch/NN-Screen.png; the report is also written to target/launch/report.txt.
 * With -Dlaunch.signedIn=true a customer account exists and is signed in on the device first.
 * Not a test of its own (its name keeps it out of a plain "mvn test"): run it by start.sh.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launch {

    private static final int MAX_SCREENS = 10;
    /** Real time the app gets to move on from a screen before it counts as where the launch stops. */
    private static final long SETTLE_MILLIS = 6000;

    private final File mOut = new File("target/launch");
    private final StringBuilder mReport = new StringBuilder();
    private int mScreens;

    @Test
    public void launch() throws IOException {
        mOut.mkdirs();
        for (File old : mOut.listFiles()) {
            old.delete();
        }
        Backend backend = TestApp.backend();
        if (Boolean.getBoolean("launch.signedIn")) {
            TestApp.signIn(backend, "Ann Lee", "ann@example.com", "0812345678");
            line("Signed in as ann@example.com.");
        }
        TestApp.deviceAt(13.7563, 100.5018);

        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(TestApp.application().getPackageName());
        List<ResolveInfo> launchers = TestApp.application().getPackageManager().queryIntentActivities(intent, 0);
        assertNotNull("no MAIN/LAUNCHER activity in the manifest", launchers.isEmpty() ? null : launchers.get(0));
        intent.setClassName(launchers.get(0).activityInfo.packageName, launchers.get(0).activityInfo.name);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        line("Launcher intent: " + intent);

        ActivityController<? extends Activity> current = start(intent);
        while (mScreens < MAX_SCREENS) {
            Intent next = awaitNext();
            report(current.get());
            if (next == null) {
                break;
            }
            if (!current.get().isFinishing()) {
                current.pause().stop();
            }
            current = start(next);
        }
        line("The launch stops at " + current.get().getClass().getSimpleName() + ".");
        try (PrintWriter writer = new PrintWriter(new File(mOut, "report.txt"), StandardCharsets.UTF_8)) {
            writer.print(mReport);
        }
    }

    private ActivityController<? extends Activity> start(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError("no activity " + intent.getComponent(), e);
        }
    }

    /**
     * Runs the app (its clock, the main looper and the stand-in's answers) until it starts another
     * screen, or for SETTLE_MILLIS without one.
     */
    private Intent awaitNext() {
        long end = System.currentTimeMillis() + SETTLE_MILLIS;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(TestApp.application()).getNextStartedActivity();
            if (next != null) {
                if (next.getComponent() == null) {
                    line("(the app asked for " + next + ", which nothing here answers)");
                    continue;
                }
                return next;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return null;
            }
        }
        return null;
    }

    /** The screen as it is now: its name, its texts (and an open dialog's), and its picture. */
    private void report(Activity activity) throws IOException {
        mScreens++;
        String name = activity.getClass().getSimpleName();
        line("");
        line("Screen " + mScreens + ": " + activity.getClass().getName());
        line("  texts: " + TestApp.textsOn(activity));
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing() || !belongsTo(dialog, activity)) {
            dialog = null;
        } else {
            line("  dialog: " + TestApp.textsIn(dialog.getWindow().getDecorView()));
        }
        File png = new File(mOut, String.format("%02d-%s.png", mScreens, name));
        try (OutputStream out = new FileOutputStream(png)) {
            picture(activity, dialog).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        line("  picture: " + png.getPath());
    }

    private static boolean belongsTo(Dialog dialog, Activity activity) {
        Context context = dialog.getContext();
        while (context instanceof ContextWrapper) {
            if (context == activity) {
                return true;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return false;
    }


    /** The screen's window drawn into a bitmap, with an open dialog dimmed over it in the middle. */
    private static Bitmap picture(Activity activity, Dialog dialog) {
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, screen.getWidth()), Math.max(1, screen.getHeight()),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        screen.draw(canvas);
        if (dialog != null) {
            View window = dialog.getWindow().getDecorView();
            canvas.drawColor(Color.argb(150, 0, 0, 0));
            canvas.save();
            canvas.translate((bitmap.getWidth() - window.getWidth()) / 2f, (bitmap.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
            canvas.restore();
        }
        return bitmap;
    }

    private void line(String text) {
        mReport.append(text).append('\n');
        System.out.println(text);
    }
}
