/*
 * Computes ISO-dependent offset and scale coefficients for five id variants (0, 1, 2, 3, 21), each
 * indexed by ch into four-entry constant tables. Every public getter fetches the ISO from
 * nik.getISOResult() on each call, logs it under an OFFSET or SCALE label through Log.logInt,
 * evaluates the matching compute_noise_model_entry_* function and narrows the result to float. The
 * offset variants use a quadratic ISO model with a base ISO of 400 or 800, while the scale
 * variants are linear in ISO. There are no fields, so calls are independent and may come in any
 * order.
 */
package com.BralaNix;

import Arnova.Log;

import deeznutz.nik;

public class SamsungS10
{
    // Offset model: a * iso^2 + b * max(iso / base, 1)^2 per channel, clamped at 0
    static double compute_noise_model_entry_O_id0(int ch, int iso)
    {
        // ch must be 0 to 3 to index these tables. With a near 1e-11 the squared term dominates at
        // high ISO: ch 0 at ISO 3200 gives 4.323e-11*10240000 ≈ 4.43e-4 against 6.90e-7*16 ≈
        // 1.10e-5.
        final double gain_table_a[] = new double[] {4.322680240097639e-11,4.4493267770340456e-11,4.3660766481365735e-11,4.3883048602799506e-11};
        final double gain_table_b[] = new double[] {6.89977667330681e-07,4.769200819788394e-07,4.196268523564089e-07,4.766278603732737e-07};
        // Base ISO is 800 here and in id2 and id21; id1 and id3 use 400.
        double iso_tmp = iso / 800.0;
        if (iso_tmp < 1.0)
        {
            iso_tmp = 1.0;
        }
        // Once the ratio passes 1, both terms scale with iso squared, so the result equals iso² *
        // (a + b/640000).
        double g  = iso * gain_table_a[ch] * iso + gain_table_b[ch] * iso_tmp * iso_tmp;
        if (g < 0.0)
        {
            g = 0.0;
        }
        return g;
    }
    
    static double compute_noise_model_entry_O_id1(int ch, int iso)
    {
        final double gain_table_a[] = new double[] {4.387994425415287e-11,4.510586531830587e-11,4.6046922419257404e-11,4.364343949238747e-11};
        // Entries 1 and 2 have negative b, so low ISOs clamp: ch 1 at ISO 76 gives 2.605e-7 -
        // 2.626e-7 < 0 and returns 0, while ISO 77 gives about 4.8e-9.
        final double gain_table_b[] = new double[] {2.9275607592515896e-07,-2.6262632787990146e-07,-2.447257791742763e-07,3.5787662756152733e-07};
        // With base 400 the b term stays at plain b up to ISO 400.
        double iso_tmp = iso / 400.0;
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
    
    static double compute_noise_model_entry_O_id2(int ch, int iso)
    {
        final double gain_table_a[] = new double[] {2.1052707041403995e-11,2.154147287996666e-11,2.1578073109243014e-11,2.0235870533904482e-11};
        final double gain_table_b[] = new double[] {2.720808798291372e-07,1.0330563135213125e-07,1.0574350634548743e-07,2.6443788686760416e-07};
        double iso_tmp = iso / 800.0;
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
    
    static double compute_noise_model_entry_O_id21(int ch, int iso)
    {
        final double gain_table_a[] = new double[] {3.839432665755791e-11,4.0148172963651264e-11,3.8657352801019186e-11,3.5260166614348794e-11};
        final double gain_table_b[] = new double[] {5.025911664623543e-07,1.4392910140718442e-07,2.3664657714378997e-07,4.581552864966505e-07};
        double iso_tmp = iso / 800.0;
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
    
    static double compute_noise_model_entry_O_id3(int ch, int iso)
    {
        final double gain_table_a[] = new double[] {4.3373623716627153e-11,4.7531343417379565e-11,4.692170591413976e-11,4.413940452358445e-11};
        // Entries 1 and 2 again carry negative b with base 400; ch 1 returns 0 up to ISO 98 and
        // turns positive at ISO 99, where 4.753e-11*9801 ≈ 4.659e-7 exceeds 4.582e-7.
        final double gain_table_b[] = new double[] {4.358489445937765e-07,-4.582420901442159e-07,-3.8528237839162035e-07,2.7914462034801797e-07};
        double iso_tmp = iso / 400.0;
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
    static double compute_noise_model_entry_S_id0(int ch, int iso)
    {
        // Every a and b in this file's scale variants is positive, so for ISO 0 or above the clamp
        // never changes the result. Example for ch 0 at ISO 100: 2.658e-4 + 5.12e-6 ≈ 2.709e-4.
        final double gain_table_a[] = new double[] {2.6575621347399403e-06,2.6450877657130225e-06,2.6429964441976854e-06,2.6443015540439574e-06};
        final double gain_table_b[] = new double[] {5.118559969137992e-06,1.331333814543504e-05,1.1740151618712307e-05,1.0253289459085183e-05};
        double iso_tmp = iso * 1.0;
        double g  = iso_tmp * gain_table_a[ch] + gain_table_b[ch];
        if (g < 0.0)
        {
            g = 0.0;
        }
        return g;
    }
    
    static double compute_noise_model_entry_S_id1(int ch, int iso)
    {
        final double gain_table_a[] = new double[] {3.838995048826279e-06,3.838261651385799e-06,3.821956755076576e-06,3.8299229265790155e-06};
        final double gain_table_b[] = new double[] {1.729120127069769e-05,3.059415420539605e-05,3.2366271855530696e-05,1.9786151980322394e-05};
        double iso_tmp = iso * 1.0;
        double g  = iso_tmp * gain_table_a[ch] + gain_table_b[ch];
        if (g < 0.0)
        {
            g = 0.0;
        }
        return g;
    }
    
    static double compute_noise_model_entry_S_id2(int ch, int iso)
    {
        final double gain_table_a[] = new double[] {3.1500700617894934e-06,3.129784983880469e-06,3.118894139395507e-06,3.170856038361732e-06};
        // Example for ch 1 at ISO 200: 3.130e-6*200 ≈ 6.260e-4 plus 1.053e-5 gives about 6.365e-4.
        final double gain_table_b[] = new double[] {1.0747669906821586e-06,1.0533597936815091e-05,1.1502829361872535e-05,1.642376955662429e-06};
        double iso_tmp = iso * 1.0;
        double g  = iso_tmp * gain_table_a[ch] + gain_table_b[ch];
        if (g < 0.0)
        {
            g = 0.0;
        }
        return g;
    }
    
    static double compute_noise_model_entry_S_id21(int ch, int iso)
    {
        final double gain_table_a[] = new double[] {3.4324864886135867e-06,3.434251402282715e-06,3.4496224080413347e-06,3.2146167417007382e-06};
        final double gain_table_b[] = new double[] {5.455989979011151e-06,1.6195769660555442e-05,1.7226523264230154e-05,5.159024859870742e-06};
        double iso_tmp = iso * 1.0;
        double g  = iso_tmp * gain_table_a[ch] + gain_table_b[ch];
        if (g < 0.0)
        {
            g = 0.0;
        }
        return g;
    }
    
    static double compute_noise_model_entry_S_id3(int ch, int iso)
    {
        final double gain_table_a[] = new double[] {3.822080399583278e-06,3.8144359891858516e-06,3.825767196304887e-06,3.853148241299212e-06};
        final double gain_table_b[] = new double[] {1.8099814267513402e-05,4.274442078165849e-05,4.1589244744567695e-05,2.6252335854037474e-05};
        double iso_tmp = iso * 1.0;
        double g  = iso_tmp * gain_table_a[ch] + gain_table_b[ch];
        if (g < 0.0)
        {
            g = 0.0;
        }
        return g;
    }
    
    public static float getoffset_id0(int ch, int ws)
    {
        // The ISO is fetched and logged before ch is used, so an out-of-range ch throws only after
        // the log entry is written.
        int ISOAsInt = nik.getISOResult();
        Log.logInt("NM 'SamsungS10' OFFSET ISOResult", ISOAsInt);
        double g = compute_noise_model_entry_O_id0(ch, ISOAsInt);
        return (float)g;
    }
    
    public static float getoffset_id1(int ch, int ws)
    {
        int ISOAsInt = nik.getISOResult();
        Log.logInt("NM 'SamsungS10' OFFSET ISOResult", ISOAsInt);
        double g = compute_noise_model_entry_O_id1(ch, ISOAsInt);
        return (float)g;
    }
    
    public static float getoffset_id2(int ch, int ws)
    {
        int ISOAsInt = nik.getISOResult();
        Log.logInt("NM 'SamsungS10' OFFSET ISOResult", ISOAsInt);
        double g = compute_noise_model_entry_O_id2(ch, ISOAsInt);
        return (float)g;
    }
    
    public static float getoffset_id21(int ch, int ws)
    {
        int ISOAsInt = nik.getISOResult();
        Log.logInt("NM 'SamsungS10' OFFSET ISOResult", ISOAsInt);
        double g = compute_noise_model_entry_O_id21(ch, ISOAsInt);
        return (float)g;
    }
    
    public static float getoffset_id3(int ch, int ws)
    {
        int ISOAsInt = nik.getISOResult();
        Log.logInt("NM 'SamsungS10' OFFSET ISOResult", ISOAsInt);
        double g = compute_noise_model_entry_O_id3(ch, ISOAsInt);
        return (float)g;
    }
    
    /**
     * The scale getters follow the same flow as the offset getters, differing only in the SCALE
     * log label and the linear model they call.
     */
    public static float getscale_id0(int ch, int ws)
    {
        int ISOAsInt = nik.getISOResult();
        Log.logInt("NM 'SamsungS10' SCALE ISOResult", ISOAsInt);
        double g = compute_noise_model_entry_S_id0(ch, ISOAsInt);
        return (float)g;
    }
    
    public static float getscale_id1(int ch, int ws)
    {
        int ISOAsInt = nik.getISOResult();
        Log.logInt("NM 'SamsungS10' SCALE ISOResult", ISOAsInt);
        double g = compute_noise_model_entry_S_id1(ch, ISOAsInt);
        return (float)g;
    }
    
    public static float getscale_id2(int ch, int ws)
    {
        int ISOAsInt = nik.getISOResult();
        Log.logInt("NM 'SamsungS10' SCALE ISOResult", ISOAsInt);
        double g = compute_noise_model_entry_S_id2(ch, ISOAsInt);
        return (float)g;
    }
    
    public static float getscale_id21(int ch, int ws)
    {
        int ISOAsInt = nik.getISOResult();
        Log.logInt("NM 'SamsungS10' SCALE ISOResult", ISOAsInt);
        double g = compute_noise_model_entry_S_id21(ch, ISOAsInt);
        return (float)g;
    }
    
    public static float getscale_id3(int ch, int ws)
    {
        // The ISO is read at this call, so repeated calls can return different values if
        // nik.getISOResult() changes between them.
        int ISOAsInt = nik.getISOResult();
        Log.logInt("NM 'SamsungS10' SCALE ISOResult", ISOAsInt);
        double g = compute_noise_model_entry_S_id3(ch, ISOAsInt);
        return (float)g;
    }
}
