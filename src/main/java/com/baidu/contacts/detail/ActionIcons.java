/*
 * Drawable ids for the plain call button and the SIM 1 and SIM 2 buttons, shared so that every
 * ActionView shows the same icons.
 */
package com.baidu.contacts.detail;

import com.tordarex.contacts.R;

/**
 * The icons of an ActionView's buttons.
 */
public class ActionIcons {
    public static final int phoneIcon = R.drawable.baidu_ic_phone_holo_light;
    public static final int sim1Icon = R.drawable.baidu_ic_phone1_holo_light;
    public static final int sim2Icon = R.drawable.baidu_ic_phone2_holo_light;
}
