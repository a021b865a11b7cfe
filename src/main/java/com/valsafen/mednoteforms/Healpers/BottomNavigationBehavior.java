/*
 * A CoordinatorLayout behavior that takes part only in vertical nested scrolls and shifts the bar
 * by each pre-scroll delta.
 */
package com.valsafen.mednoteforms.Healpers;

import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.view.View;

/**
 * Slides the bottom navigation out of view while the content scrolls down and back while it
 * scrolls up.
 */
public class BottomNavigationBehavior extends CoordinatorLayout.Behavior<BottomNavigationView> {

    public BottomNavigationBehavior() {
        super();
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, BottomNavigationView child, View directTargetChild, View target, int axes, int type) {
        // Accepting only vertical scrolls means horizontal ones never reach onNestedPreScroll.
        return axes == ViewCompat.SCROLL_AXIS_VERTICAL;
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, BottomNavigationView child, View target, int dx, int dy, int[] consumed, int type) {
        // Translation is clamped to [0, height]. With height 56, translation 50 and dy 20, the bar
        // stops at 56, fully hidden. consumed is left untouched, so the content still scrolls the
        // whole distance.
        child.setTranslationY(Math.max(0f, Math.min(child.getHeight(), child.getTranslationY() + dy)));
    }
}
