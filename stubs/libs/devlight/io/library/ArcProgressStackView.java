// Stand-in for ArcProgressStackView (the library is not served by any registry here): keeps its models and draws them as concentric progress arcs.
package devlight.io.library;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ArcProgressStackView extends View {
    private final List<Model> mModels = new ArrayList<>();
    private final Paint mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private float mShadowDistance, mShadowAngle, mShadowRadius;
    private int mShadowColor;
    private long mAnimationDuration = 350;
    private ValueAnimator.AnimatorUpdateListener mUpdateListener;
    private Animator.AnimatorListener mAnimatorListener;
    private float mPhase = 1f;

    public ArcProgressStackView(Context context) {
        this(context, null);
    }

    public ArcProgressStackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mArcPaint.setStyle(Paint.Style.STROKE);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextSize(12 * getResources().getDisplayMetrics().density);
    }

    public void setIsRounded(boolean rounded) {
        mArcPaint.setStrokeCap(rounded ? Paint.Cap.ROUND : Paint.Cap.BUTT);
        invalidate();
    }

    public void setShadowDistance(float distance) {
        mShadowDistance = distance;
        invalidate();
    }

    public void setShadowAngle(float angle) {
        mShadowAngle = angle;
        invalidate();
    }

    public void setShadowRadius(float radius) {
        mShadowRadius = radius;
        invalidate();
    }

    public void setShadowColor(int color) {
        mShadowColor = color;
        invalidate();
    }

    public void setTextColor(int color) {
        mTextPaint.setColor(color);
        invalidate();
    }

    public void setModels(List<Model> models) {
        mModels.clear();
        mModels.addAll(models);
        invalidate();
    }

    public void setAnimationDuration(long duration) {
        mAnimationDuration = duration;
    }

    public void setAnimatorUpdateListener(ValueAnimator.AnimatorUpdateListener listener) {
        mUpdateListener = listener;
    }

    public void setAnimatorListener(Animator.AnimatorListener listener) {
        mAnimatorListener = listener;
    }

    /**
     * This stub starts the fill animation by itself each time the view is attached while it has
     * models, whereas the library runs it only when animateProgress() is called; models set after
     * attaching are drawn at the current phase and get no new animation.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mModels.isEmpty()) return;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(mAnimationDuration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mPhase = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        if (mUpdateListener != null) animator.addUpdateListener(mUpdateListener);
        if (mAnimatorListener != null) animator.addListener(mAnimatorListener);
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mModels.isEmpty()) return;
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float radius = Math.min(w, h) / 2f;
        float stroke = radius / (mModels.size() * 1.5f + 0.5f);
        float cx = getPaddingLeft() + w / 2f, cy = getPaddingTop() + h / 2f;
        mArcPaint.setStrokeWidth(stroke);
        double rad = Math.toRadians(mShadowAngle);
        for (int i = 0; i < mModels.size(); i++) {
            Model m = mModels.get(i);
            float r = radius - stroke / 2f - i * stroke * 1.5f;
            mOval.set(cx - r, cy - r, cx + r, cy + r);
            mArcPaint.clearShadowLayer();
            mArcPaint.setColor(m.mBgColor);
            canvas.drawArc(mOval, 0, 360, false, mArcPaint);
            if (mShadowColor != 0 && mShadowRadius > 0)
                mArcPaint.setShadowLayer(mShadowRadius, (float) (Math.cos(rad) * mShadowDistance), (float) (Math.sin(rad) * mShadowDistance), mShadowColor);
            mArcPaint.setColor(m.mColor);
            canvas.drawArc(mOval, 270, m.mProgress / 100f * 360f * mPhase, false, mArcPaint);
            canvas.drawText(m.mTitle, cx + stroke / 2f, cy - r + mTextPaint.getTextSize() / 3f, mTextPaint);
        }
    }

    public static class Model {
        private final String mTitle;
        private final float mProgress;
        private final int mBgColor;
        private final int mColor;

        public Model(String title, float progress, int bgColor, int color) {
            mTitle = title;
            mProgress = progress;
            mBgColor = bgColor;
            mColor = color;
        }
    }
}
