package com;

public class fu24Wide {

    // non-zero when the aux cameras are enabled in the menu
    public static int getAuxEnabled() {
        return Menu.getValue("pref_init_aux");
    }
}
