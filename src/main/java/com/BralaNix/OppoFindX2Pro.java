/*
 * Applies the same clamped noise-model scheme with another coefficient set. Two offset getters and
 * two scale getters each replace their ISO argument with nik.getISOResult(), log it via Log.logInt
 * and return the matching compute method's result as float. Offsets are A·ISO² + B·F² with F =
 * max(1, ISO / 6400) in both offset methods, scales are A·ISO + B, and negative sums return 0. The
 * channel must be 0–3, or the table lookup throws.
 */
package com.BralaNix;

import Arnova.Log;

import deeznutz.nik;

public class OppoFindX2Pro {
    /**
     * Channel 0 at ISO 6400 (F = 1): 4.096e7·6.203e-13 + 5.360e-7 ≈ 2.594e-5. At ISO 12800, F = 2
     * and the B term is quadrupled, giving about 1.038e-4.
     */
    static double compute_noise_model_entry_O_id0(int channel, int ISO) { // quadratic offset, clamped at zero
        double A1[] = new double[4];
        double B1[] = new double[4];
        double Fmin, Fmax;

        A1[0] = 6.202767385008259e-13;
        A1[1] = 5.531484778819326e-13;
        A1[2] = 5.486258936908341e-13;
        A1[3] = 6.276281510025732e-13;
        B1[0] = 5.360206286916355e-07;
        B1[1] = 3.9506105116423465e-07;
        B1[2] = 3.966846793293957e-07;
        B1[3] = 5.278116655762784e-07;

        if (ISO / 6400.0 < 1.0)
            Fmin = 1.0;
        else
            Fmin = ISO / 6400.0;

        // Since Fmax copies Fmin, the B term scales with F squared.
        Fmax = Fmin;
        return (ISO * A1[channel] * ISO + (B1[channel] * Fmin * Fmax)) < 0.0 ? 0.0 : (ISO * A1[channel] * ISO + (B1[channel] * Fmin * Fmax));


    }

    /**
     * All entries are positive, so a non-negative ISO is never clamped; channel 1 has the smallest
     * B, 7.6e-8.
     */
    static double compute_noise_model_entry_O_id1(int channel, int ISO) { // quadratic offset, clamped at zero
        double A1[] = new double[4];
        double B1[] = new double[4];
        double Fmin, Fmax;

        A1[0] = 1.3656283592969115e-12;
        A1[1] = 9.493354758175702e-13;
        A1[2] = 5.409403961480967e-13;
        A1[3] = 5.474323259130692e-13;
        B1[0] = 4.217926661460448e-07;
        B1[1] = 7.610461363249027e-08;
        B1[2] = 3.201123640724523e-07;
        B1[3] = 3.637370448870031e-07;

        if (ISO / 6400.0 < 1.0)
            Fmin = 1.0;
        else
            Fmin = ISO / 6400.0;

        Fmax = Fmin;
        return (ISO * A1[channel] * ISO + (B1[channel] * Fmin * Fmax)) < 0.0 ? 0.0 : (ISO * A1[channel] * ISO + (B1[channel] * Fmin * Fmax));


    }


    /**
     * Channel 0 at ISO 100 gives 4.595e-5 + 4.10e-6 ≈ 5.00e-5.
     */
    static double compute_noise_model_entry_S_id0(int channel, int ISO) { // linear scale, clamped at zero
        double A1[] = new double[4];
        double B1[] = new double[4];

        A1[0] = 4.5947510521289227e-07;
        A1[1] = 4.636704878268186e-07;
        A1[2] = 4.6492017104267463e-07;
        A1[3] = 4.5934455921426445e-07;

        B1[0] = 4.098328092346922e-06;
        B1[1] = 7.348078118284628e-06;
        B1[2] = 7.014584531529279e-06;
        B1[3] = 5.175929059787344e-06;

        return (A1[channel] * ISO + B1[channel]) < 0.0 ? 0.0 : (A1[channel] * ISO + B1[channel]);
    }


    /**
     * Channel 0's negative B clamps low ISO to 0: ISO 20 gives about -4.3e-7, hence 0, while ISO
     * 100 gives 5.803e-5 - 1.204e-5 ≈ 4.60e-5.
     */
    static double compute_noise_model_entry_S_id1(int channel, int ISO) { // linear scale, clamped at zero
        double A1[] = new double[4];
        double B1[] = new double[4];
        A1[0] = 5.803281192597507e-07;

        A1[1] = 6.386329395710661e-07;
        A1[2] = 3.3719255099312755e-07;
        A1[3] = 3.650872761887414e-07;
        B1[0] = -1.2035564872042417e-05;

        B1[1] = 8.25492947324875e-06;
        B1[2] = 5.161450665426473e-06;
        B1[3] = 5.839596338623711e-08;
        return (A1[channel] * ISO + B1[channel]) < 0.0 ? 0.0 : (A1[channel] * ISO + B1[channel]);
    }


    /**
     * The ISO parameter is overwritten before use, so the caller's value is ignored.
     */
    public static float getoffset_id0(int channel, int ISO) {
        ISO = nik.getISOResult();
        Log.logInt("NM 'OppoFindX2Pro' OFFSET ISOResult", ISO);
        return (float) compute_noise_model_entry_O_id0(channel, ISO);

    }

    public static float getoffset_id1(int channel, int ISO) {
        ISO = nik.getISOResult();
        Log.logInt("NM 'OppoFindX2Pro' OFFSET ISOResult", ISO);
        return (float) compute_noise_model_entry_O_id1(channel, ISO);

    }


    /**
     * Scale getter with the same order and the SCALE label in the log.
     */
    public static float getscale_id0(int channel, int ISO) {
        ISO = nik.getISOResult();
        Log.logInt("NM 'OppoFindX2Pro' SCALE ISOResult", ISO);
        return (float) compute_noise_model_entry_S_id0(channel, ISO);

    }


    public static float getscale_id1(int channel, int ISO) {
        ISO = nik.getISOResult();
        Log.logInt("NM 'OppoFindX2Pro' SCALE ISOResult", ISO);
        return (float) compute_noise_model_entry_S_id1(channel, ISO);

    }

}
