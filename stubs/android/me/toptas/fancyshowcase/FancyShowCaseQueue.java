/*
 * Stand-in for FancyShowCaseView (me.toptas.fancyshowcase), which no registry serves here: shows
 * its steps in order, skipping those shown before. Only the members the app calls.
 */
package me.toptas.fancyshowcase;

import java.util.ArrayList;
import java.util.List;

public class FancyShowCaseQueue {
    private final List<FancyShowCaseView> views = new ArrayList<>();

    public FancyShowCaseQueue add(FancyShowCaseView view) {
        views.add(view);
        return this;
    }

    public void show() {
        for (FancyShowCaseView view : views) {
            view.show();
        }
    }
}
