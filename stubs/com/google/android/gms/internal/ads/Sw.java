// Stand-in for the ads SDK's split result (the ads SDK is not rebuilt here): the text in pieces of the
// splitter's length.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Sw implements Iterable<String> {
    private final List<String> pieces = new ArrayList<>();

    public Sw(Tp splitter, String text) {
        int length = splitter.strategy.length;
        for (int i = 0; i < text.length(); i += length) {
            pieces.add(text.substring(i, Math.min(text.length(), i + length)));
        }
    }

    @Override
    public Iterator<String> iterator() {
        return pieces.iterator();
    }
}
