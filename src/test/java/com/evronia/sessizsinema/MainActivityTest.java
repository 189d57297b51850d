/*
 * Checks the menu screen. The app's launch intent must resolve to MainActivity, and all four menu
 * buttons must carry a label. Clicking rate must send a view intent whose data URI names this
 * app's package in its id parameter.
 */
package com.evronia.sessizsinema;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherOpensMenuWithFourLabelledButtons() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // Checks only that each label is non-empty, not its wording.
        for (int id : new int[] {R.id.nativeButton, R.id.strangerButton, R.id.allButton, R.id.rateButton}) {
            assertFalse(((Button) main.findViewById(id)).getText().toString().isEmpty());
        }
    }

    @Test
    public void rateOpensStorePage() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.rateButton).performClick();
        Intent sent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sent.getAction());
        // getQueryParameter parses the intent's data URI; its id must equal the package name.
        assertEquals("com.evronia.sessizsinema", sent.getData().getQueryParameter("id"));
    }
}
