/*
 * Computes per-channel noise offset and scale values for ids 0 to 3 from the ISO that
 * nik.getISOResult() returns. Each public getter logs that ISO and delegates to one
 * package-private model, then narrows the result to float. Offset models sum a term in iso² and a
 * constant scaled by max(iso/threshold, 1)², with thresholds of 6400, 1600, 6400 and 1550 for ids
 * 0 to 3. Scale models are linear in ISO. All results are floored at 0.
 */
package com.BralaNix;

import Arnova.Log;

import deeznutz.nik;

public class OnePlus9Pro {
    
    
    //parameters model for noise OFFSET 'OnePlus9Pro' id0
    static double compute_noise_model_entry_O_id0(int ch, int iso) {
        double i;
        // One coefficient per channel; ch must lie in 0 to 3 or the read throws
        // ArrayIndexOutOfBoundsException.
        double[] o1 = {6.578014614639445e-13, 6.982490833698008e-13, 7.07204820319361e-13, 7.07899057840293e-13 };
        double[] o2 = {3.1854476421084785e-07, 1.3919265499198306e-07, 1.400373049137573e-07, 2.316623819485842e-07 };
        // With a 6400 knee, ISO up to 6400 keeps i = 1 and leaves o2 unscaled.
        i = !(iso/6400.0 < 1.0)?iso/6400.0:1.0;
        // Worked for ch 0 at ISO 12800: i = 2, 6.578e-13 * 163,840,000 ≈ 1.0778e-4, plus 3.1854e-7
        // * 4 ≈ 1.274e-6, about 1.0905e-4.
        double pred_value = (iso * o1[ch] * iso + o2[ch] * i * i);
        return !(pred_value < 0)?pred_value:0;
    }
    
    
    //parameters model for noise OFFSET 'OnePlus9Pro' id1
    static double compute_noise_model_entry_O_id1(int ch, int iso) {
        double i;
        double[] o1 = {2.278775855714765e-12, 2.407700239539807e-12, 2.528083390246599e-12, 2.3884368675990673e-12 };
        double[] o2 = {3.0840185894551757e-07, 1.7473661249574023e-07, 1.7458244241941856e-07, 2.642582277455448e-07 };
        // Knee at ISO 1600, so ISO 3200 gives i = 2 and multiplies o2 by 4.
        i = !(iso/1600.0 < 1.0)?iso/1600.0:1.0;
        double pred_value = (iso * o1[ch] * iso + o2[ch] * i * i);
        return !(pred_value < 0)?pred_value:0;
    }
    
    
    //parameters model for noise OFFSET 'OnePlus9Pro' id2
    static double compute_noise_model_entry_O_id2(int ch, int iso) {
        double i;
        double[] o1 = {9.497616248695974e-13, 8.126323778386707e-13, 8.349540914079964e-13, 9.238858508390851e-13 };
        double[] o2 = {2.9820444111044333e-07, 5.4559734865703505e-09, 1.9329228199001898e-08, 1.9502776481033734e-07 };
        i = !(iso/6400.0 < 1.0)?iso/6400.0:1.0;
        double pred_value = (iso * o1[ch] * iso + o2[ch] * i * i);
        return !(pred_value < 0)?pred_value:0;
    }
    
    
    //parameters model for noise OFFSET 'OnePlus9Pro' id3
    static double compute_noise_model_entry_O_id3(int ch, int iso) {
        double i;
        // Every o1 here is negative, so the squared-ISO term lowers the result as ISO rises.
        double[] o1 = {-1.4488558403968465e-11, -3.765309831098686e-11, -3.722837634006918e-11, -1.9006850238666162e-11 };
        // For ch 3 both coefficients are negative, so the sum is below zero at every ISO and the
        // clamp returns 0 for that channel.
        double[] o2 = {1.2166556253604439e-06, 1.4313169399499194e-06, 1.3901461926568864e-06, -1.5875388999144287e-05 };
        i = !(iso/1550.0 < 1.0)?iso/1550.0:1.0;
        double pred_value = (iso * o1[ch] * iso + o2[ch] * i * i);
        // Worked for ch 0: ISO 100 gives 1.2167e-6 - 1.449e-7 ≈ 1.072e-6; ISO 1550 gives 1.2167e-6
        // - 3.481e-5 < 0, so 0. The sum turns negative near ISO 290 and stays negative above 1550,
        // because o1 outweighs o2/1550² there.
        return !(pred_value < 0)?pred_value:0;
    }
    
    
    //parameters model for noise SCALE 'OnePlus9Pro' id0
    static double compute_noise_model_entry_S_id0(int ch, int iso) {
        double[] o1 = {4.788001528663524e-07, 4.779572077304512e-07, 4.77595868636426e-07, 4.762847260686767e-07 };
        double[] o2 = {2.463189109576943e-06, 6.842379611825756e-06, 6.765900631160765e-06, 5.355062225423184e-06 };
        double pred_value = (iso * o1[ch] + o2[ch]);
        return !(pred_value < 0)?pred_value:0;
    }
    
    
    //parameters model for noise SCALE 'OnePlus9Pro' id1
    static double compute_noise_model_entry_S_id1(int ch, int iso) {
        double[] o1 = {8.581585317602946e-07, 8.456955201497131e-07, 8.491433577720162e-07, 8.525433961250139e-07 };
        double[] o2 = {5.934657488329203e-07, 6.7999728746377715e-06, 6.449756574033481e-06, 3.3511307088409762e-06 };
        double pred_value = (iso * o1[ch] + o2[ch]);
        return !(pred_value < 0)?pred_value:0;
    }
    
    
    //parameters model for noise SCALE 'OnePlus9Pro' id2
    static double compute_noise_model_entry_S_id2(int ch, int iso) {
        double[] o1 = {5.963420452077806e-07, 6.002616697274695e-07, 6.005308101187758e-07, 5.967172636239723e-07 };
        double[] o2 = {8.167487477142132e-06, 1.5837915305334124e-05, 1.5554383909203365e-05, 1.2407026606145342e-05 };
        double pred_value = (iso * o1[ch] + o2[ch]);
        return !(pred_value < 0)?pred_value:0;
    }
    
    
    //parameters model for noise SCALE 'OnePlus9Pro' id3
    static double compute_noise_model_entry_S_id3(int ch, int iso) {
        double[] o1 = {1.691555877559363e-06, 1.8370454477480787e-06, 1.8373191594584942e-06, 1.809365934014776e-06 };
        // Channel 3 has an intercept an order of magnitude above the others. Worked for ch 3 at
        // ISO 100: 1.809e-4 + 6.181e-4 ≈ 7.990e-4.
        double[] o2 = {5.257612446847132e-05, 4.067848138191813e-05, 4.181954143184388e-05, 0.000618104848935662 };
        double pred_value = (iso * o1[ch] + o2[ch]);
        return !(pred_value < 0)?pred_value:0;
    }

    public static float getoffset_id0(int ch, int cameraid) { //noise offset
        // ISO is fetched on each call, then logged before the model runs, so each getter call adds
        // one log entry.
        int iso = nik.getISOResult();
        Log.logInt("NM 'OnePlus9Pro' OFFSET ISOResult", iso);
        // Narrowing to float keeps about seven significant digits of the double result.
        return (float) compute_noise_model_entry_O_id0(ch, iso);
    }

    public static float getoffset_id1(int ch, int cameraid) { //noise offset
        int iso = nik.getISOResult();
        Log.logInt("NM 'OnePlus9Pro' OFFSET ISOResult", iso);
        return (float) compute_noise_model_entry_O_id1(ch, iso);
    }

    public static float getoffset_id2(int ch, int cameraid) { //noise offset
        int iso = nik.getISOResult();
        Log.logInt("NM 'OnePlus9Pro' OFFSET ISOResult", iso);
        return (float) compute_noise_model_entry_O_id2(ch, iso);
    }

    public static float getoffset_id3(int ch, int cameraid) { //noise offset
        int iso = nik.getISOResult();
        Log.logInt("NM 'OnePlus9Pro' OFFSET ISOResult", iso);
        return (float) compute_noise_model_entry_O_id3(ch, iso);
    }

    public static float getscale_id0(int ch,int cameraid) { //noise scale
        // Same sequence as the offset getters, but logged with the SCALE label and routed to the
        // linear model for the id.
        int iso = nik.getISOResult();
        Log.logInt("NM 'OnePlus9Pro' SCALE ISOResult", iso);
        return (float) compute_noise_model_entry_S_id0(ch, iso);
    }
    public static float getscale_id1(int ch,int cameraid) { //noise scale
        int iso = nik.getISOResult();
        Log.logInt("NM 'OnePlus9Pro' SCALE ISOResult", iso);
        return (float) compute_noise_model_entry_S_id1(ch, iso);
    }
    public static float getscale_id2(int ch,int cameraid) { //noise scale
        int iso = nik.getISOResult();
        Log.logInt("NM 'OnePlus9Pro' SCALE ISOResult", iso);
        return (float) compute_noise_model_entry_S_id2(ch, iso);
    }
    public static float getscale_id3(int ch,int cameraid) { //noise scale
        int iso = nik.getISOResult();
        Log.logInt("NM 'OnePlus9Pro' SCALE ISOResult", iso);
        return (float) compute_noise_model_entry_S_id3(ch, iso);
    }
}
