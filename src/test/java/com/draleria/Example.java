/*
 * Runs the add-on code the way the camera app would, driven by key=value command-line arguments,
 * and prints each result. main hands the arguments to the single JUnit test through a system
 * property, since the test has to run under the Robolectric runner. run sets the camera count and
 * the FixBSG flags, then applies Defaults and stores the pref_ arguments. It then sets the device
 * identity, queries a noise model, writes the settings file and, if asked, checks for an update.
 * Last, it creates every button and taps or long-presses the ones named. The process exits with
 * the test's status.
 */
package com.draleria;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ToggleButton;

import com.FixBSG;
import com.Menu;
import com.WELMELOR.Device;
import com.WELMELOR.FileOperations;
import com.draleria.ota.OTAUtils;
import com.google.android.apps.camera.legacy.app.activity.main.CameraActivity;
import com.veltarel.Defaults;

import deeznutz.nik;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Stream;

/**
 * Does the camera app's part under Robolectric: hands in the settings, flags and frame ISO given
 * as key=value arguments, calls the add-on classes and prints what comes back.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
    /**
     * Each row gives the name used in tap= and hold= arguments, the class created by reflection,
     * and the setting printed beside it; an empty key prints none.
     */
    private static final String[][] BUTTONS = {
            // name, class, the setting it saves
            {"overwhelmer", "com.sytanex.overwhelmer.Overwhelmer", ""},
            {"awb", "com.custom.abhiawbbutton.ToggleButton", "pref_awb_key"},
            {"sabre", "com.custom.abhiawbbutton.ToggleButton2", "pref_sabre_key"},
            {"astro", "com.google.googlex.gcam.astrophotography.ToggleButton", "pref_astrophotography_force_option_available_key"},
            {"lightpainting", "com.google.googlex.gcam.lightpainting.ToggleButton", "pref_light_painting_option_available_key"},
            {"aux", "com.jaldaria.ToggleButton", "pref_auxbackcamera_key"},
            {"aux3", "com.pelvania.ToggleButton3", "pref_aux3rdcamera_key"},
            {"align", "com.syvinex.Align", "pref_align_key"},
            {"aperture", "com.syvinex.Aperture", "pref_aperture"},
            {"pixelbinning", "com.syvinex.PixelBinning", "pref_pixel_binning"},
            {"wide", "com.syvinex.WideButton", "pref_auxbackcamera_key"},
    };

    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        // Joined with newlines, which run splits on, so an argument that contains a newline
        // arrives as two.
        System.setProperty("example.args", String.join("\n", args));
        Result result = new JUnitCore().run(Example.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        // The status is 0 only when the test passed; failure traces are printed first.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        Map<String, String> in = new LinkedHashMap<>();
        for (String arg : System.getProperty("example.args").split("\n")) {
            // Splits at the first '=', so a value may contain '='; arguments without one are
            // ignored, and a repeated key keeps its last value.
            if (arg.contains("=")) in.put(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1));
        }
        Application app = RuntimeEnvironment.getApplication();
        // The defaults are two cameras, back camera, no photo processing, sNSOn 1 and
        // sAuxNumberBackCamera 3.
        DefaultsTest.addCameras(Integer.parseInt(in.getOrDefault("cameras", "2")));
        FixBSG.sCam = Integer.parseInt(in.getOrDefault("sCam", "1"));
        FixBSG.sHdr_process = Integer.parseInt(in.getOrDefault("sHdr_process", "0"));
        FixBSG.sNSOn = Integer.parseInt(in.getOrDefault("sNSOn", "1"));
        FixBSG.sAuxNumberBackCamera = Integer.parseInt(in.getOrDefault("sAuxNumberBackCamera", "3"));

        // Defaults run before the pref_ arguments are stored, so any pref_ argument overrides what
        // overrideDefaults chose.
        Defaults.overrideDefaults(PreferenceManager.getDefaultSharedPreferences(app));
        System.out.println("defaults: " + String.join(", ", Stream.of("pref_portrait_folder_option_available_key",
                "pref_screen_manual_focus", "pref_mf_on_key", "pref_checkbox_mf_enabled_macro", "pref_checkbox_mf_enabled_portrait")
                .map(key -> key + "=" + Menu.getValue(key)).toArray(String[]::new)));
        StringBuilder menu = new StringBuilder();
        // Only pref_ keys reach the menu, in argument order, and they are also collected as
        // key=value lines for the settings file; a non-integer value fails the run.
        in.forEach((key, value) -> {
            if (key.startsWith("pref_")) {
                Menu.setValue(key, Integer.parseInt(value));
                menu.append(key).append('=').append(value).append('\n');
            }
        });
        // setCameraModel reads the model key of the camera chosen by sCam, so it follows the flags
        // and settings set above.
        Device.setCameraModel();
        Device.setCameraInerface();
        System.out.println("identity: " + Device.MANUFACTURER + " / " + Device.MODEL + " / " + Device.DEVICE
                + ", interface: " + Device.INTERFACE_MANUFACTURER + " / " + Device.INTERFACE_DEVICE);

        // The noise model reads the frame ISO from nik, so the ISO is set before the model is
        // called.
        nik.ISOResult = Integer.parseInt(in.getOrDefault("iso", "100"));
        // model= names a class in com.BralaNix, and id= is appended to getoffset and getscale, so
        // the defaults call getoffset_id0 and getscale_id0. Each is called with channel 0 to 3 and
        // 0 as the second argument.
        Class<?> model = Class.forName("com.BralaNix." + in.getOrDefault("model", "Vayu"));
        String id = in.getOrDefault("id", "_id0");
        for (int channel = 0; channel < 4; channel++) {
            System.out.println("noise model " + model.getSimpleName() + id + " ISO " + nik.ISOResult + " channel " + channel
                    + ": offset " + model.getMethod("getoffset" + id, int.class, int.class).invoke(null, channel, 0)
                    + ", scale " + model.getMethod("getscale" + id, int.class, int.class).invoke(null, channel, 0));
        }

        // The two-argument writeToFile writes into CommonFolder under external storage, which is
        // the path the next line reads back.
        FileOperations.writeToFile("settings.txt", menu.toString());
        File settings = new File(Environment.getExternalStorageDirectory() + FileOperations.CommonFolder + "settings.txt");
        System.out.println("settings file " + settings + ":\n" + new String(Files.readAllBytes(settings.toPath())));

        if (in.containsKey("ota")) {
            // commit rather than apply, so the address is stored before CheckVersion reads it on
            // its own thread.
            PreferenceManager.getDefaultSharedPreferences(app).edit().putString(OTAUtils.UPDATE_ADDRESS_KEY, in.get("ota")).commit();
            OTAUtils.CheckVersion check = new OTAUtils.CheckVersion(app);
            check.start();
            // join waits only for the version check; the download and its callback run on further
            // threads and the main looper, so the run then waits until a toast or a started
            // activity appears.
            check.join();
            UpdateCheckTest.awaitMainThread(() -> ShadowToast.getTextOfLatestToast() != null || shadowOf(app).peekNextStartedActivity() != null);
            printOutcome("update check");
        }

        CameraActivity activity = Robolectric.buildActivity(CameraActivity.class).setup().get();
        FrameLayout layout = new FrameLayout(activity);
        activity.setContentView(layout);
        // A 1080 by 2340 layout gives position-dependent buttons a size, and the printed
        // coordinates depend on it.
        layout.layout(0, 0, 1080, 2340);
        Map<String, View> buttons = new LinkedHashMap<>();
        Map<String, String[]> named = new LinkedHashMap<>();
        for (String[] button : BUTTONS) {
            // Each class needs the two-argument view constructor that inflation uses.
            View view = (View) Class.forName(button[1]).getConstructor(Context.class, AttributeSet.class)
                    .newInstance(activity, Robolectric.buildAttributeSet().build());
            layout.addView(view);
            buttons.put(button[0], view);
            named.put(button[0], button);
            describe(button, view);
        }
        // All taps run before any long press, each list in argument order; an unknown name gives a
        // null view and fails the run.
        for (String mode : new String[] {"tap", "hold"}) {
            for (String name : in.getOrDefault(mode, "").split(",")) {
                if (name.isEmpty()) continue;
                View view = buttons.get(name);
                Integer exit = Restarts.exitStatusOf(mode.equals("hold") ? view::performLongClick : view::performClick);
                System.out.print((mode.equals("hold") ? "long-pressed " : "tapped ") + name + ": ");
                describe(named.get(name), view);
                printOutcome("  " + name);
                // Once a tap asks for an exit nothing more is tapped, because the real app would
                // have ended there.
                if (exit != null) {
                    System.out.println("  the process ends: System.exit(" + exit + ")");
                    return;
                }
            }
        }
    }

    private static void describe(String[] button, View view) {
        String background = view.getBackground() == null ? "none"
                : view.getResources().getResourceEntryName(shadowOf(view.getBackground()).getCreatedFromResId());
        // Casts every view to the platform ToggleButton, so each class in BUTTONS must extend it.
        System.out.println(button[0] + (view.getVisibility() == View.VISIBLE ? " visible" : " hidden")
                + ", checked " + ((ToggleButton) view).isChecked()
                + (button[2].isEmpty() ? "" : ", " + button[2] + "=" + Menu.getValue(button[2]))
                + ", background " + background + ", at " + view.getX() + "," + view.getY());
    }

    private static void printOutcome(String what) {
        // getNextStartedActivity consumes the intent and the toasts are reset at the end, so each
        // outcome shows only what happened since the previous one.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (started != null) System.out.println(what + " started " + started + (started.getData() == null ? "" : " data " + started.getData()));
        if (ShadowToast.getTextOfLatestToast() != null) System.out.println(what + " toast: " + ShadowToast.getTextOfLatestToast());
        if (started == null && ShadowToast.getTextOfLatestToast() == null) System.out.println(what + ": nothing started, no toast");
        ShadowToast.reset();
    }
}
