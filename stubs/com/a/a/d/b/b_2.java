// Stand-in for the image loading library's disk cache strategy (shrunk name b_2).
package com.a.a.d.b;

public enum b_2 {
    SOURCE
}
