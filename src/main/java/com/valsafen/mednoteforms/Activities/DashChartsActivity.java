/*
 * Shows an arc progress chart with three rings, drawn by a stack view from an external library.
 * init parses colour strings from string-array resources into per-ring colours, builds three
 * models with fixed progress values and hands them to the view together with its styling. The
 * shadow settings are applied first, and handleSelectedColor later replaces the shadow colour, so
 * the chart ends with a dark grey shadow and white text.
 */
package com.valsafen.mednoteforms.Activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.valsafen.mednoteforms.R;

import devlight.io.library.ArcProgressStackView;

import java.util.ArrayList;

public class DashChartsActivity extends AppCompatActivity {

    public static final int MODEL_COUNT = 4;
    private ArcProgressStackView mArcProgressStackView;
    private View mWrapperShadow;
    private View mWrapperAnimation;

    private Button mBtnShadowColor;
    private Button mBtnTextColor;

    /**
     * Sized by MODEL_COUNT, so the devlight and default_preview arrays must each hold at least
     * four entries, or the fill loop throws ArrayIndexOutOfBoundsException.
     */
    private int[] mStartColors = new int[MODEL_COUNT];
    private int[] mEndColors = new int[MODEL_COUNT];

    private int mFullSize = -1;

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dash_charts);

        init();

    }

    private void init() {

        mArcProgressStackView = (ArcProgressStackView) findViewById(R.id.apsv);

        mArcProgressStackView.setIsRounded(true);

        mArcProgressStackView.setShadowDistance(0.0f);
        mArcProgressStackView.setShadowAngle(0.0f);
        mArcProgressStackView.setShadowAngle(0.0f);
        mArcProgressStackView.setShadowRadius(0.0f);
        mArcProgressStackView.setShadowColor(Color.TRANSPARENT);
        mArcProgressStackView.postInvalidate();

        /*
         * create data set
         */
        final String[] stStartColors = getResources().getStringArray(R.array.devlight);
        final String[] stEndColors = getResources().getStringArray(R.array.default_preview);
        final String[] stBgColors = getResources().getStringArray(R.array.medical_express);

        for (int i = 0; i < MODEL_COUNT; i++) {
            // Color.parseColor accepts #RRGGBB, #AARRGGBB or a supported colour name, and throws
            // IllegalArgumentException for anything else.
            mStartColors[i] = Color.parseColor(stStartColors[i]);
            mEndColors[i] = Color.parseColor(stEndColors[i]);
        }

        // Builds three rings filled to 80, 60 and 40, each taking its background from
        // medical_express entries 0 to 2 and its progress colour from mStartColors 0 to 2.
        final ArrayList<ArcProgressStackView.Model> models = new ArrayList<>();
        models.add(new ArcProgressStackView.Model("Green school", 80, Color.parseColor(stBgColors[0]), mStartColors[0]));
        models.add(new ArcProgressStackView.Model("Orange school", 60, Color.parseColor(stBgColors[1]), mStartColors[1]));
        models.add(new ArcProgressStackView.Model("Red school", 40, Color.parseColor(stBgColors[2]), mStartColors[2]));

        mArcProgressStackView.setModels(models);
        // Sets the length of the progress animation to 1000.
        mArcProgressStackView.setAnimationDuration(1000);

        mWrapperShadow = findViewById(R.id.wrapper_shadow);
        mWrapperAnimation = findViewById(R.id.wrapper_animation);

        // Runs after setShadowColor(Color.TRANSPARENT) above, so dark grey replaces the
        // transparent shadow.
        handleSelectedColor(true, Color.DKGRAY);
        handleSelectedColor(false, Color.WHITE);

        mArcProgressStackView.setAnimatorUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
            }
        });

        mArcProgressStackView.setAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
            }
        });

        mArcProgressStackView.postDelayed(new Runnable() {
            @Override
            public void run() {

            }
        },333L);
    }

    /**
     * isShadow chooses whether selectedColor goes to the ring shadow or to the ring text.
     */
    private void handleSelectedColor(final boolean isShadow, final int selectedColor) {
        if (isShadow) {
            mArcProgressStackView.setShadowColor(selectedColor);
        } else {
            mArcProgressStackView.setTextColor(selectedColor);
        }
    }



}
