/*
 * Drives the background chooser from the main menu and checks what it hands to the editor. Each
 * test opens the chooser from the intent that the menu's choose button starts. It then taps
 * thumbnails and size buttons, builds CreatePoster from the intent the chooser started, and reads
 * that editor's draw_layout. The chosen size and background travel between the screens in static
 * Contstants fields, so the tests read those fields as well as the views.
 */
package galratia.postermakerfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChooseBackgroundTest {
    ChooseBackground activity;

    /** Opens the screen as the main menu's choose button does. */
    @Before
    public void openChooser() {
        // The fields are static, so they would otherwise carry over from the previous test. With
        // resourcebg at 0 no thumbnail counts as tapped, and the last test depends on that.
        Contstants.activtyselection = 0;
        Contstants.resourcebg = 0;
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.choose).performClick();
        activity = Robolectric.buildActivity(ChooseBackground.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    void tapBackground(int index) {
        ((ViewGroup) activity.findViewById(R.id.backgrounds)).getChildAt(index).performClick();
    }

    /** Taps a size button and opens the editor it starts. */
    View canvasAfterSize(int button) {
        activity.findViewById(button).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(CreatePoster.class.getName(), intent.getComponent().getClassName());
        CreatePoster editor = Robolectric.buildActivity(CreatePoster.class, intent).setup().get();
        // Runs any work posted to the main looper so the editor has laid out its canvas before the
        // test reads it.
        shadowOf(Looper.getMainLooper()).idle();
        return editor.findViewById(R.id.draw_layout);
    }

    @Test
    public void tappedThumbnailIsPreviewedAndStored() {
        assertEquals(Contstants.backgrounds.length, ((ViewGroup) activity.findViewById(R.id.backgrounds)).getChildCount());
        tapBackground(1);
        assertEquals(Contstants.backgrounds[1], Contstants.resourcebg);
        assertEquals(Contstants.backgrounds[1],
                shadowOf(activity.findViewById(R.id.mainbg).getBackground()).getCreatedFromResId());
    }

    @Test
    public void sizeButtonsOpenTheEditorAtThatSizeWithTheBackground() {
        int[] buttons = {R.id.one, R.id.two, R.id.three, R.id.four, R.id.five};
        // Expected width and height for each entry of buttons, in the same order. For example,
        // button two must open a 300 by 200 canvas.
        int[][] sizes = {{500, 500}, {300, 200}, {900, 600}, {600, 900}, {600, 300}};
        for (int i = 0; i < buttons.length; i++) {
            // The index is taken modulo the background count, so the thumbnails are reused in
            // turn. With two backgrounds, buttons one to five tap indices 0, 1, 0, 1, 0.
            tapBackground(i % Contstants.backgrounds.length);
            View canvas = canvasAfterSize(buttons[i]);
            assertEquals(1, Contstants.activtyselection);
            assertEquals(sizes[i][0], canvas.getLayoutParams().width);
            assertEquals(sizes[i][1], canvas.getLayoutParams().height);
            assertEquals(Contstants.backgrounds[i % Contstants.backgrounds.length],
                    shadowOf(canvas.getBackground()).getCreatedFromResId());
        }
    }

    @Test
    public void sizeWithNoBackgroundTappedStillOpensTheEditorAtThatSize() {
        View canvas = canvasAfterSize(R.id.two);
        // Reads the measured size rather than the layout params, so the canvas must really have
        // been laid out at 300 by 200.
        assertEquals(300, canvas.getWidth());
        assertEquals(200, canvas.getHeight());
        assertNull(canvas.getBackground());
    }
}
