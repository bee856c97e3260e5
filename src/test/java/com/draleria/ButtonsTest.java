/*
 * Tests the camera buttons under Robolectric. Each test stores the settings a button reads,
 * creates the button inside a fresh CameraActivity layout, and checks its visibility, background
 * drawable, saved setting, toast and restart after taps. openCamera resets the static FixBSG flags
 * before every test, because later tests would otherwise inherit them. Restarts reports whether a
 * tap asked the process to exit: exitStatusOf gives null when it did not, and assertRestarts
 * expects an exit.
 */
package com.draleria;

import static com.draleria.Restarts.assertRestarts;
import static com.draleria.Restarts.exitStatusOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.FixBSG;
import com.Menu;
import com.google.android.apps.camera.legacy.app.activity.main.CameraActivity;
import com.sytanex.overwhelmer.Overwhelmer;
import com.syvinex.Align;
import com.syvinex.Aperture;
import com.syvinex.PixelBinning;
import com.syvinex.WideButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BiFunction;


/**
 * Each button as the camera app's layout creates it in CameraActivity, with its settings put in
 * the menu store first.
 */
@RunWith(RobolectricTestRunner.class)
public class ButtonsTest {
    private CameraActivity activity;
    private FrameLayout layout;

    @Before
    public void openCamera() {
        // sCam 1 selects the back camera and sHdr_process 0 means no photo is being processed, so
        // taps may restart; tests that need a refusal set sHdr_process to 1 themselves.
        FixBSG.sCam = 1;
        FixBSG.sHdr_process = 0;
        FixBSG.sNSOn = 1;
        FixBSG.sAuxNumberBackCamera = 3;
        // setup drives the activity to the resumed state before any button is created in it.
        activity = Robolectric.buildActivity(CameraActivity.class).setup().get();
        layout = new FrameLayout(activity);
        activity.setContentView(layout);
    }

    /**
     * Calls the two-argument constructor with an empty attribute set, the way layout inflation
     * does, then attaches the button so that any attach-time code runs.
     */
    private <T extends View> T inflate(BiFunction<Context, AttributeSet, T> constructor) {
        T button = constructor.apply(activity, Robolectric.buildAttributeSet().build());
        layout.addView(button);
        return button;
    }

    private static void assertBackground(int drawable, View button) {
        // Compares resource ids, since Robolectric records which drawable id a background was
        // loaded from.
        assertEquals(drawable, shadowOf(button.getBackground()).getCreatedFromResId());
    }

    /**
     * Takes keys and values in alternating pairs, each value parsed as an int; an odd count fails
     * on the last key.
     */
    private static void settings(String... keysAndValues) {
        for (int i = 0; i < keysAndValues.length; i += 2) {
            Menu.setValue(keysAndValues[i], Integer.parseInt(keysAndValues[i + 1]));
        }
    }

    @Test
    public void overwhelmerToastsWhenSwitchedOnAndSwapsItsLogo() {
        // state is static, so it is reset here to make the first tap switch the button on.
        Overwhelmer.state = 0;
        Overwhelmer button = inflate(Overwhelmer::new);
        assertBackground(R.drawable.logo_gcm_overwhelmer, button);

        button.performClick();
        assertBackground(R.drawable.logo_gcm_overwhelmer_vision, button);
        assertEquals("I am overwhelmed! \u2764", ShadowToast.getTextOfLatestToast());

        button.performClick();
        assertBackground(R.drawable.logo_gcm_overwhelmer, button);
        // Only the switch-on tap shows a toast; the second tap swaps the logo back without one.
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void awbToggleSavesItsStateAndHidesWithTheSliders() {
        // The button is visible here with sliders on, and pref_awb_key 0 gives the off icon; the
        // last check shows that sliders 0 hides it.
        settings("pref_init_awb", "1", "pref_sliders_key", "1", "pref_awb_key", "0");
        com.custom.abhiawbbutton.ToggleButton button = inflate(com.custom.abhiawbbutton.ToggleButton::new);
        assertEquals(View.VISIBLE, button.getVisibility());
        assertBackground(R.drawable.off_awb_button, button);

        button.performClick();
        // The tap flips the stored value from 0 to 1 as well as the icon.
        assertEquals(1, Menu.getValue("pref_awb_key"));
        assertBackground(R.drawable.on_awb_button, button);

        settings("pref_sliders_key", "0");
        // Visibility is checked on a newly created button, made after the setting changed.
        assertEquals(View.GONE, inflate(com.custom.abhiawbbutton.ToggleButton::new).getVisibility());
    }

    @Test
    public void sabreToggleSavesItsStateAndHidesWhenNotEnabled() {
        // pref_sabre_key starts at 1 here, so the first tap stores 0, the reverse of the AWB case.
        settings("pref_init_sabre", "1", "pref_sliders_key", "1", "pref_sabre_key", "1");
        com.custom.abhiawbbutton.ToggleButton2 button = inflate(com.custom.abhiawbbutton.ToggleButton2::new);
        assertEquals(View.VISIBLE, button.getVisibility());
        assertBackground(R.drawable.on_sabre_button, button);

        button.performClick();
        assertEquals(0, Menu.getValue("pref_sabre_key"));
        assertBackground(R.drawable.off_sabre_button, button);

        // Unlike the AWB check, this one hides the button by turning pref_init_sabre off.
        settings("pref_init_sabre", "0");
        assertEquals(View.GONE, inflate(com.custom.abhiawbbutton.ToggleButton2::new).getVisibility());
    }

    @Test
    public void astrophotographyTapSavesAndRestartsUnlessAPhotoIsProcessed() {
        // The togle key makes the button visible, and the force key holds the on/off state that a
        // tap saves.
        settings("pref_astrophotography_togle_option_available_key", "1", "pref_astrophotography_force_option_available_key", "0");
        com.google.googlex.gcam.astrophotography.ToggleButton button = inflate(com.google.googlex.gcam.astrophotography.ToggleButton::new);
        assertEquals(View.VISIBLE, button.getVisibility());
        assertBackground(R.drawable.pref_astrophotography_off, button);

        // The tap must both restart and save the force key as 1.
        assertRestarts(button::performClick);
        assertEquals(1, Menu.getValue("pref_astrophotography_force_option_available_key"));
        assertBackground(R.drawable.pref_astrophotography_on, button);

        // While a photo is being processed the tap must not restart: no exit, no started activity,
        // and the refusal message is toasted instead.
        FixBSG.sHdr_process = 1;
        assertNull(exitStatusOf(button::performClick));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(activity.getText(R.message.restart_refused), ShadowToast.getTextOfLatestToast());

        settings("pref_astrophotography_togle_option_available_key", "0");
        assertEquals(View.GONE, inflate(com.google.googlex.gcam.astrophotography.ToggleButton::new).getVisibility());
    }

    @Test
    public void lightPaintingTapSavesAndRestarts() {
        // Light painting is shown through the astrophotography availability key; its own key
        // starts at 1, so the tap saves 0.
        settings("pref_astrophotography_togle_option_available_key", "1", "pref_light_painting_option_available_key", "1");
        com.google.googlex.gcam.lightpainting.ToggleButton button = inflate(com.google.googlex.gcam.lightpainting.ToggleButton::new);
        assertEquals(View.VISIBLE, button.getVisibility());
        assertBackground(R.drawable.pref_lightpainting_on, button);

        assertRestarts(button::performClick);
        assertEquals(0, Menu.getValue("pref_light_painting_option_available_key"));
        assertBackground(R.drawable.pref_lightpainting_off, button);
    }

    @Test
    public void auxToggleIsPlacedOnAttachSavesItsStateAndRestartsOrExplains() {
        // Four cameras are registered here; the next test shows that with two the button is
        // hidden.
        DefaultsTest.addCameras(4);
        settings("pref_auxbackcamera_key", "1");
        // The parent is laid out at 1000 by 2000 first, and the expected position 100,200 below is
        // taken against that size.
        layout.layout(0, 0, 1000, 2000);
        com.jaldaria.ToggleButton button = inflate(com.jaldaria.ToggleButton::new);
        assertEquals(100f, button.getX(), 0f);
        assertEquals(200f, button.getY(), 0f);
        // Checked mirrors pref_auxbackcamera_key being 1.
        assertTrue(button.isChecked());
        assertEquals(View.VISIBLE, button.getVisibility());

        assertRestarts(button::performClick);
        assertEquals(0, Menu.getValue("pref_auxbackcamera_key"));

        // With a photo in progress the tap neither restarts nor saves silently; it toasts the
        // aux_camera_enable string.
        FixBSG.sHdr_process = 1;
        assertNull(exitStatusOf(button::performClick));
        assertEquals(activity.getString(com.jaldaria.R.string.aux_camera_enable), ShadowToast.getTextOfLatestToast());

        settings("pref_auxbackcamera_key", "0");
        // Update is static and brings the button already on screen in line with the stored 0.
        com.jaldaria.ToggleButton.Update();
        assertFalse(button.isChecked());
    }

    @Test
    public void auxToggleIsHiddenAndExplainsWithoutEnoughCameras() {
        DefaultsTest.addCameras(2);
        com.jaldaria.ToggleButton button = inflate(com.jaldaria.ToggleButton::new);
        assertEquals(View.GONE, button.getVisibility());

        // Even a hidden button handles a tap: it does not restart and explains that the aux
        // cameras are unavailable.
        assertNull(exitStatusOf(button::performClick));
        assertEquals(activity.getString(com.jaldaria.R.string.aux_cameras_unavailable), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void auxToggle3RestartsOnTapAndFlipsTheThirdCameraOnLongPress() {
        // pref_init_aux and pref_sliders_key make it visible, and aux key 0 selects the drawable
        // named 1aux.
        settings("pref_init_aux", "1", "pref_sliders_key", "1", "pref_auxbackcamera_key", "0");
        com.pelvania.ToggleButton3 button = inflate(com.pelvania.ToggleButton3::new);
        assertEquals(View.VISIBLE, button.getVisibility());
        // The drawable names start with a digit, so they cannot be R fields and are looked up by
        // name at run time.
        assertBackground(activity.getResources().getIdentifier("1aux", "drawable", activity.getPackageName()), button);

        assertRestarts(button::performClick);
        assertEquals(1, Menu.getValue("pref_auxbackcamera_key"));
        assertBackground(activity.getResources().getIdentifier("2xxx", "drawable", activity.getPackageName()), button);

        // A long press sets pref_aux3rdcamera_key to 1 and restarts as well.
        assertRestarts(button::performLongClick);
        assertEquals(1, Menu.getValue("pref_aux3rdcamera_key"));

        // While processing, the long press neither restarts nor changes the stored 1, and toasts
        // aux_restart_refused.
        FixBSG.sHdr_process = 1;
        assertNull(exitStatusOf(button::performLongClick));
        assertEquals(1, Menu.getValue("pref_aux3rdcamera_key"));
        assertEquals(activity.getString(R.string.aux_restart_refused), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void alignCyclesItsIconWithoutSavingAndHidesWhenOff() {
        // Align is shown for pref_align_key 1 and hidden for 0.
        settings("pref_align_key", "1");
        Align button = inflate(Align::new);
        assertEquals(View.VISIBLE, button.getVisibility());
        assertBackground(R.drawable.tog_align_on, button);

        // The tap changes only the icon; the stored value stays 1.
        button.performClick();
        assertBackground(R.drawable.tog_align_off, button);
        assertEquals(1, Menu.getValue("pref_align_key"));

        settings("pref_align_key", "0");
        assertEquals(View.GONE, inflate(Align::new).getVisibility());
    }

    @Test
    public void apertureShowsOnSamsungOnlyAndSavesItsState() {
        // Visibility follows the manufacturer string, and the last check shows the match is
        // case-sensitive.
        ShadowBuild.setManufacturer("samsung");
        Aperture button = inflate(Aperture::new);
        assertEquals(View.VISIBLE, button.getVisibility());
        assertBackground(R.drawable.abc_seekbar_aperture_1_5, button);

        // pref_aperture goes from unset 0 to 1, with the matching icon.
        button.performClick();
        assertEquals(1, Menu.getValue("pref_aperture"));
        assertBackground(R.drawable.abc_seekbar_aperture_2_4, button);

        ShadowBuild.setManufacturer("Samsung");
        assertEquals(View.GONE, inflate(Aperture::new).getVisibility());
    }

    @Test
    public void pixelBinningShowsOnItsDevicesSavesAndRestarts() {
        // This device name shows the button and the other one set below hides it.
        ShadowBuild.setDevice("OnePlus7Pro");
        PixelBinning button = inflate(PixelBinning::new);
        assertEquals(View.VISIBLE, button.getVisibility());
        assertBackground(R.drawable.abc_seekbar_12mp, button);

        // pref_pixel_binning goes from unset 0 to 1 and the app restarts.
        assertRestarts(button::performClick);
        assertEquals(1, Menu.getValue("pref_pixel_binning"));
        assertBackground(R.drawable.abc_seekbar_48mp, button);

        ShadowBuild.setDevice("OnePlus6");
        assertEquals(View.GONE, inflate(PixelBinning::new).getVisibility());
    }

    @Test
    public void wideButtonCyclesTheLensesAndRestarts() {
        // Aux key 2 shows the wide icon; a tap stores 0 and the normal icon, so the value wraps
        // back to 0.
        settings("pref_init_aux", "1", "pref_auxbackcamera_key", "2");
        WideButton button = inflate(WideButton::new);
        assertEquals(View.VISIBLE, button.getVisibility());
        assertBackground(R.drawable.abc_seekbar_mode_wide, button);

        assertRestarts(button::performClick);
        assertEquals(0, Menu.getValue("pref_auxbackcamera_key"));
        assertBackground(R.drawable.abc_seekbar_mode_normal, button);

        // pref_init_aux 0 hides it; this is the same key that fu24Wide.getAuxEnabled reads.
        settings("pref_init_aux", "0");
        assertEquals(View.GONE, inflate(WideButton::new).getVisibility());
    }
}
