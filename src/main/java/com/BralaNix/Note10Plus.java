/*
 * Provides the same per-channel noise offset and scale models as the other device classes, with
 * its own fitted coefficients for ids 0, 2, 3 and 52. A public getter fetches the current ISO from
 * nik.getISOResult(), logs it, and hands it with the channel index to the matching model. Offset
 * uses o1·iso² + o2·max(iso/threshold, 1)², with a threshold of 800, or 400 for id 3. Scale uses
 * o1·iso + o2. Both are clamped so no negative value is returned.
 */
package com.BralaNix;

import Arnova.Log;

import deeznutz.nik;

public class Note10Plus {
    //parameters model for noise OFFSET 'Note10Plus' id0
    static double compute_noise_model_entry_O_id0(int ch, int iso) {
        double i;
    // Index ch selects the column for one of four channels; values outside 0 to 3 throw
    // ArrayIndexOutOfBoundsException.
    double[] o1 = {6.105846836664482e-11, 6.18426165964429e-11, 6.037019690745369e-11, 6.02052996461283e-11 };
    double[] o2 = {5.340598860102586e-07, 4.2584486393284937e-07, 4.3863964053399205e-07, 5.831728357625791e-07 };
    // Below or at ISO 800 this stays 1.0, so the second term is simply o2[ch]; above it grows with
    // ISO.
    i = !(iso/800.0 < 1.0)?iso/800.0:1.0;
    // Worked for ch 3 at ISO 3200: i = 4, 6.0205e-11 * 10,240,000 ≈ 6.165e-4, plus 5.832e-7 * 16 ≈
    // 9.33e-6, about 6.258e-4.
    double pred_value = (iso * o1[ch] * iso + o2[ch] * i * i);
    return !(pred_value < 0)?pred_value:0;
}


    //parameters model for noise OFFSET 'Note10Plus' id2
    static double compute_noise_model_entry_O_id2(int ch, int iso) {
        double i;
    double[] o1 = {1.874755744776529e-11, 1.9425137722952994e-11, 1.880505546660499e-11, 1.8203807690664772e-11 };
    double[] o2 = {2.782114659891854e-07, 1.6845096416237958e-07, 1.5994698401740247e-07, 2.768637479776927e-07 };
    i = !(iso/800.0 < 1.0)?iso/800.0:1.0;
    double pred_value = (iso * o1[ch] * iso + o2[ch] * i * i);
    return !(pred_value < 0)?pred_value:0;
}


    //parameters model for noise OFFSET 'Note10Plus' id3
    static double compute_noise_model_entry_O_id3(int ch, int iso) {
        double i;
    double[] o1 = {4.784328183667498e-11, 4.924318456933684e-11, 5.041255988911175e-11, 4.7122780780193565e-11 };
    // Channels 1 and 2 carry negative constants, which can pull low-ISO results under zero.
    double[] o2 = {4.871376546026121e-07, -2.1134321498475526e-07, -1.2506042665560945e-07, 6.018984993451572e-07 };
    // Threshold here is ISO 400, so the o2 term starts scaling at half the ISO used by the other
    // offset models.
    i = !(iso/400.0 < 1.0)?iso/400.0:1.0;
    double pred_value = (iso * o1[ch] * iso + o2[ch] * i * i);
    // Worked for ch 1: at ISO 50, 4.924e-11 * 2500 ≈ 1.231e-7 minus 2.113e-7 is negative, so 0; at
    // ISO 100 it is 4.924e-7 - 2.113e-7 ≈ 2.811e-7.
    return !(pred_value < 0)?pred_value:0;
}


    //parameters model for noise OFFSET 'Note10Plus' id52
    static double compute_noise_model_entry_O_id52(int ch, int iso) {
        double i;
    double[] o1 = {2.418876274731368e-11, 2.360345469254357e-11, 2.4902031916959567e-11, 1.8543303768069118e-11 };
    double[] o2 = {2.4490356002901705e-07, 1.1265588879673361e-08, -9.903007972668303e-08, 3.723267249508622e-07 };
    i = !(iso/800.0 < 1.0)?iso/800.0:1.0;
    double pred_value = (iso * o1[ch] * iso + o2[ch] * i * i);
    return !(pred_value < 0)?pred_value:0;
}


    //parameters model for noise SCALE 'Note10Plus' id0
    static double compute_noise_model_entry_S_id0(int ch, int iso) {
    double[] o1 = {2.7247553530254037e-06, 2.712280577763318e-06, 2.7148805794404906e-06, 2.758717188464434e-06 };
    // Channels 0 and 3 have negative intercepts, so the smallest ISO values can yield a negative
    // sum.
    double[] o2 = {-1.6446497043018675e-06, 3.214512824227016e-06, 2.8421678471586633e-06, -6.091488975561772e-06 };
    double pred_value = (iso * o1[ch] + o2[ch]);
    // Worked for ch 3: ISO 2 gives 5.517e-6 - 6.091e-6 < 0, clamped to 0; ISO 3 gives about
    // 2.18e-6.
    return !(pred_value < 0)?pred_value:0;
}


    //parameters model for noise SCALE 'Note10Plus' id2
    static double compute_noise_model_entry_S_id2(int ch, int iso) {
    double[] o1 = {3.1214021334568827e-06, 3.129986009479421e-06, 3.1179664338680484e-06, 3.1561213104300015e-06 };
    double[] o2 = {1.003354355561877e-06, 6.306618481907831e-06, 7.554071720615053e-06, 4.825139278558371e-07 };
    double pred_value = (iso * o1[ch] + o2[ch]);
    return !(pred_value < 0)?pred_value:0;
}


    //parameters model for noise SCALE 'Note10Plus' id3
    static double compute_noise_model_entry_S_id3(int ch, int iso) {
    double[] o1 = {4.144542835395522e-06, 4.100355724022791e-06, 4.108844100338628e-06, 4.133344753262276e-06 };
    double[] o2 = {9.480427159358125e-06, 3.389837027101259e-05, 3.303838758626457e-05, 1.1218063271333587e-05 };
    // Worked for ch 1 at ISO 800: 4.1004e-6 * 800 ≈ 3.280e-3, plus 3.390e-5, about 3.314e-3.
    double pred_value = (iso * o1[ch] + o2[ch]);
    return !(pred_value < 0)?pred_value:0;
}


    //parameters model for noise SCALE 'Note10Plus' id52
    static double compute_noise_model_entry_S_id52(int ch, int iso) {
    double[] o1 = {3.107641290651073e-06, 3.1283341958383926e-06, 3.110830032368219e-06, 2.531296179566105e-06 };
    double[] o2 = {7.600057549145033e-06, 1.4135977633602071e-05, 2.2485594714361476e-05, 3.848888680646501e-06 };
    double pred_value = (iso * o1[ch] + o2[ch]);
    return !(pred_value < 0)?pred_value:0;
}

    public static float getoffset_id0(int ch, int cameraid) { //noise offset
        // ISO is read anew on each call and logged before use, so every getter call produces one
        // log entry.
        int iso = nik.getISOResult();
        Log.logInt("NM 'Note10Plus' OFFSET ISOResult", iso);
        // The double result is narrowed to float, so very small offsets keep roughly seven
        // significant digits.
        return (float) compute_noise_model_entry_O_id0(ch, iso);
    }

    public static float getoffset_id2(int ch, int cameraid) { //noise offset
        int iso = nik.getISOResult();
        Log.logInt("NM 'Note10Plus' OFFSET ISOResult", iso);
        return (float) compute_noise_model_entry_O_id2(ch, iso);
    }

    public static float getoffset_id3(int ch, int cameraid) { //noise offset
        int iso = nik.getISOResult();
        Log.logInt("NM 'Note10Plus' OFFSET ISOResult", iso);
        return (float) compute_noise_model_entry_O_id3(ch, iso);
    }

    public static float getoffset_id52(int ch, int cameraid) { //noise offset
        int iso = nik.getISOResult();
        Log.logInt("NM 'Note10Plus' OFFSET ISOResult", iso);
        return (float) compute_noise_model_entry_O_id52(ch, iso);
    }

    public static float getscale_id0(int ch,int cameraid) { //noise scale
        // Mirrors the offset getters but uses the SCALE log label and the linear model.
        int iso = nik.getISOResult();
        Log.logInt("NM 'Note10Plus' SCALE ISOResult", iso);
        return (float) compute_noise_model_entry_S_id0(ch, iso);
    }
    public static float getscale_id2(int ch,int cameraid) { //noise scale
        int iso = nik.getISOResult();
        Log.logInt("NM 'Note10Plus' SCALE ISOResult", iso);
        return (float) compute_noise_model_entry_S_id2(ch, iso);
    }
    public static float getscale_id3(int ch,int cameraid) { //noise scale
        int iso = nik.getISOResult();
        Log.logInt("NM 'Note10Plus' SCALE ISOResult", iso);
        return (float) compute_noise_model_entry_S_id3(ch, iso);
    }
    public static float getscale_id52(int ch,int cameraid) { //noise scale
        int iso = nik.getISOResult();
        Log.logInt("NM 'Note10Plus' SCALE ISOResult", iso);
        return (float) compute_noise_model_entry_S_id52(ch, iso);
    }
}
