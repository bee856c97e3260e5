/*
 * Computes two ISO-dependent coefficients, an offset and a scale, for five id variants (0, 1, 21,
 * 22, 61). Each public getter reads the current ISO from nik.getISOResult(), passes it with a
 * fixed label to Log.logInt, evaluates the matching package-private compute_noise_model_entry_*
 * function for index ch, and narrows the double result to float. The compute functions keep their
 * constants in local four-entry arrays and share no state, so calls are independent and may come
 * in any order.
 */
package com.BralaNix;

import Arnova.Log;

import deeznutz.nik;

/**
 * Every member is static and there are no fields, so the class is used only through its static
 * methods.
 */
public class RedmiNote8Pro
{
    // Offset model: a * iso^2 + b * max(iso / base, 1)^2 per channel, clamped at 0
    static double compute_noise_model_entry_O_id0(int ch, int iso)
    {
        // Index ch selects one entry from each four-element table, so it must be 0 to 3; any other
        // value throws ArrayIndexOutOfBoundsException before anything is computed.
        final double gain_table_a[] = new double[] {6.653860888176087e-13,5.162467675567939e-13,4.955282620458567e-13,6.149195854522919e-13};
        final double gain_table_b[] = new double[] {1.770074709783862e-07,-7.041645636518445e-08,-8.928392023234363e-08,5.887135142143064e-08};
        // Dividing by a double literal keeps the fraction; with an int divisor, ISO 4000 would
        // give 1 instead of 1.25.
        double iso_tmp = iso / 3200.0;
        // Below the base ISO the ratio is held at 1, so the second term stays at plain b and only
        // the squared-ISO term varies; ISO 100 gives a*10000 + b.
        if (iso_tmp < 1.0)
        {
            iso_tmp = 1.0;
        }
        // Multiplying iso by the double coefficient first makes the product double, so iso*iso
        // cannot overflow int. At or above the base both terms grow with iso squared, so g equals
        // iso² * (a + b/3200²). Example for ch 0 at ISO 6400: ratio 2, 6.654e-13*40960000 ≈
        // 2.725e-5 plus 1.770e-7*4 ≈ 7.08e-7, about 2.796e-5.
        double g  = iso * gain_table_a[ch] * iso + gain_table_b[ch] * iso_tmp * iso_tmp;
        // Negative b entries can push the sum below zero at low ISO: ch 1 at ISO 100 gives 5.16e-9
        // - 7.04e-8 ≈ -6.5e-8, which becomes 0.
        if (g < 0.0)
        {
            g = 0.0;
        }
        return g;
    }
    
    static double compute_noise_model_entry_O_id1(int ch, int iso)
    {
        final double gain_table_a[] = new double[] {5.700069843720139e-13,-2.0608044257687985e-12,-1.9846834907875813e-12,-1.6837884075375964e-13};
        final double gain_table_b[] = new double[] {6.855415263544635e-07,6.916556302593513e-07,6.647559335844162e-07,6.193298156485601e-07};
        // Same shape as id0 but with base ISO 1600, so the b term starts growing at half the ISO
        // it does in id0.
        double iso_tmp = iso / 1600.0;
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
        final double gain_table_a[] = new double[] {1.8257646926971884e-11,5.0898325322252386e-11,5.164972188007391e-11,3.55638210395616e-11};
        final double gain_table_b[] = new double[] {-1.091082543816384e-06,-3.019517625603438e-06,-3.0624965166723383e-06,-2.1001919468606478e-06};
        // Base ISO is 240 here and in id22; every b entry in this variant is negative, so above
        // the base the b term subtracts an amount that grows with the ratio squared.
        double iso_tmp = iso / 240.0;
        if (iso_tmp < 1.0)
        {
            iso_tmp = 1.0;
        }
        double g  = iso * gain_table_a[ch] * iso + gain_table_b[ch] * iso_tmp * iso_tmp;
        if (g < 0.0)
        {
            // Example for ch 0 at ISO 480: ratio 2, 1.826e-11*230400 ≈ 4.207e-6 and -1.091e-6*4 ≈
            // -4.364e-6, so the sum is negative and 0 is returned.
            g = 0.0;
        }
        return g;
    }
    
    static double compute_noise_model_entry_O_id22(int ch, int iso)
    {
        final double gain_table_a[] = new double[] {-1.7406425693172745e-12,1.8580329305293783e-11,2.286826508864602e-11,-6.727353862780866e-13};
        final double gain_table_b[] = new double[] {1.0046353199517627e-07,-1.0844073629410864e-06,-1.3320032463643394e-06,2.836520935192464e-08};
        // At or above ISO 240 the result equals iso² * (a + b/57600), so the sign of each entry
        // pair decides whether the value grows or clamps.
        double iso_tmp = iso / 240.0;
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
    
    static double compute_noise_model_entry_O_id61(int ch, int iso)
    {
        final double gain_table_a[] = new double[] {-3.779905567420725e-13,-3.3887170040804594e-13,-3.115728957795534e-13,-2.4097736762447976e-13};
        final double gain_table_b[] = new double[] {2.109280203059284e-07,-3.823959650964669e-08,-5.743854162397619e-08,6.961228845104142e-08};
        // Base ISO 800; every a entry is negative, so the squared term lowers the result as ISO
        // rises. For ch 0 at ISO 100: -3.78e-9 + 2.109e-7 ≈ 2.07e-7.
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
    
    // Scale model: a * iso + b per channel, clamped at 0
    static double compute_noise_model_entry_S_id0(int ch, int iso)
    {
        // Entries are picked by ch 0 to 3 as in the offset functions; a is the slope per ISO unit
        // and b the intercept.
        final double gain_table_a[] = new double[] {3.82565695593449e-07,3.7242671027819896e-07,3.7196032733308276e-07,3.800601540852229e-07};
        final double gain_table_b[] = new double[] {5.473170976101838e-06,1.4049867425526705e-05,1.4562401751754401e-05,7.118667298956755e-06};
        // Multiplying by 1.0 converts the int to double before the product.
        double iso_tmp = iso * 1.0;
        // Example for ch 0 at ISO 100: 3.826e-7*100 ≈ 3.826e-5 plus 5.47e-6 gives about 4.37e-5.
        double g  = iso_tmp * gain_table_a[ch] + gain_table_b[ch];
        if (g < 0.0)
        {
            g = 0.0;
        }
        return g;
    }
    
    static double compute_noise_model_entry_S_id1(int ch, int iso)
    {
        final double gain_table_a[] = new double[] {1.6170241659420345e-06,1.5845483161020037e-06,1.5736022807943546e-06,1.5949785333218432e-06};
        // Entry 0 has a negative intercept: ISO 1 gives 1.617e-6 - 2.572e-6 < 0 and returns 0,
        // while ISO 2 gives 3.234e-6 - 2.572e-6 ≈ 6.6e-7.
        final double gain_table_b[] = new double[] {-2.5717582152777178e-06,3.664328094261686e-06,5.617576411681593e-06,3.2681910082857613e-06};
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
        // Every a and b here is positive, so for ISO 0 or above the clamp below leaves the value
        // unchanged.
        final double gain_table_a[] = new double[] {1.2901609547862841e-06,1.1384054169425613e-06,1.1344758707951035e-06,1.1362495615577489e-06};
        final double gain_table_b[] = new double[] {0.0001173444394127581,0.0001530881163513037,0.00015465240197293023,0.00015187822199302331};
        double iso_tmp = iso * 1.0;
        double g  = iso_tmp * gain_table_a[ch] + gain_table_b[ch];
        if (g < 0.0)
        {
            g = 0.0;
        }
        return g;
    }
    
    static double compute_noise_model_entry_S_id22(int ch, int iso)
    {
        final double gain_table_a[] = new double[] {1.6622463133062381e-06,1.3839926675888173e-06,1.3513651102541668e-06,1.6008391610363232e-06};
        final double gain_table_b[] = new double[] {0.0001511748225919781,0.0001846580263472316,0.00019004169504964352,0.0001564619347133395};
        double iso_tmp = iso * 1.0;
        double g  = iso_tmp * gain_table_a[ch] + gain_table_b[ch];
        if (g < 0.0)
        {
            g = 0.0;
        }
        return g;
    }
    
    static double compute_noise_model_entry_S_id61(int ch, int iso)
    {
        final double gain_table_a[] = new double[] {3.8975112131786187e-07,3.7211912719143133e-07,3.710511134877152e-07,3.834267789775934e-07};
        final double gain_table_b[] = new double[] {4.185976184018614e-06,1.3952790442030366e-05,1.449376282708729e-05,7.106086689535741e-06};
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
        // The ISO is fetched anew on each call, so repeated calls can return different values if
        // nik.getISOResult() changes between them.
        int ISOAsInt = nik.getISOResult();
        // Logging comes before the model is evaluated, so the ISO is recorded even when an
        // out-of-range ch then throws.
        Log.logInt("NM 'RedmiNote8Pro' OFFSET ISOResult", ISOAsInt);
        double g = compute_noise_model_entry_O_id0(ch, ISOAsInt);
        // Narrowing to float keeps about seven significant digits of the double result.
        return (float)g;
    }
    
    public static float getoffset_id1(int ch, int ws)
    {
        int ISOAsInt = nik.getISOResult();
        Log.logInt("NM 'RedmiNote8Pro' OFFSET ISOResult", ISOAsInt);
        double g = compute_noise_model_entry_O_id1(ch, ISOAsInt);
        return (float)g;
    }
    
    public static float getoffset_id21(int ch, int ws)
    {
        int ISOAsInt = nik.getISOResult();
        Log.logInt("NM 'RedmiNote8Pro' OFFSET ISOResult", ISOAsInt);
        double g = compute_noise_model_entry_O_id21(ch, ISOAsInt);
        return (float)g;
    }
    
    public static float getoffset_id22(int ch, int ws)
    {
        int ISOAsInt = nik.getISOResult();
        Log.logInt("NM 'RedmiNote8Pro' OFFSET ISOResult", ISOAsInt);
        double g = compute_noise_model_entry_O_id22(ch, ISOAsInt);
        return (float)g;
    }
    
    public static float getoffset_id61(int ch, int ws)
    {
        int ISOAsInt = nik.getISOResult();
        Log.logInt("NM 'RedmiNote8Pro' OFFSET ISOResult", ISOAsInt);
        double g = compute_noise_model_entry_O_id61(ch, ISOAsInt);
        return (float)g;
    }
    
    /**
     * Same flow as the offset getters, but with the SCALE log label and the linear model.
     */
    public static float getscale_id0(int ch, int ws)
    {
        int ISOAsInt = nik.getISOResult();
        Log.logInt("NM 'RedmiNote8Pro' SCALE ISOResult", ISOAsInt);
        double g = compute_noise_model_entry_S_id0(ch, ISOAsInt);
        return (float)g;
    }
    
    public static float getscale_id1(int ch, int ws)
    {
        int ISOAsInt = nik.getISOResult();
        Log.logInt("NM 'RedmiNote8Pro' SCALE ISOResult", ISOAsInt);
        double g = compute_noise_model_entry_S_id1(ch, ISOAsInt);
        return (float)g;
    }
    
    public static float getscale_id21(int ch, int ws)
    {
        int ISOAsInt = nik.getISOResult();
        Log.logInt("NM 'RedmiNote8Pro' SCALE ISOResult", ISOAsInt);
        double g = compute_noise_model_entry_S_id21(ch, ISOAsInt);
        return (float)g;
    }
    
    public static float getscale_id22(int ch, int ws)
    {
        int ISOAsInt = nik.getISOResult();
        Log.logInt("NM 'RedmiNote8Pro' SCALE ISOResult", ISOAsInt);
        double g = compute_noise_model_entry_S_id22(ch, ISOAsInt);
        return (float)g;
    }
    
    public static float getscale_id61(int ch, int ws)
    {
        int ISOAsInt = nik.getISOResult();
        Log.logInt("NM 'RedmiNote8Pro' SCALE ISOResult", ISOAsInt);
        // ch is passed through unchanged, so the 0 to 3 range check happens only at the array
        // access inside the compute function.
        double g = compute_noise_model_entry_S_id61(ch, ISOAsInt);
        return (float)g;
    }
}
