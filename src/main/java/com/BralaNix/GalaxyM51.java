/*
 * Turns an ISO value into per-index offset and scale values from five coefficient sets, suffixed
 * id0 to id3 and id54. Each public getter fetches the ISO from nik.getISOResult() and passes it to
 * Log.logInt under an OFFSET or SCALE label. It then calls the package-private compute method with
 * the same suffix and narrows the double result to float. No state is kept between calls, so each
 * call uses whatever ISO the source returns at that moment, and the getters may be called in any
 * order.
 */
package com.BralaNix;

import Arnova.Log;

import deeznutz.nik;

// Offset: a*iso^2 + b*max(iso/base,1)^2, scale: a*iso + b; n indexes the coefficient arrays, results are clamped at zero.
public class GalaxyM51 {

    /**
     * Index n must be 0 to 3, because both arrays hold four entries; any other n throws
     * ArrayIndexOutOfBoundsException. The ISO is squared as a double, so large values cannot
     * overflow int arithmetic.
     */
    static double compute_noise_model_entry_O_id0(int n, int iso){
        double[] a = {9.058814848695185e-12, 8.18641822701314e-12, 4.08572943840551e-12, 4.500599649793566e-12};
        double[] b = {4.2674608752107257e-07, 2.991667904431627e-07, 3.5405619106568913e-07, 4.306545488741835e-07};

        // Dividing by 1280.0 keeps the division in floating point, and below ISO 1280 the ratio is
        // raised to 1, so b[n] enters unscaled. Example: iso 1600 gives x = 1.25 and x*x = 1.5625,
        // so n=0 yields 9.0588e-12*2.56e6 + 4.2675e-7*1.5625, about 2.319e-5 + 6.67e-7 = 2.386e-5.
        double x = Math.max((iso/1280.0),1);
        double y = iso;
        double value = (a[n]*y*y) +(b[n]*x*x);

        if (value<0) value = 0;
        return  value;
    }

    static double compute_noise_model_entry_O_id1(int n, int iso){
        double[] a = {9.697335308074626e-12, 8.728898229633198e-12, 4.142622775035482e-12, 3.9375328487213635e-12};
        double[] b = {4.2439876275515086e-07, 2.031089910592602e-07, 3.4442107864107567e-07, 3.659691503132901e-07};

        double x = Math.max((iso/800.0),1);
        double y = iso;
        double value = (a[n]*y*y) +(b[n]*x*x);

        if (value<0) value = 0;
        return  value;
    }

    static double compute_noise_model_entry_O_id2(int n, int iso){
        double[] a = {3.355818430332834e-11, 3.5860484574058965e-11, 3.2726170714748827e-11, 3.3719546360840014e-11};
        // b[3] is negative, so for n=3 the sum stays below zero until a[3]*iso^2 exceeds
        // 1.4731e-6, and iso 209 or below is clamped to 0. Above the 888 breakpoint both terms
        // grow with iso^2 and the a term dominates, so the result stays positive.
        double[] b = {3.693465434026317e-07, 2.53448473319276e-07, 2.2084773650057367e-07, -1.4730732856794258e-06};

        double x = Math.max((iso/888.0),1);
        double y = iso;
        double value = (a[n]*y*y) +(b[n]*x*x);

        if (value<0) value = 0;
        return  value;
    }
    
    static double compute_noise_model_entry_O_id3(int n, int iso){
        double[] a = {9.714039942983026e-12, 8.797946922313622e-12, 4.25852089983909e-12, 4.109993307043332e-12};
        double[] b = {4.1785538188681203e-07, 2.051909229233941e-07, 3.524131737231465e-07, 3.571129634755304e-07};

        double x = Math.max((iso/800.0),1);
        double y = iso;
        double value = (a[n]*y*y) +(b[n]*x*x);

        if (value<0) value = 0;
        return  value;
    }

    static double compute_noise_model_entry_O_id54(int n, int iso){
        // With the 800 breakpoint, iso 800 and n=0 give 1.3157e-10*640000 + 1.2092e-6, about
        // 8.420e-5 + 1.21e-6 = 8.541e-5.
        double[] a = {1.3156833672393117e-10, 1.332407774827434e-10, 1.3146960863459476e-10, 1.3063345467612423e-10};
        double[] b = {1.2092197219330786e-06, 1.1097618286944459e-06, 1.1687899062887236e-06, 1.1822263493014864e-06};

        double x = Math.max((iso/800.0),1);
        double y = iso;
        double value = (a[n]*y*y) +(b[n]*x*x);

        if (value<0) value = 0;
        return  value;
    }



    static double compute_noise_model_entry_S_id0(int n, int iso){
        double[] a = {1.4812068415250004e-06, 1.5977893642208007e-06, 8.200193644072716e-07, 8.940826891748824e-07};
        // b[0] is negative, so for n=0 the line crosses zero near iso 10.35. Iso 10 gives
        // 1.4812e-5 - 1.5332e-5 < 0, which is clamped to 0, while iso 100 gives about 1.4812e-4 -
        // 1.533e-5 = 1.328e-4.
        double[] b = {-1.5331914879059283e-05, 1.9674993941333746e-06, 3.779988064693968e-06, -1.5934701380404951e-06};

        // x is fixed at 1, so b[n] is a plain intercept and the scale has no ISO breakpoint.
        double x = 1;
        double y = iso;
        double value = (a[n]*y) +(b[n]*x);

        if (value<0) value = 0;
        return  value;
    }

    static double compute_noise_model_entry_S_id1(int n, int iso){
        double[] a = {1.4755225796558258e-06, 1.5891911706796498e-06, 8.38283609687866e-07, 9.231325177165387e-07};
        double[] b = {-7.44114589808195e-06, 1.1482089066550082e-05, 7.515597984943951e-06, 2.636353298353359e-06};

        double x = 1;
        double y = iso;
        double value = (a[n]*y) +(b[n]*x);

        if (value<0) value = 0;
        return  value;
    }

    static double compute_noise_model_entry_S_id2(int n, int iso){
        double[] a = {3.1124074974979436e-06, 3.1351384194392298e-06, 3.1198944246511656e-06, 3.1114228548956764e-06};
        double[] b = {2.310567918249576e-06, 6.897024375226586e-06, 9.002707911235741e-06, 0.00020704587662434223};

        double x = 1;
        double y = iso;
        double value = (a[n]*y) +(b[n]*x);

        if (value<0) value = 0;
        return  value;
    }
    
    static double compute_noise_model_entry_S_id3(int n, int iso){
        double[] a = {1.4717328200443973e-06, 1.592901068823217e-06, 8.391994815027095e-07, 9.218786618878504e-07};
        double[] b = {-7.014109229372635e-06, 1.1838329332972713e-05, 7.2478842885716035e-06, 2.647612987752535e-06};

        double x = 1;
        double y = iso;
        double value = (a[n]*y) +(b[n]*x);

        if (value<0) value = 0;
        return  value;
    }

    static double compute_noise_model_entry_S_id54(int n, int iso){
        double[] a = {3.729645920998918e-06, 3.782009250290596e-06, 3.8085745800818437e-06, 3.7262479743019606e-06};
        double[] b = {8.157411477824238e-06, 9.084036440208794e-06, 5.882073902516482e-06, 9.997743561697092e-06};

        double x = 1;
        double y = iso;
        double value = (a[n]*y) +(b[n]*x);

        if (value<0) value = 0;
        return  value;
    }




    /**
     * Reads and logs the ISO on every call before computing; the float cast keeps about seven
     * significant digits of the double result.
     */
    static public float getoffset_id0(int n,int x){

        int iso = nik.getISOResult();
        Log.logInt("NM 'GalaxyM51' OFFSET ISOResult", iso);
        return (float)compute_noise_model_entry_O_id0(n,iso);
    }

    static public float getoffset_id1(int n,int x){

        int iso = nik.getISOResult();
        Log.logInt("NM 'GalaxyM51' OFFSET ISOResult", iso);
        return (float)compute_noise_model_entry_O_id1(n,iso);
    }
    static public float getoffset_id2(int n,int x){

        int iso = nik.getISOResult();
        Log.logInt("NM 'GalaxyM51' OFFSET ISOResult", iso);
        return (float)compute_noise_model_entry_O_id2(n,iso);
    }
    static public float getoffset_id3(int n,int x){

        int iso = nik.getISOResult();
        Log.logInt("NM 'GalaxyM51' OFFSET ISOResult", iso);
        return (float)compute_noise_model_entry_O_id3(n,iso);
    }

    static public float getoffset_id54(int n,int x){

        int iso = nik.getISOResult();
        Log.logInt("NM 'GalaxyM51' OFFSET ISOResult", iso);
        return (float)compute_noise_model_entry_O_id54(n,iso);
    }




    /**
     * Follows the same sequence as the offset getters but logs under the SCALE label. A caller
     * that needs both values for one n therefore triggers two separate ISO reads.
     */
    static public float getscale_id0(int n,int x){

        int iso = nik.getISOResult();
        Log.logInt("NM 'GalaxyM51' SCALE ISOResult", iso);
        return (float)compute_noise_model_entry_S_id0(n,iso);
    }

    static public float getscale_id1(int n,int x){

        int iso = nik.getISOResult();
        Log.logInt("NM 'GalaxyM51' SCALE ISOResult", iso);
        return (float)compute_noise_model_entry_S_id1(n,iso);
    }
    static public float getscale_id2(int n,int x){

        int iso = nik.getISOResult();
        Log.logInt("NM 'GalaxyM51' SCALE ISOResult", iso);
        return (float)compute_noise_model_entry_S_id2(n,iso);
    }
    static public float getscale_id3(int n,int x){

        int iso = nik.getISOResult();
        Log.logInt("NM 'GalaxyM51' SCALE ISOResult", iso);
        return (float)compute_noise_model_entry_S_id3(n,iso);
    }
    static public float getscale_id54(int n,int x){

        int iso = nik.getISOResult();
        Log.logInt("NM 'GalaxyM51' SCALE ISOResult", iso);
        return (float)compute_noise_model_entry_S_id54(n,iso);
    }

}
