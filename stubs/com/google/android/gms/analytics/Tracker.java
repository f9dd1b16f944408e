// Stands in for Google Analytics' Tracker: records the hits sent to it.
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Tracker {

    private final List<String> hits = new ArrayList<>();

    Tracker() {
    }

    public void send(String hit) {
        hits.add(hit);
    }

    public List<String> getHits() {
        return Collections.unmodifiableList(hits);
    }
}
