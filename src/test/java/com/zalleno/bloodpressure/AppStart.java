/*
 * Starts the launcher profile list under Robolectric with native graphics, prints its visible view
 * tree and the toolbar's menu titles, then draws the window into a PNG file. The activity is set
 * up and the main looper idled first, so posted work has run before anything is read. print and
 * find each walk the decor view depth-first. The final measure and layout at a fixed size give the
 * decor view real bounds before it is drawn.
 */
package com.zalleno.bloodpressure;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start command (not part of the test run): the real Application and the launcher
 * MainActivityProfile under Robolectric, printing what the screen shows and saving
 * target/app-start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        ActivityController<MainActivityProfile> controller =
                Robolectric.buildActivity(MainActivityProfile.class).setup();
        // Runs the tasks that setup posted to the main looper, so the tree printed below already
        // reflects them.
        ShadowLooper.idleMainLooper();
        MainActivityProfile activity = controller.get();
        View root = activity.getWindow().getDecorView();
        System.out.println("== Screen: " + activity.getClass().getSimpleName());
        print(root, "");
        // Only the first Toolbar in depth-first order is used; when there is none, no menu lines
        // are printed.
        Toolbar toolbar = find(root);
        if (toolbar != null) {
            Menu menu = toolbar.getMenu();
            for (int i = 0; i < menu.size(); i++) {
                System.out.println("menu: " + menu.getItem(i).getTitle());
            }
        }
        // The decor view is measured and laid out here at this fixed size, and the bitmap has the
        // same size, so the drawing covers the whole window.
        int width = 1080, height = 1920;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // A relative path, resolved against the working directory; FileOutputStream throws if the
        // target folder does not exist.
        File out = new File("target/app-start.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("screenshot: " + out.getAbsolutePath());
    }

    /**
     * Prints visible views depth-first, indenting two more spaces per level, and skips a hidden
     * view's whole subtree. A view gets a line only if it is a TextView with text or has a named
     * id; views without either print nothing, but their children are still visited.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only positive ids are looked up as resource names; any other id gives an empty name.
        String id = view.getId() != View.NO_ID && view.getId() > 0
                ? view.getResources().getResourceEntryName(view.getId()) : "";
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + " " + id + ": "
                    + ((TextView) view).getText());
        } else if (!id.isEmpty()) {
            System.out.println(indent + view.getClass().getSimpleName() + " " + id);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }

    /**
     * Returns the view itself if it is a Toolbar, otherwise the first Toolbar found among its
     * children in child order, or null.
     */
    private static Toolbar find(View view) {
        if (view instanceof Toolbar) {
            return (Toolbar) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Toolbar found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
