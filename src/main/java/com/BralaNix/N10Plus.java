/*
 * Computes per-channel noise-model coefficients for four ids (0, 2, 3, 52) from the ISO value
 * returned by nik.getISOResult(). Each public getter reads that ISO, logs it under an OFFSET or
 * SCALE label, passes it with the channel index to the matching model method, and narrows the
 * double result to float. Offset models add a term quadratic in ISO to a constant that grows as
 * the square of ISO above a per-model threshold. Scale models are linear in ISO. Every model
 * floors negative predictions at 0.
 */
package com.BralaNix;

import Arnova.Log;

import deeznutz.nik;

public class N10Plus {
    //parameters model for noise OFFSET 'N10Plus' id0
    static double compute_noise_model_entry_O_id0(int ch, int iso) {
        double i;
        // o1 and o2 hold one coefficient per channel, so ch must be 0 to 3; any other index throws
        // ArrayIndexOutOfBoundsException when the arrays are read.
        double[] o1 = {6.401037834749177e-11, 6.505123822353703e-11, 6.343502537184788e-11, 6.342151257265462e-11 };
        double[] o2 = {6.0364830803577e-07, 3.5174651480493214e-07, 3.573617468169876e-07, 4.5421561333579263e-07 };
        // Equivalent to Math.max(iso/800.0, 1.0): any ISO at or below 800 gives 1, so o2 is added
        // unscaled; the 800.0 literal forces double division, so ISO 1200 gives 1.5 rather than 1.
        i = !(iso/800.0 < 1.0)?iso/800.0:1.0;
        // Left-to-right evaluation turns iso into a double before the second multiply, so iso
        // squared cannot overflow int. Worked for ch 0 at ISO 1600: i = 2, 6.401e-11 * 2,560,000 ≈
        // 1.6387e-4, plus 6.0365e-7 * 4 ≈ 2.415e-6, giving about 1.663e-4.
        double pred_value = (iso * o1[ch] * iso + o2[ch] * i * i);
        return !(pred_value < 0)?pred_value:0;
    }
    
    
    //parameters model for noise OFFSET 'N10Plus' id2
    static double compute_noise_model_entry_O_id2(int ch, int iso) {
        double i;
        double[] o1 = {1.842887542171773e-11, 1.9483668891383623e-11, 1.8909651554560418e-11, 1.8317038417449676e-11 };
        double[] o2 = {2.978609571646483e-07, 1.0542628209819127e-07, 1.0548905482701335e-07, 2.1100532667198178e-07 };
        i = !(iso/800.0 < 1.0)?iso/800.0:1.0;
        double pred_value = (iso * o1[ch] * iso + o2[ch] * i * i);
        return !(pred_value < 0)?pred_value:0;
    }
    
    
    //parameters model for noise OFFSET 'N10Plus' id3
    static double compute_noise_model_entry_O_id3(int ch, int iso) {
        double i;
        double[] o1 = {4.680723794094012e-11, 4.7770771560896484e-11, 4.879884468855637e-11, 4.833590303929421e-11 };
        double[] o2 = {5.823890638354614e-07, -1.4126357922331873e-08, 1.1378642686482959e-07, 3.490948848209664e-07 };
        // The knee here is ISO 400, not 800, so ISO 1000 gives i = 2.5 and quadruples... rather
        // multiplies o2 by 6.25.
        i = !(iso/400.0 < 1.0)?iso/400.0:1.0;
        double pred_value = (iso * o1[ch] * iso + o2[ch] * i * i);
        return !(pred_value < 0)?pred_value:0;
    }
    
    
    //parameters model for noise OFFSET 'N10Plus' id52
    static double compute_noise_model_entry_O_id52(int ch, int iso) {
        double i;
        double[] o1 = {2.3386610846197757e-11, 2.3996357364271942e-11, 2.4891114038352088e-11, 1.8513401408624497e-11 };
        // Channels 1 and 2 have negative constants, so low ISO can drive the sum below zero.
        double[] o2 = {3.737472826759534e-07, -1.1037046755037374e-07, -1.9309061083535835e-07, 1.9154798468339953e-07 };
        i = !(iso/800.0 < 1.0)?iso/800.0:1.0;
        double pred_value = (iso * o1[ch] * iso + o2[ch] * i * i);
        // Worked for ch 2 at ISO 50: 2.489e-11 * 2500 ≈ 6.22e-8, minus 1.931e-7, is negative, so 0
        // is returned instead.
        return !(pred_value < 0)?pred_value:0;
    }
    
    
    //parameters model for noise SCALE 'N10Plus' id0
    static double compute_noise_model_entry_S_id0(int ch, int iso) {
        double[] o1 = {2.765002594100012e-06, 2.7145663941883476e-06, 2.7219938481944856e-06, 2.7136872362086524e-06 };
        double[] o2 = {-6.685137111998815e-06, 6.852940978980897e-06, 6.204468089584996e-06, 3.0484348901262634e-06 };
        // Linear in ISO with no knee. Worked for ch 0 at ISO 100: 2.765e-4 - 6.685e-6 ≈ 2.698e-4;
        // at ISO 2 the sum is 5.53e-6 - 6.685e-6, which the clamp below turns into 0.
        double pred_value = (iso * o1[ch] + o2[ch]);
        return !(pred_value < 0)?pred_value:0;
    }
    
    
    //parameters model for noise SCALE 'N10Plus' id2
    static double compute_noise_model_entry_S_id2(int ch, int iso) {
        double[] o1 = {3.139792995078812e-06, 3.1308395734095362e-06, 3.1157704557677676e-06, 3.1323618700139153e-06 };
        double[] o2 = {-6.443174144841676e-07, 9.449577661317405e-06, 1.0932219186243587e-05, 5.330616277400918e-06 };
        double pred_value = (iso * o1[ch] + o2[ch]);
        return !(pred_value < 0)?pred_value:0;
    }
    
    
    //parameters model for noise SCALE 'N10Plus' id3
    static double compute_noise_model_entry_S_id3(int ch, int iso) {
        double[] o1 = {4.13801117266286e-06, 4.107887440686576e-06, 4.118669729971411e-06, 4.142253957494397e-06 };
        double[] o2 = {6.857979536364488e-06, 2.2328180555387306e-05, 2.0754371195119836e-05, 1.7390003464643636e-05 };
        double pred_value = (iso * o1[ch] + o2[ch]);
        return !(pred_value < 0)?pred_value:0;
    }
    
    
    //parameters model for noise SCALE 'N10Plus' id52
    static double compute_noise_model_entry_S_id52(int ch, int iso) {
        double[] o1 = {3.1295663374150837e-06, 3.1162102703042573e-06, 3.1136652783916676e-06, 2.5324647018296354e-06 };
        double[] o2 = {2.1126324644060637e-06, 1.7891651360249028e-05, 2.3222438340585857e-05, 1.1524612740808295e-05 };
        double pred_value = (iso * o1[ch] + o2[ch]);
        return !(pred_value < 0)?pred_value:0;
    }

    public static float getoffset_id0(int ch, int cameraid) { //noise offset
        // The ISO is requested on every call and not kept in this class, so two getters called in
        // a row can see different values if the source changes between them.
        int iso = nik.getISOResult();
        Log.logInt("NM 'N10Plus' OFFSET ISOResult", iso);
        // The float cast keeps about seven significant digits of the double model output.
        return (float) compute_noise_model_entry_O_id0(ch, iso);
    }

    public static float getoffset_id2(int ch, int cameraid) { //noise offset
        int iso = nik.getISOResult();
        Log.logInt("NM 'N10Plus' OFFSET ISOResult", iso);
        return (float) compute_noise_model_entry_O_id2(ch, iso);
    }

    public static float getoffset_id3(int ch, int cameraid) { //noise offset
        int iso = nik.getISOResult();
        Log.logInt("NM 'N10Plus' OFFSET ISOResult", iso);
        return (float) compute_noise_model_entry_O_id3(ch, iso);
    }

    public static float getoffset_id52(int ch, int cameraid) { //noise offset
        int iso = nik.getISOResult();
        Log.logInt("NM 'N10Plus' OFFSET ISOResult", iso);
        return (float) compute_noise_model_entry_O_id52(ch, iso);
    }

    public static float getscale_id0(int ch,int cameraid) { //noise scale
        // Same flow as the offset getters, but logged under the SCALE label and routed to the
        // linear model for the same id.
        int iso = nik.getISOResult();
        Log.logInt("NM 'N10Plus' SCALE ISOResult", iso);
        return (float) compute_noise_model_entry_S_id0(ch, iso);
    }
    public static float getscale_id2(int ch,int cameraid) { //noise scale
        int iso = nik.getISOResult();
        Log.logInt("NM 'N10Plus' SCALE ISOResult", iso);
        return (float) compute_noise_model_entry_S_id2(ch, iso);
    }
    public static float getscale_id3(int ch,int cameraid) { //noise scale
        int iso = nik.getISOResult();
        Log.logInt("NM 'N10Plus' SCALE ISOResult", iso);
        return (float) compute_noise_model_entry_S_id3(ch, iso);
    }
    public static float getscale_id52(int ch,int cameraid) { //noise scale
        int iso = nik.getISOResult();
        Log.logInt("NM 'N10Plus' SCALE ISOResult", iso);
        return (float) compute_noise_model_entry_S_id52(ch, iso);
    }
}
