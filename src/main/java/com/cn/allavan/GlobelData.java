/*
 * Holds one static int shared across the app. It starts at 0 until something assigns it.
 */
package com.cn.allavan;

public class GlobelData {
    public static int myColor;
}
