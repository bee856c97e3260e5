/*
 * Maps an ISO value to offset and scale values for four coefficient sets, id0 to id3, each indexed
 * by n from 0 to 3. Public getters read the ISO from nik.getISOResult(), log it with an OFFSET or
 * SCALE label, and return the matching compute result cast to float. Nothing is stored between
 * calls, so each getter works from its own ISO read.
 */
package com.BralaNix;

import Arnova.Log;

import deeznutz.nik;

// Offset: a*iso^2 + b*max(iso/base,1)^2, scale: a*iso + b; n indexes the coefficient arrays, results are clamped at zero.
public class Mi11Ultra {
    static double compute_noise_model_entry_O_id0(int n, int iso){
        double[] a = {1.183684702421326e-12, 9.865073334310712e-13, 1.01849387048785e-12, 1.4373690621265084e-12};
        double[] b = {3.3587313661344455e-07, 3.0681018551524126e-07, 2.929153768130966e-07, 3.1392338228137734e-07};

        // Uses a 3200 breakpoint, higher than id1's 800. Iso 6400 gives x = 2 and multiplies b[n]
        // by 4, while any iso at or below 3200 leaves b[n] unscaled.
        double x = Math.max((iso/3200.0),1);
        double y = iso;
        double value = (a[n]*y*y) +(b[n]*x*x);

        if (value<0) value = 0;
        return  value;
    }

    static double compute_noise_model_entry_O_id1(int n, int iso){
        double[] a = {2.0702402619245986e-11, 2.1932961857094196e-11, 2.2017854385756306e-11, 1.9794582052682318e-11};
        double[] b = {3.0145876234260027e-07, 5.325219827217961e-08, 1.223213764881184e-07, 3.171563657869322e-07};

        double x = Math.max((iso/800.0),1);
        double y = iso;
        double value = (a[n]*y*y) +(b[n]*x*x);

        if (value<0) value = 0;
        return  value;
    }

    static double compute_noise_model_entry_O_id2(int n, int iso){
        double[] a = {3.3264582037381913e-12, 2.6164366774202063e-12, 1.2934486313498188e-12, 1.4641034299393347e-12};
        double[] b = {4.132847510345144e-07, 1.5600523691049206e-07, 3.1321943522029957e-07, 3.4511359281175435e-07};

        double x = Math.max((iso/3200.0),1);
        double y = iso;
        double value = (a[n]*y*y) +(b[n]*x*x);

        if (value<0) value = 0;
        return  value;
    }
    
    static double compute_noise_model_entry_O_id3(int n, int iso){
        // Entries 1 to 3 of a are negative, so the offset falls with ISO for those n. For n=1 the
        // sum drops below zero once 3.1839e-12*iso^2 passes b[1] = 1.7505e-8, that is from iso 75
        // up. Above 3200 the b term adds only about 1.7e-15 per iso^2, too little to offset the
        // negative a term, so the clamp returns 0 for every higher iso. The same happens for n=2
        // from about iso 382 and for n=3 from about iso 842.
        double[] a = {2.860159720554419e-14, -3.1838746303449557e-12, -1.7094295610650158e-12, -6.02111743617186e-13};
        double[] b = {5.602956023242331e-07, 1.750470629882496e-08, 2.493932220342712e-07, 4.2649421593324914e-07};

        double x = Math.max((iso/3200.0),1);
        double y = iso;
        double value = (a[n]*y*y) +(b[n]*x*x);

        if (value<0) value = 0;
        return  value;
    }



    static double compute_noise_model_entry_S_id0(int n, int iso){
        double[] a = {6.583810665079091e-07, 6.458050664376449e-07, 6.45747862695993e-07, 6.458083677325721e-07};
        // Every b entry is negative, so very small ISO values can clamp to 0. Iso 1 with n=0 gives
        // 6.584e-7 - 8.368e-7 < 0, while iso 2 gives 1.317e-6 - 8.368e-7 = 4.80e-7.
        double[] b = {-8.368472306483928e-07, -8.553685926555313e-07, -5.46455588665976e-07, -3.4847058501334723e-07};

        double x = 1;
        double y = iso;
        double value = (a[n]*y) +(b[n]*x);

        if (value<0) value = 0;
        return  value;
    }

    static double compute_noise_model_entry_S_id1(int n, int iso){
        double[] a = {3.439026460237608e-06, 3.438179295601149e-06, 3.4092548844086387e-06, 3.392031203003594e-06};
        double[] b = {6.698401632196151e-06, 1.2932924430757916e-05, 1.159459581567086e-05, 6.737335494321403e-06};

        double x = 1;
        double y = iso;
        double value = (a[n]*y) +(b[n]*x);

        if (value<0) value = 0;
        return  value;
    }

    static double compute_noise_model_entry_S_id2(int n, int iso){
        double[] a = {1.1541073760030817e-06, 1.2351069583180527e-06, 6.329863259007093e-07, 6.990107261921658e-07};
        // b[0] is negative, so n=0 clamps to 0 for iso 12 and below (1.1541e-6*12 = 1.385e-5 <
        // 1.4745e-5). Iso 13 gives 1.5003e-5 - 1.4745e-5 = 2.6e-7.
        double[] b = {-1.474529920652588e-05, 3.228606709416894e-06, 4.10288183418683e-06, 5.279468369804019e-07};

        double x = 1;
        double y = iso;
        double value = (a[n]*y) +(b[n]*x);

        if (value<0) value = 0;
        return  value;
    }
    
    static double compute_noise_model_entry_S_id3(int n, int iso){
        double[] a = {1.1277745145135217e-06, 1.2539363727977985e-06, 6.422211577250093e-07, 7.111411728593267e-07};
        double[] b = {-1.2265630119575384e-05, 7.651445230984135e-06, 6.199845785587987e-06, -5.828832025933354e-07};

        double x = 1;
        double y = iso;
        double value = (a[n]*y) +(b[n]*x);

        if (value<0) value = 0;
        return  value;
    }





    /**
     * Reads and logs the ISO on each call, then narrows the double result to float.
     */
    static public float getoffset_id0(int n,int x){

        int iso = nik.getISOResult();
        Log.logInt("NM 'Mi11Ultra' OFFSET ISOResult", iso);
        return (float)compute_noise_model_entry_O_id0(n,iso);
    }

    static public float getoffset_id1(int n,int x){

        int iso = nik.getISOResult();
        Log.logInt("NM 'Mi11Ultra' OFFSET ISOResult", iso);
        return (float)compute_noise_model_entry_O_id1(n,iso);
    }
    static public float getoffset_id2(int n,int x){

        int iso = nik.getISOResult();
        Log.logInt("NM 'Mi11Ultra' OFFSET ISOResult", iso);
        return (float)compute_noise_model_entry_O_id2(n,iso);
    }
    static public float getoffset_id3(int n,int x){

        int iso = nik.getISOResult();
        Log.logInt("NM 'Mi11Ultra' OFFSET ISOResult", iso);
        return (float)compute_noise_model_entry_O_id3(n,iso);
    }





    /**
     * Same read, log and cast sequence as the offset getters, with the SCALE label and the linear
     * family.
     */
    static public float getscale_id0(int n,int x){

        int iso = nik.getISOResult();
        Log.logInt("NM 'Mi11Ultra' SCALE ISOResult", iso);
        return (float)compute_noise_model_entry_S_id0(n,iso);
    }

    static public float getscale_id1(int n,int x){

        int iso = nik.getISOResult();
        Log.logInt("NM 'Mi11Ultra' SCALE ISOResult", iso);
        return (float)compute_noise_model_entry_S_id1(n,iso);
    }
    static public float getscale_id2(int n,int x){

        int iso = nik.getISOResult();
        Log.logInt("NM 'Mi11Ultra' SCALE ISOResult", iso);
        return (float)compute_noise_model_entry_S_id2(n,iso);
    }
    static public float getscale_id3(int n,int x){

        int iso = nik.getISOResult();
        Log.logInt("NM 'Mi11Ultra' SCALE ISOResult", iso);
        return (float)compute_noise_model_entry_S_id3(n,iso);
    }

}
