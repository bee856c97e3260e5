/*
 * Checks that each noise model's offset and scale getters return the expected values for the ISO
 * stored in nik.ISOResult, within a relative tolerance of one millionth. For each model entry,
 * model runs three checks: offset below the knee ISO, offset above it, and scale above it. check
 * writes the shared static ISO before each getter call, so the getter must read it at call time. A
 * second test takes a channel whose coefficients are both negative, expects zero, and looks for an
 * INFO log line under the tag "Arnova" that names the model and the ISO.
 */
package com.draleria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import com.BralaNix.*;

import deeznutz.nik;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Each model at the ISO that the camera app hands in, against values worked out from the file's
 * own coefficients: offset = a*iso^2 + b*max(iso/knee, 1)^2 and scale = a*iso + b, at least 0.
 */
@RunWith(RobolectricTestRunner.class)
public class NoiseModelsTest {

    /**
     * Matches the shape of the models' getter methods, so they can be passed as method references;
     * the second argument is always 0 here.
     */
    interface Getter {
        float get(int channel, int unused);
    }

    private static void check(int iso, Getter getter, int channel, double expected) {
        nik.ISOResult = iso;
        // The tolerance scales with the expected value, so an expected 0.0 gets a tolerance of 0
        // and must match exactly.
        assertEquals(expected, getter.get(channel, 0), Math.abs(expected) * 1e-6);
    }

    // offset below and above the knee, then scale
    private static void model(int knee, int channel, Getter offset, Getter scale,
                              double offsetBelow, double offsetAbove, double scaleAbove) {
        // Integer division: every knee used is even, so 888 gives 444 with nothing lost, while
        // knee * 2 gives 1776.
        check(knee / 2, offset, channel, offsetBelow);
        check(knee * 2, offset, channel, offsetAbove);
        check(knee * 2, scale, channel, scaleAbove);
    }

    @Test
    public void everyModelGivesItsOffsetAndScaleForTheFrameIso() {
        // Each row gives knee, channel and the two getters, then the expected offset below the
        // knee, offset above it and scale above it; channels 0 to 3 each appear.
        model(888, 1, GalaxyM51::getoffset_id2, GalaxyM51::getscale_id2, 7.322840960310964e-06, 1.1412407368514411e-04, 5.574902857299298e-03);
        model(800, 2, Mi11Ultra::getoffset_id1, Mi11Ultra::getscale_id1, 3.6451780782091275e-06, 5.6854992733488616e-05, 5.466402410869493e-03);
        model(1600, 0, MotoG8Power::getoffset_id3, MotoG8Power::getscale_id3, 1.1646811932695329e-05, 1.4920468257896455e-04, 6.360945995701559e-03);
        model(400, 3, N10Plus::getoffset_id3, N10Plus::getscale_id3, 2.282531006392735e-06, 3.233135748443216e-05, 3.331193169460161e-03);
        model(800, 0, Note10Plus::getoffset_id52, Note10Plus::getscale_id52, 4.115105599599206e-06, 6.290284687323909e-05, 4.979826122590862e-03);
        model(1600, 1, OnePlus9Pro::getoffset_id1, OnePlus9Pro::getscale_id1, 1.7156647658012166e-06, 2.5353796902870582e-05, 2.7130256373537197e-03);
        model(6400, 2, Oneplus8pro::getoffset_id0_abc, Oneplus8pro::getscale_id0_abc, 7.565671060730855e-06, 1.1629289490659131e-04, 6.317190788196894e-03);
        model(6400, 3, OppoFindX2Pro::getoffset_id1, OppoFindX2Pro::getscale_id1, 5.969444062236832e-06, 9.114626045714527e-05, 4.673175531179276e-03);
        model(400, 0, PocoX3Pro::getoffset_id4, PocoX3Pro::getscale_id4, 2.709223841811532e-06, 4.437066034106705e-05, 3.8771626174275865e-03);
        model(3200, 0, RedmiNote8Pro::getoffset_id0, RedmiNote8Pro::getscale_id0, 1.8803958583514643e-06, 2.7962244081882795e-05, 2.4538936227741755e-03);
        model(640, 2, S20UExynos::getoffset, S20UExynos::getscale, 1.4351847719269022e-06, 9.838790749785993e-06, 9.873799911157882e-04);
        model(400, 0, SamsungS10::getoffset_id1, SamsungS10::getscale_id1, 2.047953846091274e-06, 2.9254188626358475e-05, 3.0884872403317207e-03);
        model(640, 3, SamsungS9::getoffset_id0_exy, SamsungS9::getscale_id0_exy, 1.6084618404953593e-06, 2.2606530854391736e-05, 6.48071025787881e-03);
        model(800, 2, Vayu::getoffset_id1, Vayu::getscale_id1, 3.629503978193657e-06, 5.486991958345382e-05, 5.56446440364365e-03);
    }

    @Test
    public void negativeResultsClampToZeroAndTheIsoIsLogged() {
        // channel 3 of this entry has both coefficients negative
        check(800, OnePlus9Pro::getoffset_id3, 3, 0.0);
        // Robolectric's ShadowLog keeps the android.util.Log calls, and the message must match
        // character for character.
        assertTrue(ShadowLog.getLogsForTag("Arnova").stream()
                .anyMatch(log -> log.type == Log.INFO && log.msg.equals("NM 'OnePlus9Pro' OFFSET ISOResult 800")));
    }
}
