/*
 * Computes an ISO-dependent offset and scale for a four-entry index from one fixed set of
 * constants. getoffset and getscale each read the ISO from nik.getISOResult(), log it, evaluate
 * the matching model and return the result as float; nothing is stored between calls.
 */
package com.BralaNix;

import Arnova.Log;

import deeznutz.nik;

public class S20UExynos {
    // Offset model: a * iso^2 + b * max(iso / 640, 1)^2 per channel, clamped at 0
    static double compute_noise_model_entry_O(int ch, int iso)
    {
        final double gain_table_a[] = new double[] {3.4041182179133603e-12,3.238865988373186e-12,3.335002980207018e-12,2.5361687644204385e-12};
        final double gain_table_b[] = new double[] {1.36422772353785e-06,1.0441334020431908e-06,1.0936804667537036e-06,1.1660778163927105e-06};
        // Base ISO is 640: for ch 0 at ISO 1280 the ratio is 2, giving 3.404e-12*1638400 ≈
        // 5.577e-6 plus 1.364e-6*4 ≈ 5.457e-6, about 1.10e-5.
        double iso_tmp = iso / 640.0;
        if (iso_tmp < 1.0)
        {
            iso_tmp = 1.0;
        }
        double g  = iso * gain_table_a[ch] * iso + gain_table_b[ch] * iso_tmp * iso_tmp;
        if (g < 0.0)
        {
            g = 0.0;
        }
        return g;
    }
    
    // Scale model: a * iso + b per channel, clamped at 0
    static double compute_noise_model_entry_S(int ch, int iso)
    {
        final double gain_table_a[] = new double[] {7.475174127582585e-07,7.733904922552585e-07,7.734540234213001e-07,7.402277001418432e-07};
        // Every intercept is negative, so low ISOs clamp to 0: for ch 0 the value stays 0 up to
        // ISO 18 and turns positive at ISO 19 (1.420e-5 - 1.399e-5).
        final double gain_table_b[] = new double[] {-1.3985360082076583e-05,-2.076478140941701e-06,-2.6411588634757515e-06,-9.778766040611714e-06};
        double iso_tmp = iso * 1.0;
        double g  = iso_tmp * gain_table_a[ch] + gain_table_b[ch];
        if (g < 0.0)
        {
            g = 0.0;
        }
        return g;
    }
    
    public static float getoffset(int ch, int ws)
    {
        int ISOAsInt = nik.getISOResult();
        Log.logInt("NM 'S20UExynos' OFFSET ISOResult", ISOAsInt);
        double g = compute_noise_model_entry_O(ch, ISOAsInt);
        return (float)g;
    }
    
    public static float getscale(int ch, int ws)
    {
        int ISOAsInt = nik.getISOResult();
        Log.logInt("NM 'S20UExynos' SCALE ISOResult", ISOAsInt);
        double g = compute_noise_model_entry_S(ch, ISOAsInt);
        return (float)g;
    }
}
