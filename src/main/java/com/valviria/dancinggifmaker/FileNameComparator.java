/*
 * Compares the plain names with String.compareTo, so the order is case-sensitive and not numeric:
 * "B.gif" sorts before "a.gif", and "10.gif" sorts before "9.gif".
 */
package com.valviria.dancinggifmaker;

import java.io.File;
import java.util.Comparator;

/**
 * Orders files by name.
 */
class FileNameComparator implements Comparator<File> {
    final MyVideoActivity activity;

    FileNameComparator(MyVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(File first, File second) {
        return first.getName().compareTo(second.getName());
    }
}
