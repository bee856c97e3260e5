/*
 * Evaluates clamped noise-model polynomials per channel for the current ISO. Four offset getters
 * and four scale getters each discard their ISO argument, read nik.getISOResult(), log it with
 * Log.logInt and return the matching compute method's double as float. Offsets compute A·ISO² +
 * B·F², where F = max(1, ISO / threshold) and the threshold differs per method (3200, 1600, 775,
 * 400); scales compute A·ISO + B. Any negative sum returns 0, and a channel outside 0–3 throws
 * ArrayIndexOutOfBoundsException.
 */
package com.BralaNix;

import Arnova.Log;

import deeznutz.nik;

public class PocoX3Pro {

    /**
     * Channel 1's negative B zeroes low ISO: ISO 100 gives 4.89e-8 - 6.56e-8 < 0, hence 0, while
     * ISO 200 gives 1.957e-7 - 6.56e-8 ≈ 1.30e-7.
     */
    static double compute_noise_model_entry_O_id0(int channel, int ISO) {  // quadratic offset, clamped at zero
        double A1[] = new double[4];
        double B1[] = new double[4];
        double Fmin, Fmax;

        A1[0] = 6.1924191987382466e-12;
        A1[1] = 4.89326519401308e-12;
        A1[2] = 3.3497594024907993e-12;
        A1[3] = 2.8312700321969208e-12;
        B1[0] = 4.2277328686151914e-07;
        B1[1] = -6.558164527869965e-08;
        B1[2] = 3.481851832821333e-07;
        B1[3] = 3.312224586149468e-07;

        // ISO below 3200 keeps F at 1.
        if (ISO / 3200.0 < 1.0)
            Fmin = 1.0;
        else
            Fmin = ISO / 3200.0;

        // Fmax mirrors Fmin, so the B term scales with F squared.
        Fmax = Fmin;
        return (ISO * A1[channel] * ISO + (B1[channel] * Fmin * Fmax)) < 0.0 ? 0.0 : (ISO * A1[channel] * ISO + (B1[channel] * Fmin * Fmax));


    }


    /**
     * Threshold 1600 with all-positive coefficients. Channel 0 at ISO 3200 has F = 2, giving
     * 1.024e7·5.369e-12 + 4·4.498e-7 ≈ 5.68e-5.
     */
    static double compute_noise_model_entry_O_id1(int channel, int ISO) { // quadratic offset, clamped at zero
        double A1[] = new double[4];
        double B1[] = new double[4];
        double Fmin, Fmax;

        A1[0] = 5.369379167834468e-12;
        A1[1] = 6.063643784926979e-12;
        A1[2] = 6.262026006615693e-12;
        A1[3] = 5.170695211728239e-12;
        B1[0] = 4.498202918072871e-07;
        B1[1] = 3.2495639645545774e-07;
        B1[2] = 3.4252018102105474e-07;
        B1[3] = 4.174390166815053e-07;

        if (ISO / 1600.0 < 1.0)
            Fmin = 1.0;
        else
            Fmin = ISO / 1600.0;

        Fmax = Fmin;
        return (ISO * A1[channel] * ISO + (B1[channel] * Fmin * Fmax)) < 0.0 ? 0.0 : (ISO * A1[channel] * ISO + (B1[channel] * Fmin * Fmax));


    }

    /**
     * Channels 1–3 have a negative A. Each turns negative at a point below ISO 775 and stays
     * negative above it, so from there on it returns 0. Channel 1 at ISO 200 gives -1.68e-7 +
     * 3.54e-7 ≈ 1.87e-7, but at ISO 775, -2.52e-6 + 3.54e-7 is negative and clamps to 0.
     */
    static double compute_noise_model_entry_O_id3(int channel, int ISO) { // quadratic offset, clamped at zero
        double A1[] = new double[4];
        double B1[] = new double[4];
        double Fmin, Fmax;

        A1[0] = 4.5272547646510453e-13;
        A1[1] = -4.191400075322441e-12;
        A1[2] = -4.035544711985042e-12;
        A1[3] = -1.0252630721404449e-12;
        B1[0] = 5.584795962101891e-07;
        B1[1] = 3.543910439125414e-07;
        B1[2] = 3.2183856144992966e-07;
        B1[3] = 4.596029373030192e-07;

        if (ISO / 775.0 < 1.0)
            Fmin = 1.0;
        else
            Fmin = ISO / 775.0;

        Fmax = Fmin;
        return (ISO * A1[channel] * ISO + (B1[channel] * Fmin * Fmax)) < 0.0 ? 0.0 : (ISO * A1[channel] * ISO + (B1[channel] * Fmin * Fmax));


    }

    /**
     * Threshold 400 and every B is negative, so small ISO clamps to 0: channel 2 at ISO 30 gives
     * 7.63e-8 - 3.14e-7 < 0. Channel 0 at ISO 800 (F = 2) gives 4.471e-5 - 3.41e-7 ≈ 4.437e-5.
     */
    static double compute_noise_model_entry_O_id4(int channel, int ISO) { // quadratic offset, clamped at zero
        double A1[] = new double[4];
        double B1[] = new double[4];
        double Fmin, Fmax;

        A1[0] = 6.986201036212692e-11;
        A1[1] = 9.193423319237633e-11;
        A1[2] = 8.474779714191176e-11;
        A1[3] = 9.237176702451221e-11;
        B1[0] = -8.525657267354495e-08;
        B1[1] = -5.436959018147541e-08;
        B1[2] = -3.138151293221202e-07;
        B1[3] = -1.7281233104249528e-07;

        if (ISO / 400.0 < 1.0)
            Fmin = 1.0;
        else
            Fmin = ISO / 400.0;

        Fmax = Fmin;
        return (ISO * A1[channel] * ISO + (B1[channel] * Fmin * Fmax)) < 0.0 ? 0.0 : (ISO * A1[channel] * ISO + (B1[channel] * Fmin * Fmax));


    }


    /**
     * Channels 0 and 3 have a negative B. Channel 0 returns 0 up to ISO 11 (1.1585e-5 - 1.1639e-5
     * < 0) and is positive from ISO 12.
     */
    static double compute_noise_model_entry_S_id0(int channel, int ISO) {   // linear scale, clamped at zero
        double A1[] = new double[4];
        double B1[] = new double[4];
        A1[0] = 1.0532095189258927e-06;

        A1[1] = 1.181862939038596e-06;
        A1[2] = 5.812640446737758e-07;
        A1[3] = 6.517369221835729e-07;
        B1[0] = -1.1638880243115061e-05;

        B1[1] = 1.1522236862149903e-05;
        B1[2] = 1.8607617323933644e-06;
        B1[3] = -1.649345528659577e-06;
        return (A1[channel] * ISO + B1[channel]) < 0.0 ? 0.0 : (A1[channel] * ISO + B1[channel]);
    }

    /**
     * Channels 0 and 3 have a negative B: channel 0 returns 0 through ISO 3 and is positive from
     * ISO 4.
     */
    static double compute_noise_model_entry_S_id1(int channel, int ISO) {    // linear scale, clamped at zero
        double A1[] = new double[4];
        double B1[] = new double[4];
        A1[0] = 1.7661720419760588e-06;

        A1[1] = 1.7329581710886852e-06;
        A1[2] = 1.733101155140261e-06;
        A1[3] = 1.756085020235601e-06;
        B1[0] = -6.5720175792661685e-06;

        B1[1] = 3.1839945777664836e-06;
        B1[2] = 7.274102130079696e-07;
        B1[3] = -1.482147454852686e-06;
        return (A1[channel] * ISO + B1[channel]) < 0.0 ? 0.0 : (A1[channel] * ISO + B1[channel]);
    }


    /**
     * All coefficients are positive; channel 0 at ISO 100 gives 2.838e-4 + 7.287e-5 ≈ 3.567e-4.
     */
    static double compute_noise_model_entry_S_id3(int channel, int ISO) {    // linear scale, clamped at zero
        double A1[] = new double[4];
        double B1[] = new double[4];
        A1[0] = 2.8380500011372263e-06;

        A1[1] = 2.5913686693153203e-06;
        A1[2] = 2.5821995501662894e-06;
        A1[3] = 2.6662122955049517e-06;
        B1[0] = 7.286669830058903e-05;

        B1[1] = 9.953807612413835e-05;
        B1[2] = 0.00010065339217444828;
        B1[3] = 9.263994579935594e-05;
        return (A1[channel] * ISO + B1[channel]) < 0.0 ? 0.0 : (A1[channel] * ISO + B1[channel]);
    }

    /**
     * Channel 0 at ISO 100 gives 4.806e-4 + 3.26e-5 ≈ 5.13e-4.
     */
    static double compute_noise_model_entry_S_id4(int channel, int ISO) { // linear scale, clamped at zero
        double A1[] = new double[4];
        double B1[] = new double[4];
        A1[0] = 4.805763684781152e-06;

        A1[1] = 4.646277430528242e-06;
        A1[2] = 4.712697436410016e-06;
        A1[3] = 4.800691869109125e-06;
        B1[0] = 3.2551669602664454e-05;

        B1[1] = 2.870827294867801e-05;
        B1[2] = 2.6414644259742917e-05;
        B1[3] = 1.916977840614219e-05;
        return (A1[channel] * ISO + B1[channel]) < 0.0 ? 0.0 : (A1[channel] * ISO + B1[channel]);
    }

    /**
     * The ISO argument is replaced before use, so the caller's value never reaches the
     * computation.
     */
    public static float getoffset_id0(int channel, int ISO) {
        ISO = nik.getISOResult();
        Log.logInt("NM 'PocoX3Pro' OFFSET ISOResult", ISO);
        return (float) compute_noise_model_entry_O_id0(channel, ISO);

    }

    public static float getoffset_id1(int channel, int ISO) {
        ISO = nik.getISOResult();
        Log.logInt("NM 'PocoX3Pro' OFFSET ISOResult", ISO);
        return (float) compute_noise_model_entry_O_id1(channel, ISO);

    }

    public static float getoffset_id3(int channel, int ISO) {
        ISO = nik.getISOResult();
        Log.logInt("NM 'PocoX3Pro' OFFSET ISOResult", ISO);
        return (float) compute_noise_model_entry_O_id3(channel, ISO);

    }

    public static float getoffset_id4(int channel, int ISO) {
        ISO = nik.getISOResult();
        Log.logInt("NM 'PocoX3Pro' OFFSET ISOResult", ISO);
        return (float) compute_noise_model_entry_O_id4(channel, ISO);

    }


    /**
     * Scale getters follow the same order under the SCALE log label.
     */
    public static float getscale_id0(int channel, int ISO) {
        ISO = nik.getISOResult();
        Log.logInt("NM 'PocoX3Pro' SCALE ISOResult", ISO);
        return (float) compute_noise_model_entry_S_id0(channel, ISO);

    }


    public static float getscale_id1(int channel, int ISO) {
        ISO = nik.getISOResult();
        Log.logInt("NM 'PocoX3Pro' SCALE ISOResult", ISO);
        return (float) compute_noise_model_entry_S_id1(channel, ISO);
    }


    public static float getscale_id3(int channel, int ISO) {
        ISO = nik.getISOResult();
        Log.logInt("NM 'PocoX3Pro' SCALE ISOResult", ISO);
        return (float) compute_noise_model_entry_S_id3(channel, ISO);

    }

    /**
     * Delegates to the steepest scale table in this class.
     */
    public static float getscale_id4(int channel, int ISO) {
        ISO = nik.getISOResult();
        Log.logInt("NM 'PocoX3Pro' SCALE ISOResult", ISO);
        return (float) compute_noise_model_entry_S_id4(channel, ISO);

    }

}
