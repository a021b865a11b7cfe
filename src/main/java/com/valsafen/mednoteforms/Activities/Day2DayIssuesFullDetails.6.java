package com.valsafen.mednoteforms.Activities;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import com.valsafen.mednoteforms.R;
import com.valsafen.mednoteforms.util.UtilsHS;

/**
 * Holds the card and layout fields for the accute and emergency sections. Clicking a card
 * expands its section and collapses the others.
 */
public class Day2DayIssuesFullDetails extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    /**
     * Each section pairs a CardView that takes the click with a LinearLayout whose visibility is
     * toggled; the "cv" and "ll" fields with the same prefix belong together.
     */
    LinearLayout cadGeneralll;
    CardView cadGeneralcv;

    LinearLayout cadHeadll;
    CardView cadHeadcv;

    LinearLayout cadEyesll;
    CardView cadEyescv;

    LinearLayout cadEntll;
    CardView cadEntcv;

    LinearLayout cadRsll;
    CardView cadRscv;

    LinearLayout cadCvsll;
    CardView cadCvscv;

    LinearLayout cadGill;
    CardView cadGicv;

    LinearLayout cadGull;
    CardView cadGucv;

    LinearLayout cadGynll;
    CardView cadGyncv;

    LinearLayout cadEndoCrinologyll;
    CardView cadEndoCrinologycv;

    LinearLayout cadMskll;
    CardView cadMskcv;

    LinearLayout cadCnsll;
    CardView cadCnscv;

    /**
     * The two emergency pairs are not looked up in initAccuteView, so they must be assigned some
     * other way before initEmergencyLsiteners runs.
     */
    LinearLayout edAbdomenll;
    CardView edAbdomencv;

    LinearLayout edBitesll;
    CardView edBitescv;


    /**
     * Looks up the twelve acute layouts and cards inside v. Ids missing from v's tree give null
     * fields, which only fail later with a NullPointerException when initAccuteLsiteners or a
     * click touches them. An id bound to a view of another type throws ClassCastException here.
     */
    void initAccuteView(View v) {
        cadGeneralll = (LinearLayout) v.findViewById(R.id.HSFllCadGeneral);
        cadHeadll = (LinearLayout) v.findViewById(R.id.HSFllCadHead);
        cadEyesll = (LinearLayout) v.findViewById(R.id.HSFllCadEyes);
        cadEntll = (LinearLayout) v.findViewById(R.id.HSFllCadENT);
        cadRsll = (LinearLayout) v.findViewById(R.id.HSFllCadRs);
        cadCvsll = (LinearLayout) v.findViewById(R.id.HSFllCadCVS);
        cadGill = (LinearLayout) v.findViewById(R.id.HSFllCadGi);
        cadGull = (LinearLayout) v.findViewById(R.id.HSFllCadGu);
        cadGynll = (LinearLayout) v.findViewById(R.id.HSFllCadGyn);
        cadEndoCrinologyll = (LinearLayout) v.findViewById(R.id.HSFllCadEndoCrinology);
        cadMskll = (LinearLayout) v.findViewById(R.id.HSFllCadMsk);
        cadCnsll = (LinearLayout) v.findViewById(R.id.HSFllCadCns);

        cadGeneralcv = (CardView) v.findViewById(R.id.HSFcvCadGeneral);
        cadHeadcv = (CardView) v.findViewById(R.id.HSFcvCadHead);
        cadEyescv = (CardView) v.findViewById(R.id.HSFcvCadEyes);
        cadEntcv = (CardView) v.findViewById(R.id.HSFcvCadENT);
        cadRscv = (CardView) v.findViewById(R.id.HSFcvCadRs);
        cadCvscv = (CardView) v.findViewById(R.id.HSFcvCadCVS);
        cadGicv = (CardView) v.findViewById(R.id.HSFcvCadGi);
        cadGucv = (CardView) v.findViewById(R.id.HSFcvCadGu);
        cadGyncv = (CardView) v.findViewById(R.id.HSFcvCadGyn);
        cadEndoCrinologycv = (CardView) v.findViewById(R.id.HSFcvCadEndoCrinology);
        cadMskcv = (CardView) v.findViewById(R.id.HSFcvCadMsk);
        cadCnscv = (CardView) v.findViewById(R.id.HSFcvCadCns);

    }

    /**
     * Must run after initAccuteView, because every card and layout field is dereferenced here and
     * is null until then. Each card gets one listener, and calling this again replaces the
     * previous listeners rather than adding to them. Expanding a section hides the other eleven,
     * so at most one acute section stays open once any card has been clicked to expand. Adding a
     * thirteenth section means adding its GONE line to all twelve existing handlers and writing a
     * new handler that hides twelve.
     */
    void initAccuteLsiteners() {

        cadCnscv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only GONE counts as closed. A section that is INVISIBLE takes the else branch
                // and is set to GONE, so the first click on it closes it rather than opening it.
                if (cadCnsll.getVisibility() == View.GONE) {
                    cadCnsll.setVisibility(View.VISIBLE);
                    // UtilsHS.expand is called only after the layout has been made VISIBLE.
                    UtilsHS.expand(cadCnsll);
                    // This list must name every acute layout except the one being opened. A layout
                    // left out here stays open next to this one.
                    cadGeneralll.setVisibility(View.GONE);
                    cadHeadll.setVisibility(View.GONE);
                    cadEyesll.setVisibility(View.GONE);
                    cadEntll.setVisibility(View.GONE);
                    cadRsll.setVisibility(View.GONE);
                    cadCvsll.setVisibility(View.GONE);
                    cadGill.setVisibility(View.GONE);
                    cadGull.setVisibility(View.GONE);
                    cadGynll.setVisibility(View.GONE);
                    cadEndoCrinologyll.setVisibility(View.GONE);
                    cadMskll.setVisibility(View.GONE);

                } else {
                    // Collapsing touches only the clicked section. The others are already GONE
                    // when this section was opened through these handlers, so nothing else needs
                    // hiding.
                    cadCnsll.setVisibility(View.GONE);
                }

            }
        });


        // Same toggle as the Cns card, with the Msk layout as the one that opens and the other
        // eleven hidden.
        cadMskcv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cadMskll.getVisibility() == View.GONE) {
                    cadMskll.setVisibility(View.VISIBLE);
                    UtilsHS.expand(cadMskll);
                    cadGeneralll.setVisibility(View.GONE);
                    cadHeadll.setVisibility(View.GONE);
                    cadEyesll.setVisibility(View.GONE);
                    cadEntll.setVisibility(View.GONE);
                    cadRsll.setVisibility(View.GONE);
                    cadCvsll.setVisibility(View.GONE);
                    cadGill.setVisibility(View.GONE);
                    cadGull.setVisibility(View.GONE);
                    cadGynll.setVisibility(View.GONE);
                    cadEndoCrinologyll.setVisibility(View.GONE);
                    cadCnsll.setVisibility(View.GONE);
                } else {
                    cadMskll.setVisibility(View.GONE);
                }

            }
        });


        // Same toggle pattern. The blank line inside the hide list marks no missing entry, because
        // all eleven other layouts are listed.
        cadEndoCrinologycv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cadEndoCrinologyll.getVisibility() == View.GONE) {
                    cadEndoCrinologyll.setVisibility(View.VISIBLE);
                    UtilsHS.expand(cadEndoCrinologyll);
                    cadGeneralll.setVisibility(View.GONE);
                    cadHeadll.setVisibility(View.GONE);
                    cadEyesll.setVisibility(View.GONE);
                    cadEntll.setVisibility(View.GONE);
                    cadRsll.setVisibility(View.GONE);
                    cadCvsll.setVisibility(View.GONE);
                    cadGill.setVisibility(View.GONE);
                    cadGull.setVisibility(View.GONE);
                    cadGynll.setVisibility(View.GONE);

                    cadMskll.setVisibility(View.GONE);
                    cadCnsll.setVisibility(View.GONE);
                } else {
                    cadEndoCrinologyll.setVisibility(View.GONE);
                }

            }
        });


        // Same toggle pattern for the Gyn layout; every other acute layout is hidden when it
        // opens.
        cadGyncv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cadGynll.getVisibility() == View.GONE) {
                    cadGynll.setVisibility(View.VISIBLE);
                    UtilsHS.expand(cadGynll);
                    cadGeneralll.setVisibility(View.GONE);
                    cadHeadll.setVisibility(View.GONE);
                    cadEyesll.setVisibility(View.GONE);
                    cadEntll.setVisibility(View.GONE);
                    cadRsll.setVisibility(View.GONE);
                    cadCvsll.setVisibility(View.GONE);
                    cadGill.setVisibility(View.GONE);
                    cadGull.setVisibility(View.GONE);
                    cadEndoCrinologyll.setVisibility(View.GONE);

                    cadMskll.setVisibility(View.GONE);
                    cadCnsll.setVisibility(View.GONE);
                } else {
                    cadGynll.setVisibility(View.GONE);
                }

            }
        });


        // Same toggle pattern for the Gu layout.
        cadGucv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cadGull.getVisibility() == View.GONE) {
                    cadGull.setVisibility(View.VISIBLE);
                    UtilsHS.expand(cadGull);
                    cadGeneralll.setVisibility(View.GONE);
                    cadHeadll.setVisibility(View.GONE);
                    cadEyesll.setVisibility(View.GONE);
                    cadEntll.setVisibility(View.GONE);
                    cadRsll.setVisibility(View.GONE);
                    cadCvsll.setVisibility(View.GONE);
                    cadGill.setVisibility(View.GONE);

                    cadGynll.setVisibility(View.GONE);
                    cadEndoCrinologyll.setVisibility(View.GONE);

                    cadMskll.setVisibility(View.GONE);
                    cadCnsll.setVisibility(View.GONE);
                } else {
                    cadGull.setVisibility(View.GONE);
                }

            }
        });


        // Same toggle pattern for the Gi layout.
        cadGicv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cadGill.getVisibility() == View.GONE) {
                    cadGill.setVisibility(View.VISIBLE);
                    UtilsHS.expand(cadGill);
                    cadGeneralll.setVisibility(View.GONE);
                    cadHeadll.setVisibility(View.GONE);
                    cadEyesll.setVisibility(View.GONE);
                    cadEntll.setVisibility(View.GONE);
                    cadRsll.setVisibility(View.GONE);
                    cadCvsll.setVisibility(View.GONE);

                    cadGull.setVisibility(View.GONE);
                    cadGynll.setVisibility(View.GONE);
                    cadEndoCrinologyll.setVisibility(View.GONE);

                    cadMskll.setVisibility(View.GONE);
                    cadCnsll.setVisibility(View.GONE);
                } else {
                    cadGill.setVisibility(View.GONE);
                }

            }
        });


        // Same toggle pattern for the Cvs layout.
        cadCvscv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cadCvsll.getVisibility() == View.GONE) {
                    cadCvsll.setVisibility(View.VISIBLE);
                    UtilsHS.expand(cadCvsll);
                    cadGeneralll.setVisibility(View.GONE);
                    cadHeadll.setVisibility(View.GONE);
                    cadEyesll.setVisibility(View.GONE);
                    cadEntll.setVisibility(View.GONE);
                    cadRsll.setVisibility(View.GONE);

                    cadGill.setVisibility(View.GONE);
                    cadGull.setVisibility(View.GONE);
                    cadGynll.setVisibility(View.GONE);
                    cadEndoCrinologyll.setVisibility(View.GONE);

                    cadMskll.setVisibility(View.GONE);
                    cadCnsll.setVisibility(View.GONE);
                } else {
                    cadCvsll.setVisibility(View.GONE);
                }

            }
        });


        // Same toggle pattern for the Rs layout.
        cadRscv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cadRsll.getVisibility() == View.GONE) {
                    cadRsll.setVisibility(View.VISIBLE);
                    UtilsHS.expand(cadRsll);
                    cadGeneralll.setVisibility(View.GONE);
                    cadHeadll.setVisibility(View.GONE);
                    cadEyesll.setVisibility(View.GONE);
                    cadEntll.setVisibility(View.GONE);

                    cadCvsll.setVisibility(View.GONE);
                    cadGill.setVisibility(View.GONE);
                    cadGull.setVisibility(View.GONE);
                    cadGynll.setVisibility(View.GONE);
                    cadEndoCrinologyll.setVisibility(View.GONE);

                    cadMskll.setVisibility(View.GONE);
                    cadCnsll.setVisibility(View.GONE);
                } else {
                    cadRsll.setVisibility(View.GONE);
                }

            }
        });


        // Same toggle pattern for the Ent layout.
        cadEntcv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cadEntll.getVisibility() == View.GONE) {
                    cadEntll.setVisibility(View.VISIBLE);
                    UtilsHS.expand(cadEntll);
                    cadGeneralll.setVisibility(View.GONE);
                    cadHeadll.setVisibility(View.GONE);
                    cadEyesll.setVisibility(View.GONE);

                    cadRsll.setVisibility(View.GONE);
                    cadCvsll.setVisibility(View.GONE);
                    cadGill.setVisibility(View.GONE);
                    cadGull.setVisibility(View.GONE);
                    cadGynll.setVisibility(View.GONE);
                    cadEndoCrinologyll.setVisibility(View.GONE);

                    cadMskll.setVisibility(View.GONE);
                    cadCnsll.setVisibility(View.GONE);
                } else {
                    cadEntll.setVisibility(View.GONE);
                }

            }
        });


        // Same toggle pattern for the Eyes layout.
        cadEyescv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cadEyesll.getVisibility() == View.GONE) {
                    cadEyesll.setVisibility(View.VISIBLE);
                    UtilsHS.expand(cadEyesll);
                    cadGeneralll.setVisibility(View.GONE);
                    cadHeadll.setVisibility(View.GONE);
                    cadEntll.setVisibility(View.GONE);

                    cadRsll.setVisibility(View.GONE);
                    cadCvsll.setVisibility(View.GONE);
                    cadGill.setVisibility(View.GONE);
                    cadGull.setVisibility(View.GONE);
                    cadGynll.setVisibility(View.GONE);
                    cadEndoCrinologyll.setVisibility(View.GONE);

                    cadMskll.setVisibility(View.GONE);
                    cadCnsll.setVisibility(View.GONE);
                } else {
                    cadEyesll.setVisibility(View.GONE);
                }

            }
        });


        // Same toggle pattern for the Head layout.
        cadHeadcv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cadHeadll.getVisibility() == View.GONE) {
                    cadHeadll.setVisibility(View.VISIBLE);
                    UtilsHS.expand(cadHeadll);
                    cadGeneralll.setVisibility(View.GONE);
                    cadEyesll.setVisibility(View.GONE);
                    cadEntll.setVisibility(View.GONE);

                    cadRsll.setVisibility(View.GONE);
                    cadCvsll.setVisibility(View.GONE);
                    cadGill.setVisibility(View.GONE);
                    cadGull.setVisibility(View.GONE);
                    cadGynll.setVisibility(View.GONE);
                    cadEndoCrinologyll.setVisibility(View.GONE);

                    cadMskll.setVisibility(View.GONE);
                    cadCnsll.setVisibility(View.GONE);
                } else {
                    cadHeadll.setVisibility(View.GONE);
                }

            }
        });


        // Same toggle pattern for the General layout, which is the only one not hidden in its own
        // list.
        cadGeneralcv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cadGeneralll.getVisibility() == View.GONE) {
                    cadGeneralll.setVisibility(View.VISIBLE);
                    UtilsHS.expand(cadGeneralll);
                    cadHeadll.setVisibility(View.GONE);
                    cadEyesll.setVisibility(View.GONE);
                    cadEntll.setVisibility(View.GONE);

                    cadRsll.setVisibility(View.GONE);
                    cadCvsll.setVisibility(View.GONE);
                    cadGill.setVisibility(View.GONE);
                    cadGull.setVisibility(View.GONE);
                    cadGynll.setVisibility(View.GONE);
                    cadEndoCrinologyll.setVisibility(View.GONE);

                    cadMskll.setVisibility(View.GONE);
                    cadCnsll.setVisibility(View.GONE);
                } else {
                    cadGeneralll.setVisibility(View.GONE);
                }

            }
        });



    }


    /**
     * edAbdomencv, edBitescv, edAbdomenll and edBitesll must already be assigned, or the first
     * setOnClickListener or the first click throws a NullPointerException. The emergency sections
     * are toggled independently of the acute sections, and neither handler here changes any acute
     * layout.
     */
    void initEmergencyLsiteners() {

        edAbdomencv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // As with the acute cards, only GONE counts as closed, so an INVISIBLE Abdomen
                // section is hidden by the first click.
                if (edAbdomenll.getVisibility() == View.GONE) {
                    edAbdomenll.setVisibility(View.VISIBLE);
                    UtilsHS.expand(edAbdomenll);
                    // Opening Abdomen closes Bites, keeping these two emergency sections from
                    // being open together when Abdomen is the one opened last.
                    edBitesll.setVisibility(View.GONE);

                } else {
                    edAbdomenll.setVisibility(View.GONE);
                }

            }
        });


        edBitescv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening Bites makes it VISIBLE and expands it. This handler changes no other
                // layout.
                if (edBitesll.getVisibility() == View.GONE) {
                    edBitesll.setVisibility(View.VISIBLE);
                    UtilsHS.expand(edBitesll);

                } else {
                    // Collapsing Bites hides only its own layout.
                    edBitesll.setVisibility(View.GONE);
                }

            }
        });



    }
}
