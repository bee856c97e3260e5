/*
 * Evaluates per-channel noise-model polynomials at the current ISO. Each public getoffset_* or
 * getscale_* method discards its ISO argument and takes the value from nik.getISOResult() instead.
 * It logs that value through Log.logInt, calls the matching package-private compute method and
 * narrows the double result to float. Offset computations return A·ISO² + B·F² with F = max(1, ISO
 * / threshold), scale computations return A·ISO + B, and both return 0 when the sum is negative.
 * The channel indexes four-entry tables, so only 0–3 work and other values throw
 * ArrayIndexOutOfBoundsException; nothing is shared between calls, since the tables are rebuilt
 * every call.
 */
package com.BralaNix;

import Arnova.Log;

import deeznutz.nik;

public class Oneplus8pro {
    /**
     * Threshold is 6400. Channel 0 at ISO 100: F = 1, so 1e4·8.508e-13 + 6.670e-7 ≈ 6.755e-7. At
     * ISO 12800, F = 2 and the sum is 1.6384e8·8.508e-13 + 4·6.670e-7 ≈ 1.421e-4.
     */
    static double compute_noise_model_entry_O_id0(int channel, int ISO) { // quadratic offset, clamped at zero
        double A1[] = new double[4];
        double B1[] = new double[4];
        double Fmin, Fmax;

        A1[0] = 8.508426092246834e-13;
        A1[1] = 8.016548316892879e-13;
        A1[2] = 8.180696898170809e-13;
        A1[3] = 8.578440048427356e-13;
        B1[0] = 6.669683110865475e-07;
        B1[1] = 6.291295508161228e-07;
        B1[2] = 6.411853728778407e-07;
        B1[3] = 6.536879727016502e-07;

        // Division by 6400.0 is floating, so F keeps fractions (ISO 9600 gives 1.5); below 6400 F
        // stays 1.
        if (ISO / 6400.0 < 1.0)
            Fmin = 1.0;
        else
            Fmin = ISO / 6400.0;

        // Fmax equals Fmin, so the B term grows with F squared.
        Fmax = Fmin;
        // Multiplying by A1 before the second ISO makes the product a double, so ISO·ISO cannot
        // overflow int. The sum is computed twice, once for the sign test and once for the result.
        return (ISO * A1[channel] * ISO + (B1[channel] * Fmin * Fmax)) < 0.0 ? 0.0 : (ISO * A1[channel] * ISO + (B1[channel] * Fmin * Fmax));


    }

    /**
     * Same form and threshold as the id0 variant with a different table: channel 0 at ISO 100
     * gives 7.650e-9 + 5.649e-7 ≈ 5.725e-7.
     */
    static double compute_noise_model_entry_O_id0_abc(int channel, int ISO) { // quadratic offset, clamped at zero
        double A1[] = new double[4];
        double B1[] = new double[4];
        double Fmin, Fmax;

        A1[0] = 7.649694967775582e-13;
        A1[1] = 6.955729191953676e-13;
        A1[2] = 7.001156466769848e-13;
        A1[3] = 7.43773562839967e-13;
        B1[0] = 5.648799385596164e-07;
        B1[1] = 4.036438880477499e-07;
        B1[2] = 3.9648683875853e-07;
        B1[3] = 4.6292972334025407e-07;

        if (ISO / 6400.0 < 1.0)
            Fmin = 1.0;
        else
            Fmin = ISO / 6400.0;

        Fmax = Fmin;
        return (ISO * A1[channel] * ISO + (B1[channel] * Fmin * Fmax)) < 0.0 ? 0.0 : (ISO * A1[channel] * ISO + (B1[channel] * Fmin * Fmax));


    }

    /**
     * Threshold 1600. Channels 1 and 2 have both coefficients negative, so they return 0 for every
     * ISO. Channel 0 at ISO 100 gives -1.23e-8 + 2.47e-7 ≈ 2.35e-7. At ISO 3200 (F = 2), -1.256e-5
     * + 9.9e-7 is negative and clamps to 0.
     */
    static double compute_noise_model_entry_O_id1(int channel, int ISO) { // quadratic offset, clamped at zero
        double A1[] = new double[4];
        double B1[] = new double[4];
        double Fmin, Fmax;

        A1[0] = -1.2266125073122358e-12;
        A1[1] = -2.9087522355217364e-12;
        A1[2] = -2.9375486282822924e-12;
        A1[3] = -9.231363605119707e-13;
        B1[0] = 2.469183122793986e-07;
        B1[1] = -1.3699638875895377e-07;
        B1[2] = -2.9662389928828582e-08;
        B1[3] = 2.686031346997732e-07;

        if (ISO / 1600.0 < 1.0)
            Fmin = 1.0;
        else
            Fmin = ISO / 1600.0;

        Fmax = Fmin;
        return (ISO * A1[channel] * ISO + (B1[channel] * Fmin * Fmax)) < 0.0 ? 0.0 : (ISO * A1[channel] * ISO + (B1[channel] * Fmin * Fmax));


    }

    /**
     * Threshold 5699: F rises above 1 only beyond that ISO, e.g. ISO 11398 gives F = 2.
     */
    static double compute_noise_model_entry_O_id2(int channel, int ISO) { // quadratic offset, clamped at zero
        double A1[] = new double[4];
        double B1[] = new double[4];
        double Fmin, Fmax;

        A1[0] = 1.411655795919729e-12;
        A1[1] = 9.642305857704208e-13;
        A1[2] = 5.840804035446009e-13;
        A1[3] = 5.801170184350601e-13;
        B1[0] = 4.317761462223373e-07;
        B1[1] = 1.4772137674016613e-07;
        B1[2] = 3.950672041572251e-07;
        B1[3] = 3.6567111883963326e-07;

        if (ISO / 5699.0 < 1.0)
            Fmin = 1.0;
        else
            Fmin = ISO / 5699.0;

        Fmax = Fmin;
        return (ISO * A1[channel] * ISO + (B1[channel] * Fmin * Fmax)) < 0.0 ? 0.0 : (ISO * A1[channel] * ISO + (B1[channel] * Fmin * Fmax));


    }

    /**
     * Larger A values make the ISO² term dominate: channel 0 at ISO 1600 gives about 1.827e-5
     * against a B term of 3.045e-7.
     */
    static double compute_noise_model_entry_O_id3(int channel, int ISO) { // quadratic offset, clamped at zero
        double A1[] = new double[4];
        double B1[] = new double[4];
        double Fmin, Fmax;

        A1[0] = 7.135054612602816e-12;
        A1[1] = 7.928553479239473e-12;
        A1[2] = 7.606150008538314e-12;
        A1[3] = 6.266410161800409e-12;
        B1[0] = 3.044983198613219e-07;
        B1[1] = 2.140982633888941e-07;
        B1[2] = 1.0888414180485246e-07;
        B1[3] = 3.884031513696868e-07;

        if (ISO / 1600.0 < 1.0)
            Fmin = 1.0;
        else
            Fmin = ISO / 1600.0;

        Fmax = Fmin;
        return (ISO * A1[channel] * ISO + (B1[channel] * Fmin * Fmax)) < 0.0 ? 0.0 : (ISO * A1[channel] * ISO + (B1[channel] * Fmin * Fmax));


    }

    /**
     * No threshold here. Channel 2 has a negative B, so ISO 0 clamps to 0, while ISO 100 gives
     * 5.472e-5 - 5.3e-8 ≈ 5.466e-5.
     */
    static double compute_noise_model_entry_S_id0(int channel, int ISO) { // linear scale, clamped at zero
        double A1[] = new double[4];
        double B1[] = new double[4];
        A1[0] = 4.999949994589938e-07;

        A1[1] = 5.49393191750465e-07;
        A1[2] = 5.471633804272057e-07;
        A1[3] = 5.148052087808338e-07;
        B1[0] = 5.598168569413595e-06;

        B1[1] = 7.699584839101968e-07;
        B1[2] = -5.287485769778427e-08;
        B1[3] = 5.1556954089782205e-06;
        return (A1[channel] * ISO + B1[channel]) < 0.0 ? 0.0 : (A1[channel] * ISO + B1[channel]);
    }

    /**
     * All coefficients are positive, so no non-negative ISO reaches the clamp.
     */
    static double compute_noise_model_entry_S_id0_abc(int channel, int ISO) { // linear scale, clamped at zero
        double A1[] = new double[4];
        double B1[] = new double[4];

        A1[0] = 4.845225866387346e-07;
        A1[1] = 4.928133271139873e-07;
        A1[2] = 4.928912995364439e-07;
        A1[3] = 4.877855164877632e-07;

        B1[0] = 5.154188240681658e-06;
        B1[1] = 8.149006851332345e-06;
        B1[2] = 8.182154130412574e-06;
        B1[3] = 7.387829476321257e-06;

        return (A1[channel] * ISO + B1[channel]) < 0.0 ? 0.0 : (A1[channel] * ISO + B1[channel]);
    }

    static double compute_noise_model_entry_S_id1(int channel, int ISO) { // linear scale, clamped at zero
        double A1[] = new double[4];
        double B1[] = new double[4];
        A1[0] = 8.018425668202482e-07;

        A1[1] = 7.886490298394744e-07;
        A1[2] = 7.950670132815323e-07;
        A1[3] = 8.1092090173257e-07;
        B1[0] = 8.766090152094793e-06;

        B1[1] = 2.1533157260974756e-05;
        B1[2] = 2.0016228525555883e-05;
        B1[3] = 1.0520626699477358e-05;
        return (A1[channel] * ISO + B1[channel]) < 0.0 ? 0.0 : (A1[channel] * ISO + B1[channel]);
    }


    /**
     * Channel 0's negative B gives a low-ISO band clamped to 0: ISO 24 yields about -2.4e-7, hence
     * 0, and ISO 25 about 4.5e-7.
     */
    static double compute_noise_model_entry_S_id2(int channel, int ISO) { // linear scale, clamped at zero
        double A1[] = new double[4];
        double B1[] = new double[4];
        A1[0] = 6.954806917578333e-07;

        A1[1] = 7.572280204216863e-07;
        A1[2] = 3.795651158366923e-07;
        A1[3] = 4.2477238253763915e-07;
        B1[0] = -1.6936185178497738e-05;

        B1[1] = 7.799980060012593e-06;
        B1[2] = -6.921466178522018e-07;
        B1[3] = -2.5860859386928663e-06;
        return (A1[channel] * ISO + B1[channel]) < 0.0 ? 0.0 : (A1[channel] * ISO + B1[channel]);
    }


    /**
     * Channel 3 at ISO 100 gives 1.324e-4 + 6.39e-6 ≈ 1.388e-4.
     */
    static double compute_noise_model_entry_S_id3(int channel, int ISO) { // linear scale, clamped at zero
        double A1[] = new double[4];
        double B1[] = new double[4];
        A1[0] = 1.6207493004791664e-06;

        A1[1] = 1.6084101318039547e-06;
        A1[2] = 1.6080924543226292e-06;
        A1[3] = 1.3243286989474827e-06;
        B1[0] = 7.582051425522677e-06;

        B1[1] = 1.155358702668503e-05;
        B1[2] = 1.4443794102798882e-05;
        B1[3] = 6.389961659056898e-06;
        return (A1[channel] * ISO + B1[channel]) < 0.0 ? 0.0 : (A1[channel] * ISO + B1[channel]);
    }


    /**
     * The incoming ISO is overwritten, so the passed value has no effect on the result. Logging
     * happens before the computation, and the float cast keeps about seven significant digits.
     */
    public static float getoffset_id0(int channel, int ISO) {
        ISO = nik.getISOResult();
        Log.logInt("NM 'Oneplus8pro' OFFSET ISOResult", ISO);
        return (float) compute_noise_model_entry_O_id0(channel, ISO);

    }

    public static float getoffset_id0_abc(int channel, int ISO) {
        ISO = nik.getISOResult();
        Log.logInt("NM 'Oneplus8pro' OFFSET ISOResult", ISO);
        return (float) compute_noise_model_entry_O_id0_abc(channel, ISO);

    }

    public static float getoffset_id1(int channel, int ISO) {
        ISO = nik.getISOResult();
        Log.logInt("NM 'Oneplus8pro' OFFSET ISOResult", ISO);
        return (float) compute_noise_model_entry_O_id1(channel, ISO);

    }

    public static float getoffset_id2(int channel, int ISO) {
        ISO = nik.getISOResult();
        Log.logInt("NM 'Oneplus8pro' OFFSET ISOResult", ISO);
        return (float) compute_noise_model_entry_O_id2(channel, ISO);

    }

    public static float getoffset_id3(int channel, int ISO) {
        ISO = nik.getISOResult();
        Log.logInt("NM 'Oneplus8pro' OFFSET ISOResult", ISO);
        return (float) compute_noise_model_entry_O_id3(channel, ISO);

    }

    /**
     * Scale getters follow the same order but log under the SCALE label.
     */
    public static float getscale_id0(int channel, int ISO) {
        ISO = nik.getISOResult();
        Log.logInt("NM 'Oneplus8pro' SCALE ISOResult", ISO);
        return (float) compute_noise_model_entry_S_id0(channel, ISO);

    }


    public static float getscale_id0_abc(int channel, int ISO) {
        ISO = nik.getISOResult();
        Log.logInt("NM 'Oneplus8pro' SCALE ISOResult", ISO);
        return (float) compute_noise_model_entry_S_id0_abc(channel, ISO);

    }


    public static float getscale_id1(int channel, int ISO) {
        ISO = nik.getISOResult();
        Log.logInt("NM 'Oneplus8pro' SCALE ISOResult", ISO);
        return (float) compute_noise_model_entry_S_id1(channel, ISO);
    }


    public static float getscale_id2(int channel, int ISO) {
        ISO = nik.getISOResult();
        Log.logInt("NM 'Oneplus8pro' SCALE ISOResult", ISO);
        return (float) compute_noise_model_entry_S_id2(channel, ISO);

    }

    /**
     * Routes to the steepest scale table in this class through the same overwrite, log, compute
     * order.
     */
    public static float getscale_id3(int channel, int ISO) {
        ISO = nik.getISOResult();
        Log.logInt("NM 'Oneplus8pro' SCALE ISOResult", ISO);
        return (float) compute_noise_model_entry_S_id3(channel, ISO);

    }


}
