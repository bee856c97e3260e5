/*
 * Computes per-level noise values from the current ISO. Each public getoffset_ or getscale_ method
 * reads ISO from nik.getISOResult(), logs it through Log.logInt, and passes it with the caller's
 * level to the matching private compute_noise_model_entry_ method. It then narrows the double
 * result to float. Offset variants add a term quadratic in ISO to a term that grows only past a
 * reference ISO; scale variants are linear in ISO. Nothing is kept between calls: every table is a
 * local array built on each call, and every result is clamped to be non-negative.
 */
package com.BralaNix;

import Arnova.Log;

import deeznutz.nik;

public class SamsungS9
{
 /**
  * Returns iso² × noise_model_O[level] + noise_model_O_iso[level] × d², where d is iso / full_iso
  * but never below 1. input_level_bar picks one of four entries, so only 0 to 3 work; any other
  * value throws ArrayIndexOutOfBoundsException.
  */
 static double compute_noise_model_entry_O_id0 (int input_level_bar, int iso)
 {
  // Both arrays are indexed in parallel by input_level_bar, so entry i of this table pairs with
  // entry i of noise_model_O_iso.
  double noise_model_O[] = {
   3.4168182553241704e-11,
   4.535328245296459e-11,
   4.4878972713530965e-11,
   3.510975610076909e-11,
  };
 double noise_model_O_iso[] = {
   7.828464181266386e-07,
   1.589033817805388e-07,
   1.4760667080577458e-07,
   6.819600551620003e-07,
  };
 // Below this reference ISO the second term stays at its base coefficient; above it, the term
 // grows with the square of iso / full_iso.
 double full_iso = 300.00000000;
 // full_iso is a double, so the int iso is divided in floating point. With an int divisor, iso 450
 // would give 1 instead of 1.5.
 double d = iso / full_iso;
 if (d < 1) { d = 1; }
 // Evaluated left to right as (iso × coefficient) × iso, so the product is a double and cannot
 // overflow int. For level 0 at iso 600, d = 2: 360000 × 3.4168e-11 ≈ 1.2300e-5, plus 7.8285e-7 ×
 // 4 ≈ 3.1314e-6, gives about 1.5432e-5. At iso 150, d is raised from 0.5 to 1, giving about
 // 7.688e-7 + 7.828e-7 ≈ 1.5516e-6.
 double noise = iso * noise_model_O[input_level_bar] * iso + noise_model_O_iso[input_level_bar] * d * d;
 // The clamp takes effect for tables with negative coefficients, such as the _exy and _jeel
 // variants, where the sum can drop below zero.
 if (noise < 0) { noise = 0; }
 return noise;
}

/**
 * Same formula and reference ISO of 300 as the id0 variant; only the coefficient tables differ.
 */
static double compute_noise_model_entry_O_id0_SAP (int input_level_bar, int iso)
{
 double noise_model_O[] = {
   3.1867388874603375e-11,
   4.11084197620413e-11,
   3.976694682236584e-11,
   3.221967143146014e-11,
  };
 double noise_model_O_iso[] = {
   8.899610697987303e-07,
   3.380469770178758e-07,
   3.8956476552049405e-07,
   8.094817242105718e-07,
  };
 double full_iso = 300.00000000;
 double d = iso / full_iso;
 if (d < 1) { d = 1; }
 double noise = iso * noise_model_O[input_level_bar] * iso + noise_model_O_iso[input_level_bar] * d * d;
 if (noise < 0) { noise = 0; }
 return noise;
}

static double compute_noise_model_entry_O_id0_exy (int input_level_bar, int iso)
{
 // Levels 1 and 2 have negative quadratic coefficients, so their result falls as ISO rises until
 // the clamp takes over. For level 1 at iso 100 it is about 7.661e-7 − 7.624e-7 ≈ 3.7e-9. At iso
 // 640 the quadratic term of about −3.123e-5 outweighs 7.661e-7, and the method returns 0.
 double noise_model_O[] = {
   3.1254245990309376e-11,
  -7.62377704911256e-11,
  -7.398290544102272e-11,
   1.3161363519214112e-11,
  };
 double noise_model_O_iso[] = {
   3.5787843724532797e-07,
   7.661158956614783e-07,
   7.532623236613364e-07,
   2.607382161278342e-07,
  };
 // Only this offset table uses a reference ISO of 640; the others use 300, so here the second term
 // starts growing at a higher ISO.
 double full_iso = 640.00000000;
 double d = iso / full_iso;
 if (d < 1) { d = 1; }
 double noise = iso * noise_model_O[input_level_bar] * iso + noise_model_O_iso[input_level_bar] * d * d;
 if (noise < 0) { noise = 0; }
 return noise;
}

static double compute_noise_model_entry_O_id0_jeel (int input_level_bar, int iso)
{
 double noise_model_O[] = {
   3.53503468376637e-11,
   4.606177579250881e-11,
   4.703713035524937e-11,
   3.6211907536681624e-11,
  };
 // Negative entries for levels 1 and 2 make the second term subtract, so low ISOs clamp to 0. For
 // level 2 at iso 10, 100 × 4.704e-11 − 6.074e-8 is below zero.
 double noise_model_O_iso[] = {
   6.620956345332422e-07,
  -3.059531339490709e-08,
  -6.074121993802908e-08,
   5.789598013540482e-07,
  };
 double full_iso = 300.00000000;
 double d = iso / full_iso;
 if (d < 1) { d = 1; }
 double noise = iso * noise_model_O[input_level_bar] * iso + noise_model_O_iso[input_level_bar] * d * d;
 if (noise < 0) { noise = 0; }
 return noise;
}

static double compute_noise_model_entry_O_id1 (int input_level_bar, int iso)
{
 double noise_model_O[] = {
   3.5163464688808593e-11,
   4.066192860053392e-11,
   4.030413083152781e-11,
   3.780903551972982e-11,
  };
 double noise_model_O_iso[] = {
   3.2528388579449644e-07,
  -1.1474835117139257e-07,
  -9.781673940773978e-08,
   2.462994551356847e-07,
  };
 double full_iso = 300.00000000;
 double d = iso / full_iso;
 if (d < 1) { d = 1; }
 double noise = iso * noise_model_O[input_level_bar] * iso + noise_model_O_iso[input_level_bar] * d * d;
 if (noise < 0) { noise = 0; }
 return noise;
}

static double compute_noise_model_entry_O_id1_jeel (int input_level_bar, int iso)
{
 double noise_model_O[] = {
   3.262189441476527e-11,
   3.5620156436859765e-11,
   3.5536402943895013e-11,
   3.480004872729323e-11,
  };
 double noise_model_O_iso[] = {
   2.637463782722891e-07,
   1.0143498720736384e-08,
   3.09051880673523e-08,
   1.3989000149622818e-07,
  };
 double full_iso = 300.00000000;
 double d = iso / full_iso;
 if (d < 1) { d = 1; }
 double noise = iso * noise_model_O[input_level_bar] * iso + noise_model_O_iso[input_level_bar] * d * d;
 if (noise < 0) { noise = 0; }
 return noise;
}

static double compute_noise_model_entry_O_id2 (int input_level_bar, int iso)
{
 double noise_model_O[] = {
   3.617360135425038e-11,
   4.0456046397293905e-11,
   4.089432698045235e-11,
   3.8207606198822105e-11,
  };
 double noise_model_O_iso[] = {
   3.216020682791468e-07,
  -3.5348450261079044e-08,
  -6.057478229491488e-08,
   2.4071908626481915e-07,
  };
 double full_iso = 300.00000000;
 double d = iso / full_iso;
 if (d < 1) { d = 1; }
 double noise = iso * noise_model_O[input_level_bar] * iso + noise_model_O_iso[input_level_bar] * d * d;
 if (noise < 0) { noise = 0; }
 return noise;
}

/**
 * Scale variants have no reference ISO. The result is iso × noise_model_S[level] +
 * noise_model_S_iso[level], linear in ISO, with the same 0 to 3 range for input_level_bar.
 */
static double compute_noise_model_entry_S_id0 (int input_level_bar, int iso)
{
 double noise_model_S[] = {
   2.8011995787688826e-06,
   2.6784563405641674e-06,
   2.6707147554206873e-06,
   2.780582785607611e-06,
  };
 double noise_model_S_iso[] = {
  -1.2768480911025626e-06,
   2.3108411577377736e-05,
   2.357585080463458e-05,
   6.5823825900123316e-06,
  };
 // For level 0 the intercept is negative, so iso 0 gives −1.277e-6 and is clamped to 0. At iso 100
 // the result is 2.8012e-4 − 1.277e-6 ≈ 2.788e-4.
 double noise = iso * noise_model_S[input_level_bar] + noise_model_S_iso[input_level_bar];
 if (noise < 0) { noise = 0; }
 return noise;
}

static double compute_noise_model_entry_S_id0_SAP (int input_level_bar, int iso)
{
 double noise_model_S[] = {
   2.811040873625856e-06,
   2.6799026909236574e-06,
   2.6904409785404514e-06,
   2.83419687612979e-06,
  };
 double noise_model_S_iso[] = {
  -3.4511698803641383e-06,
   1.8678175300965963e-05,
   1.7201772924982894e-05,
   7.350189476838989e-07,
  };
 double noise = iso * noise_model_S[input_level_bar] + noise_model_S_iso[input_level_bar];
 if (noise < 0) { noise = 0; }
 return noise;
}

static double compute_noise_model_entry_S_id0_exy (int input_level_bar, int iso)
{
 double noise_model_S[] = {
   5.005701568352887e-06,
   5.1820155744241285e-06,
   5.134267458892349e-06,
   4.9653015390251386e-06,
  };
 double noise_model_S_iso[] = {
   1.3975058833991634e-04,
   6.260186964115536e-05,
   6.357430939193682e-05,
   1.251242879266327e-04,
  };
 double noise = iso * noise_model_S[input_level_bar] + noise_model_S_iso[input_level_bar];
 if (noise < 0) { noise = 0; }
 return noise;
}

static double compute_noise_model_entry_S_id0_jeel (int input_level_bar, int iso)
{
 double noise_model_S[] = {
   2.7414874860265384e-06,
   2.674608907090847e-06,
   2.6607173852754204e-06,
   2.7610423505803412e-06,
  };
 double noise_model_S_iso[] = {
   1.0677189894857515e-05,
   3.06630665813846e-05,
   3.220375257955219e-05,
   1.681369896464666e-05,
  };
 double noise = iso * noise_model_S[input_level_bar] + noise_model_S_iso[input_level_bar];
 if (noise < 0) { noise = 0; }
 return noise;
}

static double compute_noise_model_entry_S_id1 (int input_level_bar, int iso)
{
 double noise_model_S[] = {
   3.875344804450575e-06,
   3.872460368865371e-06,
   3.881933162467195e-06,
   3.874340275861444e-06,
  };
 double noise_model_S_iso[] = {
   5.9580650682798195e-06,
   2.0798451748572618e-05,
   1.9447832576694618e-05,
   1.1772425613177238e-05,
  };
 double noise = iso * noise_model_S[input_level_bar] + noise_model_S_iso[input_level_bar];
 if (noise < 0) { noise = 0; }
 return noise;
}

static double compute_noise_model_entry_S_id1_jeel (int input_level_bar, int iso)
{
 double noise_model_S[] = {
   3.695837873021941e-06,
   3.7056655740407014e-06,
   3.707709950212636e-06,
   3.7074044282178232e-06,
  };
 double noise_model_S_iso[] = {
   6.805538276379523e-06,
   1.3793044275938987e-05,
   1.3330174771431225e-05,
   1.194389338025656e-05,
  };
 double noise = iso * noise_model_S[input_level_bar] + noise_model_S_iso[input_level_bar];
 if (noise < 0) { noise = 0; }
 return noise;
}

static double compute_noise_model_entry_S_id2 (int input_level_bar, int iso)
{
 double noise_model_S[] = {
   3.874753197552913e-06,
   3.868873810994704e-06,
   3.8754853330737e-06,
   3.874095376889683e-06,
  };
 double noise_model_S_iso[] = {
   5.8266758455688885e-06,
   2.0006118637679536e-05,
   2.0531475028560995e-05,
   1.2343767421922859e-05,
  };
 double noise = iso * noise_model_S[input_level_bar] + noise_model_S_iso[input_level_bar];
 if (noise < 0) { noise = 0; }
 return noise;
}

/**
 * ISO is fetched and logged on every call rather than cached, so the result follows whatever
 * nik.getISOResult() returns at that moment.
 */
public static float getoffset_id0 (int level, int flipped)
{
 int ISO = 0;
 ISO = nik.getISOResult ();
 Log.logInt ("NM 'SamsungS9' OFFSET ISOResult", ISO);
 // The double result is narrowed to float. Values of the size these tables give, such as 1.5e-5,
 // keep about seven significant digits.
 return (float)compute_noise_model_entry_O_id0 (level, ISO);
} // getoffset_id0

public static float getoffset_id0_SAP (int level, int flipped)
{
 int ISO = 0;
 ISO = nik.getISOResult ();
 Log.logInt ("NM 'SamsungS9' OFFSET ISOResult", ISO);
 return (float)compute_noise_model_entry_O_id0_SAP (level, ISO);
} // getoffset_id0_SAP

public static float getoffset_id0_exy (int level, int flipped)
{
 int ISO = 0;
 ISO = nik.getISOResult ();
 Log.logInt ("NM 'SamsungS9' OFFSET ISOResult", ISO);
 return (float)compute_noise_model_entry_O_id0_exy (level, ISO);
} // getoffset_id0_exy

public static float getoffset_id0_jeel (int level, int flipped)
{
 int ISO = 0;
 ISO = nik.getISOResult ();
 Log.logInt ("NM 'SamsungS9' OFFSET ISOResult", ISO);
 return (float)compute_noise_model_entry_O_id0_jeel (level, ISO);
} // getoffset_id0_jeel

public static float getoffset_id1 (int level, int flipped)
{
 int ISO = 0;
 ISO = nik.getISOResult ();
 Log.logInt ("NM 'SamsungS9' OFFSET ISOResult", ISO);
 return (float)compute_noise_model_entry_O_id1 (level, ISO);
} // getoffset_id1

public static float getoffset_id1_jeel (int level, int flipped)
{
 int ISO = 0;
 ISO = nik.getISOResult ();
 Log.logInt ("NM 'SamsungS9' OFFSET ISOResult", ISO);
 return (float)compute_noise_model_entry_O_id1_jeel (level, ISO);
} // getoffset_id1_jeel

public static float getoffset_id2 (int level, int flipped)
{
 int ISO = 0;
 ISO = nik.getISOResult ();
 Log.logInt ("NM 'SamsungS9' OFFSET ISOResult", ISO);
 return (float)compute_noise_model_entry_O_id2 (level, ISO);
} // getoffset_id2

/**
 * Scale getters differ from offset getters only in the log label and in which compute method they
 * call.
 */
public static float getscale_id0 (int level, int flipped)
{
 int ISO = 0;
 ISO = nik.getISOResult ();
 Log.logInt ("NM 'SamsungS9' SCALE ISOResult", ISO);
 return (float)compute_noise_model_entry_S_id0 (level, ISO);
} // getscale_id0

public static float getscale_id0_SAP (int level, int flipped)
{
 int ISO = 0;
 ISO = nik.getISOResult ();
 Log.logInt ("NM 'SamsungS9' SCALE ISOResult", ISO);
 return (float)compute_noise_model_entry_S_id0_SAP (level, ISO);
} // getscale_id0_SAP

public static float getscale_id0_exy (int level, int flipped)
{
 int ISO = 0;
 ISO = nik.getISOResult ();
 Log.logInt ("NM 'SamsungS9' SCALE ISOResult", ISO);
 return (float)compute_noise_model_entry_S_id0_exy (level, ISO);
} // getscale_id0_exy

public static float getscale_id0_jeel (int level, int flipped)
{
 int ISO = 0;
 ISO = nik.getISOResult ();
 Log.logInt ("NM 'SamsungS9' SCALE ISOResult", ISO);
 return (float)compute_noise_model_entry_S_id0_jeel (level, ISO);
} // getscale_id0_jeel

public static float getscale_id1 (int level, int flipped)
{
 int ISO = 0;
 ISO = nik.getISOResult ();
 Log.logInt ("NM 'SamsungS9' SCALE ISOResult", ISO);
 return (float)compute_noise_model_entry_S_id1 (level, ISO);
} // getscale_id1

public static float getscale_id1_jeel (int level, int flipped)
{
 int ISO = 0;
 ISO = nik.getISOResult ();
 Log.logInt ("NM 'SamsungS9' SCALE ISOResult", ISO);
 return (float)compute_noise_model_entry_S_id1_jeel (level, ISO);
} // getscale_id1_jeel

/**
 * Like every getter here, this passes level through unchecked, so a value outside 0 to 3 throws
 * from the array lookup.
 */
public static float getscale_id2 (int level, int flipped)
{
 int ISO = 0;
 ISO = nik.getISOResult ();
 Log.logInt ("NM 'SamsungS9' SCALE ISOResult", ISO);
 return (float)compute_noise_model_entry_S_id2 (level, ISO);
} // getscale_id2

} // class SamsungS9
