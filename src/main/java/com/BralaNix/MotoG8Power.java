/*
 * Converts an ISO value into offset and scale values for five coefficient sets, id0 to id4, each
 * holding four entries chosen by n. Each public getter reads the ISO from nik.getISOResult(), logs
 * it under an OFFSET or SCALE label, and returns the matching compute result narrowed to float.
 * The getters share no state, so the offset and scale for one n come from two separate ISO reads.
 */
package com.BralaNix;

import Arnova.Log;

import deeznutz.nik;

// Offset: a*iso^2 + b*max(iso/base,1)^2, scale: a*iso + b; n indexes the coefficient arrays, results are clamped at zero.
public class MotoG8Power {

    /**
     * Any n outside 0 to 3 throws ArrayIndexOutOfBoundsException. Squaring y as a double avoids
     * the int overflow that iso*iso would hit past 46340.
     */
    static double compute_noise_model_entry_O_id0(int n, int iso){
        double[] a = {5.73890851764884e-12, 6.7441668467557465e-12, 3.599883288530714e-12, 4.904877685377087e-12};
        double[] b = {2.8790440937324807e-06, 1.892649890017232e-06, 2.762506379547872e-06, 1.558457529612591e-06};

        // With the 1550 breakpoint, iso 3100 gives x = 2. For n=0 that is 5.7389e-12*9.61e6 +
        // 2.8790e-6*4, about 5.515e-5 + 1.152e-5 = 6.667e-5.
        double x = Math.max((iso/1550.0),1);
        double y = iso;
        double value = (a[n]*y*y) +(b[n]*x*x);

        if (value<0) value = 0;
        return  value;
    }

    static double compute_noise_model_entry_O_id1(int n, int iso){
        double[] a = {5.1079656827781716e-12, 3.237127180080821e-12, 3.5796473512423547e-12, 4.6047941105125485e-12};
        double[] b = {2.814026317166262e-06, 1.5165671495773666e-06, 2.743565504638491e-06, 1.5861973656134598e-06};

        double x = Math.max((iso/1550.0),1);
        double y = iso;
        double value = (a[n]*y*y) +(b[n]*x*x);

        if (value<0) value = 0;
        return  value;
    }

    static double compute_noise_model_entry_O_id2(int n, int iso){
        double[] a = {6.119932354940391e-11, 5.4915334229293546e-11, 2.7979010025437536e-11, 3.317563024562162e-11};
        double[] b = {2.1784865471273616e-06, 3.942807421219463e-07, 1.763914625449061e-06, 1.069703262207702e-06};

        double x = Math.max((iso/1550.0),1);
        double y = iso;
        double value = (a[n]*y*y) +(b[n]*x*x);

        if (value<0) value = 0;
        return  value;
    }

    static double compute_noise_model_entry_O_id3(int n, int iso){
        double[] a = {1.3361645162523858e-11, 1.366064238555217e-11, 1.2644134146004658e-11, 1.2714353984554438e-11};
        double[] b = {3.095359028680059e-06, 1.4887730125613656e-06, 2.7499163891432004e-06, 1.968630859793035e-06};

        // Only id3 uses 1600 as its breakpoint, so an iso between 1550 and 1600 leaves b[n]
        // unscaled here but not in the other offset sets.
        double x = Math.max((iso/1600.0),1);
        double y = iso;
        double value = (a[n]*y*y) +(b[n]*x*x);

        if (value<0) value = 0;
        return  value;
    }

    static double compute_noise_model_entry_O_id4(int n, int iso){
        // a[2] is slightly negative, yet the result stays positive for positive iso. Up to 1550
        // the a term reaches only -3.586e-14*2402500, about -8.6e-8, against b[2] = 2.574e-6.
        // Above 1550, b[2]/1550^2 adds about 1.07e-12 per iso^2, which outweighs the negative a
        // term.
        double[] a = {3.5415702217666406e-12, 8.445647203510556e-13, -3.5860894874277516e-14, 2.5322145774534302e-12};
        double[] b = {2.8940785840956815e-06, 1.3198386891177523e-06, 2.57357035713341e-06, 1.6588880112927373e-06};

        double x = Math.max((iso/1550.0),1);
        double y = iso;
        double value = (a[n]*y*y) +(b[n]*x*x);

        if (value<0) value = 0;
        return  value;
    }


    static double compute_noise_model_entry_S_id0(int n, int iso){
        double[] a = {1.1504739615635657e-06, 1.0476818549755007e-06, 1.0398346203541335e-06, 1.0732722015756843e-06};
        double[] b = {1.3230682773730187e-05, 1.0793958370460338e-05, 1.4450516868667097e-05, 2.188934407345006e-05};

        // x is held at 1, so b[n] acts as a plain intercept and the scale has no breakpoint.
        double x = 1;
        double y = iso;
        double value = (a[n]*y) +(b[n]*x);

        if (value<0) value = 0;
        return  value;
    }

    static double compute_noise_model_entry_S_id1(int n, int iso){
        double[] a = {1.2087313031783715e-06, 1.2459302407917069e-06, 1.2355922549326872e-06, 1.2555948289230054e-06};
        double[] b = {1.8065255842697855e-05, 1.5157174106769414e-05, 1.6889568080407405e-05, 1.1600391124471785e-05};

        double x = 1;
        double y = iso;
        double value = (a[n]*y) +(b[n]*x);

        if (value<0) value = 0;
        return  value;
    }

    static double compute_noise_model_entry_S_id2(int n, int iso){
        double[] a = {2.4564941655900364e-06, 2.612505255609933e-06, 2.7203396187186795e-06, 2.586936609070571e-06};
        double[] b = {4.8080680588510144e-05, 4.557265758649522e-05, 3.1452004859847276e-05, 3.3053396095228404e-05};

        double x = 1;
        double y = iso;
        double value = (a[n]*y) +(b[n]*x);

        if (value<0) value = 0;
        return  value;
    }

    static double compute_noise_model_entry_S_id3(int n, int iso){
        double[] a = {1.9880023486161617e-06, 1.97272958746512e-06, 1.9711997208123814e-06, 2.1062320203176686e-06};
        // Entries 0 and 3 of b are negative. For n=3, iso 2 or below clamps to 0 (2.1062e-6*2 =
        // 4.21e-6 < 5.79e-6), while n=0 clamps only when iso is 0 or below.
        double[] b = {-6.615198701581755e-07, 7.926198818517935e-06, 8.147245693247555e-06, -5.794212708853142e-06};

        double x = 1;
        double y = iso;
        double value = (a[n]*y) +(b[n]*x);

        if (value<0) value = 0;
        return  value;
    }

    static double compute_noise_model_entry_S_id4(int n, int iso){
        double[] a = {1.4929986817579155e-06, 1.3183443408139295e-06, 1.3319406806402314e-06, 1.3840462751364717e-06};
        // The intercepts here lie between 6.7e-5 and 1.03e-4, which is large against a[n]*iso at
        // low ISO. Iso 100 with n=1 gives 1.318e-4 + 1.027e-4 = 2.35e-4.
        double[] b = {6.69903604124227e-05, 0.00010270795089811613, 0.00010122643020354002, 8.943828851931443e-05};

        double x = 1;
        double y = iso;
        double value = (a[n]*y) +(b[n]*x);

        if (value<0) value = 0;
        return  value;
    }



    /**
     * Each call repeats the ISO read and log, so the logged value is the one used for this result.
     */
    static public float getoffset_id0(int n,int x){

        int iso = nik.getISOResult();
        Log.logInt("NM 'MotoG8Power' OFFSET ISOResult", iso);

        return (float)compute_noise_model_entry_O_id0(n,iso);
    }

    static public float getoffset_id1(int n,int x){

        int iso = nik.getISOResult();
        Log.logInt("NM 'MotoG8Power' OFFSET ISOResult", iso);

        return (float)compute_noise_model_entry_O_id1(n,iso);
    }
    static public float getoffset_id2(int n,int x){

        int iso = nik.getISOResult();
        Log.logInt("NM 'MotoG8Power' OFFSET ISOResult", iso);

        return (float)compute_noise_model_entry_O_id2(n,iso);
    }
    static public float getoffset_id3(int n,int x){

        int iso = nik.getISOResult();
        Log.logInt("NM 'MotoG8Power' OFFSET ISOResult", iso);

        return (float)compute_noise_model_entry_O_id3(n,iso);
    }
    static public float getoffset_id4(int n,int x){

        int iso = nik.getISOResult();
        Log.logInt("NM 'MotoG8Power' OFFSET ISOResult", iso);

        return (float)compute_noise_model_entry_O_id4(n,iso);
    }






    /**
     * Same sequence as the offset getters, but with the SCALE label and the linear family.
     */
    static public float getscale_id0(int n,int x){

        int iso = nik.getISOResult();
        Log.logInt("NM 'MotoG8Power' SCALE ISOResult", iso);

        return (float)compute_noise_model_entry_S_id0(n,iso);
    }

    static public float getscale_id1(int n,int x){

        int iso = nik.getISOResult();
        Log.logInt("NM 'MotoG8Power' SCALE ISOResult", iso);

        return (float)compute_noise_model_entry_S_id1(n,iso);
    }
    static public float getscale_id2(int n,int x){

        int iso = nik.getISOResult();
        Log.logInt("NM 'MotoG8Power' SCALE ISOResult", iso);

        return (float)compute_noise_model_entry_S_id2(n,iso);
    }
    static public float getscale_id3(int n,int x){

        int iso = nik.getISOResult();
        Log.logInt("NM 'MotoG8Power' SCALE ISOResult", iso);

        return (float)compute_noise_model_entry_S_id3(n,iso);
    }
    static public float getscale_id4(int n,int x){

        int iso = nik.getISOResult();
        Log.logInt("NM 'MotoG8Power' SCALE ISOResult", iso);

        return (float)compute_noise_model_entry_S_id4(n,iso);
    }

}
