package com.yuyh.library.imgsel.common;

/*
 * Stand-in for ImageSelector's Constant (com.yuyh.library.imgsel, not served by any registry):
 * the paths selected so far, which the picker keeps when rememberSelected is set.
 */

import java.util.ArrayList;

public class Constant {
    public static ArrayList<String> imageList = new ArrayList<>();
}
