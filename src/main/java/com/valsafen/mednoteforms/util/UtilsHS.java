/*
 * Animates a view open from almost no height to the height its content needs, at the width its
 * parent currently has. The final frame switches the height to WRAP_CONTENT so the view can keep
 * resizing with its content afterwards.
 */
package com.valsafen.mednoteforms.util;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

public class UtilsHS {

    /**
     * Grows the view from no height to its full height; callers make it VISIBLE first.
     */
    public static void expand(final View v) {
        // The measure uses the parent's current width exactly and an unbounded height, so the
        // parent must already be laid out. A zero-width parent would measure the content squeezed.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(((View) v.getParent()).getWidth(), View.MeasureSpec.EXACTLY);
        v.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = v.getMeasuredHeight();
        // Starts from 1 pixel, matching the animator's first value, so the first frame does not
        // jump.
        v.getLayoutParams().height = 1;
        // The view turns visible only after its height has been cut to 1, so it does not flash at
        // full height.
        v.setVisibility(View.VISIBLE);
        ValueAnimator animator = ValueAnimator.ofInt(1, targetHeight);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // On the last frame the fixed pixel height is replaced with WRAP_CONTENT;
                // otherwise the view would stay locked at the measured height.
                v.getLayoutParams().height = animation.getAnimatedFraction() == 1f ? ViewGroup.LayoutParams.WRAP_CONTENT : (Integer) animation.getAnimatedValue();
                v.requestLayout();
            }
        });
        // Takes one millisecond per density-independent pixel. For example, a target of 300 px at
        // density 2 runs for 150 ms, and a target height of 0 gives a zero-length animation.
        animator.setDuration((long) (targetHeight / v.getContext().getResources().getDisplayMetrics().density));
        animator.start();
    }
}
