/*
 * Computes per-level offset and scale noise values from the current ISO, with two coefficient
 * sets, id0 and id1, for each. Each public getter reads ISO from nik.getISOResult(), logs it with
 * Log.logInt, calls the matching private compute method with its level, and returns the clamped
 * result as float. Nothing is stored between calls.
 */
package com.BralaNix;

import Arnova.Log;

import deeznutz.nik;

public class Vayu
{

 static double compute_noise_model_entry_O_id0 (int input_level_bar, int iso)
{
 double noise_model_O[] = {
6.028408388732381e-12,
5.074280425910235e-12,
2.386540080515199e-12,
2.7267090539689144e-12,
  };
 double noise_model_O_iso[] = {
4.388466094607838e-07,
3.2849568991527097e-07,
4.0586579284976675e-07,
3.625368394134763e-07,
  };
 // The reference ISO is 3200 here and 800 for id1, so the d² term stays at its base coefficient up
 // to those ISOs. At iso 6400, d = 2 and this table's base is multiplied by 4.
 double full_iso = 3200;
 double d = iso / full_iso;
 if (d < 1) { d = 1; }
 double noise = iso * noise_model_O[input_level_bar] * iso + noise_model_O_iso[input_level_bar] * d * d;
 if (noise < 0) { noise = 0; }
 return noise;
}

static double compute_noise_model_entry_O_id1 (int input_level_bar, int iso)
{
 double noise_model_O[] = {
2.2314436826166334e-11,
2.1974166526131606e-11,
2.101661649514541e-11,
2.07311835625491e-11,
  };
 double noise_model_O_iso[] = {
4.3864650305339854e-07,
3.541893383691396e-07,
2.6684533897039166e-07,
3.9838230145938835e-07,
  };
 double full_iso = 800;
 double d = iso / full_iso;
 if (d < 1) { d = 1; }
 double noise = iso * noise_model_O[input_level_bar] * iso + noise_model_O_iso[input_level_bar] * d * d;
 if (noise < 0) { noise = 0; }
 return noise;
}

static double compute_noise_model_entry_S_id0 (int input_level_bar, int iso)
{
 double noise_model_S[] = {
1.0752325549832484e-06,
1.196258268476536e-06,
6.188713383244324e-07,
6.664992219692763e-07,
  };
 double noise_model_S_iso[] = {
-1.3944581816859453e-05,
2.14376418628867e-06,
-3.472229159309987e-07,
-1.5230206476730423e-06,
  };
 // Level 0 has a large negative intercept, so every ISO up to 12 returns 0. Iso 12 gives 1.290e-5
 // − 1.394e-5, which is below zero, while iso 13 gives about 3.3e-8.
 double noise = iso * noise_model_S[input_level_bar] + noise_model_S_iso[input_level_bar];
 if (noise < 0) { noise = 0; }
 return noise;
}

static double compute_noise_model_entry_S_id1 (int input_level_bar, int iso)
{
 double noise_model_S[] = {
3.5684190639844393e-06,
3.5173302058297746e-06,
3.472724026633459e-06,
3.4582930401352425e-06,
  };
 double noise_model_S_iso[] = {
2.29609852853862e-06,
5.012349936288773e-06,
8.105961030115472e-06,
2.607919668825669e-06,
  };
 double noise = iso * noise_model_S[input_level_bar] + noise_model_S_iso[input_level_bar];
 if (noise < 0) { noise = 0; }
 return noise;
}

public static float getoffset_id0 (int level, int flipped)
{
 int ISO = 0;
 ISO = nik.getISOResult ();
 Log.logInt ("NM 'Vayu' OFFSET ISOResult", ISO);
 return (float)compute_noise_model_entry_O_id0 (level, ISO);
} // getoffset_id0
public static float getoffset_id1 (int level, int flipped)
{
 int ISO = 0;
 ISO = nik.getISOResult ();
 Log.logInt ("NM 'Vayu' OFFSET ISOResult", ISO);
 return (float)compute_noise_model_entry_O_id1 (level, ISO);
} // getoffset_id1
public static float getscale_id0 (int level, int flipped)
{
 int ISO = 0;
 ISO = nik.getISOResult ();
 Log.logInt ("NM 'Vayu' SCALE ISOResult", ISO);
 return (float)compute_noise_model_entry_S_id0 (level, ISO);
} // getscale_id0
/**
 * As with the other getters, level must be 0 to 3 or the array lookup throws.
 */
public static float getscale_id1 (int level, int flipped)
{
 int ISO = 0;
 ISO = nik.getISOResult ();
 Log.logInt ("NM 'Vayu' SCALE ISOResult", ISO);
 return (float)compute_noise_model_entry_S_id1 (level, ISO);
} // getscale_id1
} // class Vayu
