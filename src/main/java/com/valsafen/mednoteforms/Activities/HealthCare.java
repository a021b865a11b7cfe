/*
 * Drives an expandable health-care form screen in which tapping a card header shows or hides the
 * LinearLayout body paired with it. onCreate inflates the layout, inti looks up every header, body
 * and both spinners into fields, and clickListeners attaches one anonymous listener per header.
 * The listeners share those fields as their only state and read each body's visibility at click
 * time. Bodies fall into three accordion groups, where opening one member hides the others: the
 * three top-level disease sections, the cad subsections and the cd subsections. Opening a
 * top-level section also moves requestTypesp to a matching position, and collapsing one moves it
 * back to position 0.
 */
package com.valsafen.mednoteforms.Activities;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.valsafen.mednoteforms.R;

/**
 * Open or closed state lives only in the views themselves. No field records which section is open,
 * so every click handler works out the current state by calling getVisibility on its own body.
 */
public class HealthCare extends AppCompatActivity {

    /**
     * Clickable headers. Every header except problemInfocv has a body in the next declaration with
     * the same prefix and the suffix ll in place of cv. The cad members form one accordion and the
     * cd members another.
     */
    CardView studentInfocv, problemInfocv, emergencyDiseasescv, commonAcuteDiseasescv, cadGeneralcv, cadHeadcv, cadEyescv, cadEntcv, cadRscv, cadCvscv, cadGicv, cadGucv, cadGyncv,
            cadEndoCrinologycv, cadMskcv, cadCnscv, chronicDiseasescv, cdEyescv, cdPsychiarticcv, cdCnscv, cdCvscv, cdRscv, cdGicv, cdBloodcv, cdKidneycv, cdVandMDcv, cdBonesRelatedcv,
            cdSkincv, cdEndocv, cdOtherscv;
    /**
     * Collapsible bodies. A body counts as closed only when it is GONE; the handlers treat both
     * VISIBLE and INVISIBLE as open.
     */
    LinearLayout studentInfoll, emergencyDiseasesll, commonAcuteDiseasesll, cadGeneralll, cadHeadll, cadEyesll, cadEntll, cadRsll, cadCvsll, cadGill, cadGull, cadGynll,
            cadEndoCrinologyll, cadMskll, cadCnsll, chronicDiseasesll, cdEyesll, cdPsychiarticll, cdCnsll, cdCvsll, cdRsll, cdGill, cdBloodll, cdKidneyll, cdVandMDll, cdBonesRelatedll,
            cdSkinll, cdEndoll, cdOthersll;
    /**
     * Only the three top-level section handlers write requestTypesp, using positions 0 to 3.
     * statussp is written only once, in onCreate.
     */
    Spinner requestTypesp, statussp;

    /**
     * Lint annotation stating that this method needs API level 19. It adds no runtime check.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // AppCompatActivity sets up its delegate in super.onCreate, so this call has to run before
        // setContentView.
        super.onCreate(savedInstanceState);
        // The layout has to be inflated before inti runs. findViewById searches this content view
        // and returns null for every id until it exists.
        setContentView(R.layout.activity_health_care);
        // inti has to run before clickListeners. clickListeners calls setOnClickListener on the
        // header fields, and any field still null at that point throws NullPointerException.
        inti();
        clickListeners();
        // This runs after the lookups, so statussp is already bound. Positions are zero-based, so
        // 1 selects the second entry of whatever the layout attaches to this spinner.
        statussp.setSelection(1);
    }

    /**
     * Binds every view field to its layout id with an explicit cast. An id that is absent from
     * activity_health_care leaves its field null, and the failure only shows up later when a
     * listener is registered on or touches that field. An id that belongs to another widget type
     * throws ClassCastException here. Call this only after setContentView.
     */
    private void inti() {
        // Each lookup is independent of the others, so the order of these statements has no
        // effect.
        studentInfocv = (CardView) findViewById(R.id.HSFcvStudentInfo);
        problemInfocv = (CardView) findViewById(R.id.HSFcvProblemInfo);
        emergencyDiseasescv = (CardView) findViewById(R.id.HSFcvEmergency_diseases);
        commonAcuteDiseasescv = (CardView) findViewById(R.id.HSFcvCommon_acute_diseases);
        cadGeneralcv = (CardView) findViewById(R.id.HSFcvCadGeneral);
        cadHeadcv = (CardView) findViewById(R.id.HSFcvCadHead);
        cadEyescv = (CardView) findViewById(R.id.HSFcvCadEyes);
        cadEntcv = (CardView) findViewById(R.id.HSFcvCadENT);
        cadRscv = (CardView) findViewById(R.id.HSFcvCadRs);
        cadCvscv = (CardView) findViewById(R.id.HSFcvCadCVS);
        cadGicv = (CardView) findViewById(R.id.HSFcvCadGi);
        cadGucv = (CardView) findViewById(R.id.HSFcvCadGu);
        cadGyncv = (CardView) findViewById(R.id.HSFcvCadGyn);
        cadEndoCrinologycv = (CardView) findViewById(R.id.HSFcvCadEndoCrinology);
        cadMskcv = (CardView) findViewById(R.id.HSFcvCadMsk);
        cadCnscv = (CardView) findViewById(R.id.HSFcvCadCns);
        chronicDiseasescv = (CardView) findViewById(R.id.HSFcvChronicDiseases);
        cdEyescv = (CardView) findViewById(R.id.HSFcvCdEyes);
        cdPsychiarticcv = (CardView) findViewById(R.id.HSFcvCdPsychiartic);
        cdCnscv = (CardView) findViewById(R.id.HSFcvCdCns);
        cdCvscv = (CardView) findViewById(R.id.HSFcvCdCvs);
        cdRscv = (CardView) findViewById(R.id.HSFcvCdRs);
        cdGicv = (CardView) findViewById(R.id.HSFcvCdGi);
        cdBloodcv = (CardView) findViewById(R.id.HSFcvCdBlood);
        cdKidneycv = (CardView) findViewById(R.id.HSFcvCdKidney);
        cdVandMDcv = (CardView) findViewById(R.id.HSFcvCdVandMD);
        cdBonesRelatedcv = (CardView) findViewById(R.id.HSFcvCdBonesRelated);
        cdSkincv = (CardView) findViewById(R.id.HSFcvCdSkin);
        cdEndocv = (CardView) findViewById(R.id.HSFcvCdEndo);
        cdOtherscv = (CardView) findViewById(R.id.HSFcvCdOthers);

        // Body ids mirror the header ids with ll in place of cv; for example, HSFcvCadGeneral
        // pairs with HSFllCadGeneral. No body is looked up for the problem info header.
        studentInfoll = (LinearLayout) findViewById(R.id.HSFllStudentInfo);
        emergencyDiseasesll = (LinearLayout) findViewById(R.id.HSFllEmergencyDiseases);
        commonAcuteDiseasesll = (LinearLayout) findViewById(R.id.HSFllCommonAcuteDiseases);
        cadGeneralll = (LinearLayout) findViewById(R.id.HSFllCadGeneral);
        cadHeadll = (LinearLayout) findViewById(R.id.HSFllCadHead);
        cadEyesll = (LinearLayout) findViewById(R.id.HSFllCadEyes);
        cadEntll = (LinearLayout) findViewById(R.id.HSFllCadENT);
        cadRsll = (LinearLayout) findViewById(R.id.HSFllCadRs);
        cadCvsll = (LinearLayout) findViewById(R.id.HSFllCadCVS);
        cadGill = (LinearLayout) findViewById(R.id.HSFllCadGi);
        cadGull = (LinearLayout) findViewById(R.id.HSFllCadGu);
        cadGynll = (LinearLayout) findViewById(R.id.HSFllCadGyn);
        cadEndoCrinologyll = (LinearLayout) findViewById(R.id.HSFllCadEndoCrinology);
        cadMskll = (LinearLayout) findViewById(R.id.HSFllCadMsk);
        cadCnsll = (LinearLayout) findViewById(R.id.HSFllCadCns);
        chronicDiseasesll = (LinearLayout) findViewById(R.id.HSFllChronicDiseases);
        cdEyesll = (LinearLayout) findViewById(R.id.HSFllCdEyes);
        cdPsychiarticll = (LinearLayout) findViewById(R.id.HSFllCdPsychiartic);
        cdCnsll = (LinearLayout) findViewById(R.id.HSFllCdCns);
        cdCvsll = (LinearLayout) findViewById(R.id.HSFllCdCvs);
        cdRsll = (LinearLayout) findViewById(R.id.HSFllCdRs);
        cdGill = (LinearLayout) findViewById(R.id.HSFllCdGi);
        cdBloodll = (LinearLayout) findViewById(R.id.HSFllCdBlood);
        cdKidneyll = (LinearLayout) findViewById(R.id.HSFllCdKidney);
        cdVandMDll = (LinearLayout) findViewById(R.id.HSFllCdVandMD);
        cdBonesRelatedll = (LinearLayout) findViewById(R.id.HSFllCdBonesRelated);
        cdSkinll = (LinearLayout) findViewById(R.id.HSFllCdSkin);
        cdEndoll = (LinearLayout) findViewById(R.id.HSFllCdEndo);
        cdOthersll = (LinearLayout) findViewById(R.id.HSFllCdOthers);


        // The positions set on these spinners later (0 to 3 for requestTypesp, 1 for statussp)
        // index into whatever entries the layout supplies.
        requestTypesp = (Spinner) findViewById(R.id.HSFspRequestType);
        statussp = (Spinner) findViewById(R.id.HSFspStatus);


    }


    /**
     * Registers one anonymous listener for each header except problemInfocv. Every listener uses
     * the same two-branch toggle. If its own body is GONE, it makes that body VISIBLE and forces
     * every other body in its group to GONE; otherwise it hides only its own body. Starting from a
     * layout with at most one body open per group, at most one stays open per group after any
     * click. The order of registration does not matter, because each listener reads visibility
     * only when clicked.
     */
    private void clickListeners() {
        // Student info header toggles its own body only; it belongs to no accordion group.
        studentInfocv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only GONE counts as closed here. A body left INVISIBLE is therefore hidden by
                // the next tap instead of being shown.
                if (studentInfoll.getVisibility() == View.GONE) {
                    studentInfoll.setVisibility(View.VISIBLE);
                } else {
                    studentInfoll.setVisibility(View.GONE);
                }
            }
        });
        // This listener starts the cd accordion: it and the twelve cd handlers after it each hide
        // the other twelve cd bodies. A new cd subsection needs its own handler and a line in all
        // thirteen hide lists, or the one-open rule fails for it.
        cdOtherscv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: with cdEyesll open, a tap here finds cdOthersll GONE, shows it, and
                // hides cdEyesll along with the rest. cdOthersll is then the only cd body open.
                if (cdOthersll.getVisibility() == View.GONE) {
                    cdOthersll.setVisibility(View.VISIBLE);
                    // Setting GONE on a body that is already GONE changes nothing. That is why
                    // each list can hide every sibling without knowing which one is currently
                    // open.
                    cdEyesll.setVisibility(View.GONE);
                    cdPsychiarticll.setVisibility(View.GONE);
                    cdCnsll.setVisibility(View.GONE);
                    cdCvsll.setVisibility(View.GONE);
                    cdRsll.setVisibility(View.GONE);
                    cdGill.setVisibility(View.GONE);
                    cdBloodll.setVisibility(View.GONE);
                    cdKidneyll.setVisibility(View.GONE);
                    cdVandMDll.setVisibility(View.GONE);
                    cdBonesRelatedll.setVisibility(View.GONE);
                    cdSkinll.setVisibility(View.GONE);
                    cdEndoll.setVisibility(View.GONE);

                } else {
                    // Collapsing touches only this body. Under the one-open rule its siblings are
                    // already closed, so after this tap no cd body is open.
                    cdOthersll.setVisibility(View.GONE);

                }
            }
        });
        // Handler for cdEndoll. The order of the hide list does not matter, because each
        // setVisibility call stands alone and all of them run within the same click.
        cdEndocv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cdEndoll.getVisibility() == View.GONE) {
                    cdEndoll.setVisibility(View.VISIBLE);
                    cdEyesll.setVisibility(View.GONE);
                    cdPsychiarticll.setVisibility(View.GONE);
                    cdCnsll.setVisibility(View.GONE);
                    cdCvsll.setVisibility(View.GONE);
                    cdRsll.setVisibility(View.GONE);
                    cdGill.setVisibility(View.GONE);
                    cdBloodll.setVisibility(View.GONE);
                    cdKidneyll.setVisibility(View.GONE);
                    cdVandMDll.setVisibility(View.GONE);
                    cdBonesRelatedll.setVisibility(View.GONE);
                    cdSkinll.setVisibility(View.GONE);
                    cdOthersll.setVisibility(View.GONE);

                } else {
                    cdEndoll.setVisibility(View.GONE);

                }
            }
        });

        // Handler for cdSkinll. Its hide list differs from the previous handler's only by swapping
        // cdSkinll for cdEndoll; each handler in the group leaves out just its own body.
        cdSkincv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cdSkinll.getVisibility() == View.GONE) {
                    cdSkinll.setVisibility(View.VISIBLE);
                    cdEyesll.setVisibility(View.GONE);
                    cdPsychiarticll.setVisibility(View.GONE);
                    cdCnsll.setVisibility(View.GONE);
                    cdCvsll.setVisibility(View.GONE);
                    cdRsll.setVisibility(View.GONE);
                    cdGill.setVisibility(View.GONE);
                    cdBloodll.setVisibility(View.GONE);
                    cdKidneyll.setVisibility(View.GONE);
                    cdVandMDll.setVisibility(View.GONE);
                    cdBonesRelatedll.setVisibility(View.GONE);
                    cdEndoll.setVisibility(View.GONE);
                    cdOthersll.setVisibility(View.GONE);

                } else {
                    cdSkinll.setVisibility(View.GONE);

                }
            }
        });
        // Handler for cdBonesRelatedll. Two taps in a row do not restore the previous state. The
        // first tap opens this body and closes any open sibling; the second closes this body and
        // leaves all thirteen closed.
        cdBonesRelatedcv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cdBonesRelatedll.getVisibility() == View.GONE) {
                    cdBonesRelatedll.setVisibility(View.VISIBLE);
                    cdEyesll.setVisibility(View.GONE);
                    cdPsychiarticll.setVisibility(View.GONE);
                    cdCnsll.setVisibility(View.GONE);
                    cdCvsll.setVisibility(View.GONE);
                    cdRsll.setVisibility(View.GONE);
                    cdGill.setVisibility(View.GONE);
                    cdBloodll.setVisibility(View.GONE);
                    cdKidneyll.setVisibility(View.GONE);
                    cdVandMDll.setVisibility(View.GONE);
                    cdSkinll.setVisibility(View.GONE);
                    cdEndoll.setVisibility(View.GONE);
                    cdOthersll.setVisibility(View.GONE);

                } else {
                    cdBonesRelatedll.setVisibility(View.GONE);

                }

            }
        });
        // Handler for cdVandMDll. Hidden siblings stay GONE until their own header is tapped,
        // because no handler ever opens a body other than its own.
        cdVandMDcv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cdVandMDll.getVisibility() == View.GONE) {
                    cdVandMDll.setVisibility(View.VISIBLE);
                    cdEyesll.setVisibility(View.GONE);
                    cdPsychiarticll.setVisibility(View.GONE);
                    cdCnsll.setVisibility(View.GONE);
                    cdCvsll.setVisibility(View.GONE);
                    cdRsll.setVisibility(View.GONE);
                    cdGill.setVisibility(View.GONE);
                    cdBloodll.setVisibility(View.GONE);
                    cdKidneyll.setVisibility(View.GONE);
                    cdBonesRelatedll.setVisibility(View.GONE);
                    cdSkinll.setVisibility(View.GONE);
                    cdEndoll.setVisibility(View.GONE);
                    cdOthersll.setVisibility(View.GONE);

                } else {
                    cdVandMDll.setVisibility(View.GONE);

                }
            }
        });
        // Handler for cdKidneyll. Opening a cd subsection does not change chronicDiseasesll or
        // requestTypesp; only the three top-level handlers touch those.
        cdKidneycv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cdKidneyll.getVisibility() == View.GONE) {
                    cdKidneyll.setVisibility(View.VISIBLE);
                    cdEyesll.setVisibility(View.GONE);
                    cdPsychiarticll.setVisibility(View.GONE);
                    cdCnsll.setVisibility(View.GONE);
                    cdCvsll.setVisibility(View.GONE);
                    cdRsll.setVisibility(View.GONE);
                    cdGill.setVisibility(View.GONE);
                    cdBloodll.setVisibility(View.GONE);
                    cdVandMDll.setVisibility(View.GONE);
                    cdBonesRelatedll.setVisibility(View.GONE);
                    cdSkinll.setVisibility(View.GONE);
                    cdEndoll.setVisibility(View.GONE);
                    cdOthersll.setVisibility(View.GONE);

                } else {
                    cdKidneyll.setVisibility(View.GONE);

                }
            }
        });
        // Handler for cdBloodll. The only state it reads or writes is visibility, so repeated taps
        // alternate strictly between open with siblings closed, and closed.
        cdBloodcv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cdBloodll.getVisibility() == View.GONE) {
                    cdBloodll.setVisibility(View.VISIBLE);
                    cdEyesll.setVisibility(View.GONE);
                    cdPsychiarticll.setVisibility(View.GONE);
                    cdCnsll.setVisibility(View.GONE);
                    cdCvsll.setVisibility(View.GONE);
                    cdRsll.setVisibility(View.GONE);
                    cdGill.setVisibility(View.GONE);
                    cdKidneyll.setVisibility(View.GONE);
                    cdVandMDll.setVisibility(View.GONE);
                    cdBonesRelatedll.setVisibility(View.GONE);
                    cdSkinll.setVisibility(View.GONE);
                    cdEndoll.setVisibility(View.GONE);
                    cdOthersll.setVisibility(View.GONE);

                } else {
                    cdBloodll.setVisibility(View.GONE);

                }
            }
        });
        // Handler for cdGill, the body paired with the header cdGicv.
        cdGicv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cdGill.getVisibility() == View.GONE) {
                    cdGill.setVisibility(View.VISIBLE);
                    cdEyesll.setVisibility(View.GONE);
                    cdPsychiarticll.setVisibility(View.GONE);
                    cdCnsll.setVisibility(View.GONE);
                    cdCvsll.setVisibility(View.GONE);
                    cdRsll.setVisibility(View.GONE);
                    cdBloodll.setVisibility(View.GONE);
                    cdKidneyll.setVisibility(View.GONE);
                    cdVandMDll.setVisibility(View.GONE);
                    cdBonesRelatedll.setVisibility(View.GONE);
                    cdSkinll.setVisibility(View.GONE);
                    cdEndoll.setVisibility(View.GONE);
                    cdOthersll.setVisibility(View.GONE);

                } else {
                    cdGill.setVisibility(View.GONE);

                }
            }
        });
        // Handler for cdRsll, paired with cdRscv. It hides the same twelve-body set as the others,
        // minus itself.
        cdRscv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cdRsll.getVisibility() == View.GONE) {
                    cdRsll.setVisibility(View.VISIBLE);
                    cdEyesll.setVisibility(View.GONE);
                    cdPsychiarticll.setVisibility(View.GONE);
                    cdCnsll.setVisibility(View.GONE);
                    cdCvsll.setVisibility(View.GONE);
                    cdGill.setVisibility(View.GONE);
                    cdBloodll.setVisibility(View.GONE);
                    cdKidneyll.setVisibility(View.GONE);
                    cdVandMDll.setVisibility(View.GONE);
                    cdBonesRelatedll.setVisibility(View.GONE);
                    cdSkinll.setVisibility(View.GONE);
                    cdEndoll.setVisibility(View.GONE);
                    cdOthersll.setVisibility(View.GONE);

                } else {
                    cdRsll.setVisibility(View.GONE);

                }
            }
        });
        // Handler for cdCvsll. cdCvsll belongs to the cd group and cadCvsll to the cad group; the
        // two groups never hide each other's bodies.
        cdCvscv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cdCvsll.getVisibility() == View.GONE) {
                    cdCvsll.setVisibility(View.VISIBLE);
                    cdEyesll.setVisibility(View.GONE);
                    cdPsychiarticll.setVisibility(View.GONE);
                    cdCnsll.setVisibility(View.GONE);
                    cdRsll.setVisibility(View.GONE);
                    cdGill.setVisibility(View.GONE);
                    cdBloodll.setVisibility(View.GONE);
                    cdKidneyll.setVisibility(View.GONE);
                    cdVandMDll.setVisibility(View.GONE);
                    cdBonesRelatedll.setVisibility(View.GONE);
                    cdSkinll.setVisibility(View.GONE);
                    cdEndoll.setVisibility(View.GONE);
                    cdOthersll.setVisibility(View.GONE);

                } else {
                    cdCvsll.setVisibility(View.GONE);

                }
            }
        });
        // Handler for cdCnsll. Because the groups are independent, a cd subsection and a cad
        // subsection can be open at the same time.
        cdCnscv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cdCnsll.getVisibility() == View.GONE) {
                    cdCnsll.setVisibility(View.VISIBLE);
                    cdEyesll.setVisibility(View.GONE);
                    cdPsychiarticll.setVisibility(View.GONE);
                    cdCvsll.setVisibility(View.GONE);
                    cdRsll.setVisibility(View.GONE);
                    cdGill.setVisibility(View.GONE);
                    cdBloodll.setVisibility(View.GONE);
                    cdKidneyll.setVisibility(View.GONE);
                    cdVandMDll.setVisibility(View.GONE);
                    cdBonesRelatedll.setVisibility(View.GONE);
                    cdSkinll.setVisibility(View.GONE);
                    cdEndoll.setVisibility(View.GONE);
                    cdOthersll.setVisibility(View.GONE);

                } else {
                    cdCnsll.setVisibility(View.GONE);

                }
            }
        });
        // Handler for cdPsychiarticll. The twelve bodies it hides are every cd body except
        // cdPsychiarticll.
        cdPsychiarticcv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cdPsychiarticll.getVisibility() == View.GONE) {
                    cdPsychiarticll.setVisibility(View.VISIBLE);
                    cdEyesll.setVisibility(View.GONE);
                    cdCnsll.setVisibility(View.GONE);
                    cdCvsll.setVisibility(View.GONE);
                    cdRsll.setVisibility(View.GONE);
                    cdGill.setVisibility(View.GONE);
                    cdBloodll.setVisibility(View.GONE);
                    cdKidneyll.setVisibility(View.GONE);
                    cdVandMDll.setVisibility(View.GONE);
                    cdBonesRelatedll.setVisibility(View.GONE);
                    cdSkinll.setVisibility(View.GONE);
                    cdEndoll.setVisibility(View.GONE);
                    cdOthersll.setVisibility(View.GONE);

                } else {
                    cdPsychiarticll.setVisibility(View.GONE);

                }
            }
        });
        // Handler for cdEyesll, the last cd handler. After this point the listeners switch to the
        // cad group.
        cdEyescv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cdEyesll.getVisibility() == View.GONE) {
                    cdEyesll.setVisibility(View.VISIBLE);
                    cdPsychiarticll.setVisibility(View.GONE);
                    cdCnsll.setVisibility(View.GONE);
                    cdCvsll.setVisibility(View.GONE);
                    cdRsll.setVisibility(View.GONE);
                    cdGill.setVisibility(View.GONE);
                    cdBloodll.setVisibility(View.GONE);
                    cdKidneyll.setVisibility(View.GONE);
                    cdVandMDll.setVisibility(View.GONE);
                    cdBonesRelatedll.setVisibility(View.GONE);
                    cdSkinll.setVisibility(View.GONE);
                    cdEndoll.setVisibility(View.GONE);
                    cdOthersll.setVisibility(View.GONE);

                } else {
                    cdEyesll.setVisibility(View.GONE);

                }
            }
        });
        // The cad accordion starts here. It has twelve handlers, and each one hides the other
        // eleven cad bodies when it opens its own. Example: tapping cadCnscv while cadMskll is
        // open shows cadCnsll and hides cadMskll, leaving one cad body visible.
        cadCnscv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Here too, only GONE counts as closed, so this branch runs only when cadCnsll is
                // GONE.
                if (cadCnsll.getVisibility() == View.GONE) {
                    cadCnsll.setVisibility(View.VISIBLE);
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
                    // Closing leaves the other cad bodies as they are, which under the one-open
                    // rule means all of them are GONE.
                    cadCnsll.setVisibility(View.GONE);

                }
            }
        });
        // Handler for cadMskll. Its hide list is the other eleven cad bodies.
        cadMskcv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cadMskll.getVisibility() == View.GONE) {
                    cadMskll.setVisibility(View.VISIBLE);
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
        // Handler for cadEndoCrinologyll. Opening it never changes commonAcuteDiseasesll or
        // requestTypesp.
        cadEndoCrinologycv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cadEndoCrinologyll.getVisibility() == View.GONE) {
                    cadEndoCrinologyll.setVisibility(View.VISIBLE);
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
        // Handler for cadGynll. A new cad subsection would need a line in all twelve hide lists
        // plus its own handler.
        cadGyncv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cadGynll.getVisibility() == View.GONE) {
                    cadGynll.setVisibility(View.VISIBLE);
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
        // Handler for cadGull. Its hide list has the same eleven-body shape as the others.
        cadGucv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cadGull.getVisibility() == View.GONE) {
                    cadGull.setVisibility(View.VISIBLE);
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
        // Handler for cadGill, paired with cadGicv.
        cadGicv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cadGill.getVisibility() == View.GONE) {
                    cadGill.setVisibility(View.VISIBLE);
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
        // Handler for cadCvsll. It hides every cad body except its own.
        cadCvscv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cadCvsll.getVisibility() == View.GONE) {
                    cadCvsll.setVisibility(View.VISIBLE);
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
        // Handler for cadRsll. It follows the same open-and-close-siblings or close-self toggle.
        cadRscv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cadRsll.getVisibility() == View.GONE) {
                    cadRsll.setVisibility(View.VISIBLE);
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
        // Handler for cadEntll. Its hide list leaves out only cadEntll and covers the same eleven
        // bodies as the other cad handlers.
        cadEntcv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cadEntll.getVisibility() == View.GONE) {
                    cadEntll.setVisibility(View.VISIBLE);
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
        // Handler for cadEyesll. It is independent of cdEyesll in the cd group.
        cadEyescv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cadEyesll.getVisibility() == View.GONE) {
                    cadEyesll.setVisibility(View.VISIBLE);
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
        // Handler for cadHeadll. It hides the remaining eleven cad bodies when it opens.
        cadHeadcv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cadHeadll.getVisibility() == View.GONE) {
                    cadHeadll.setVisibility(View.VISIBLE);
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
        // Handler for cadGeneralll, the last cad handler. The top-level sections follow.
        cadGeneralcv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cadGeneralll.getVisibility() == View.GONE) {
                    cadGeneralll.setVisibility(View.VISIBLE);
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
        // Top-level accordion of the three disease sections. Besides showing or hiding its body,
        // each handler writes a position into requestTypesp: 1 for emergency, 2 for common acute
        // and 3 for chronic, or 0 on collapse. The spinner therefore follows the section most
        // recently opened or closed through these headers.
        chronicDiseasescv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: with the emergency section open and requestTypesp at 1, a tap here
                // shows chronicDiseasesll, hides emergencyDiseasesll and moves the spinner to 3. A
                // second tap hides chronicDiseasesll and sets the spinner to 0.
                if (chronicDiseasesll.getVisibility() == View.GONE) {
                    chronicDiseasesll.setVisibility(View.VISIBLE);
                    emergencyDiseasesll.setVisibility(View.GONE);
                    commonAcuteDiseasesll.setVisibility(View.GONE);
                    // This is written after the visibility changes. Position 3 exists only if
                    // requestTypesp has at least four entries.
                    requestTypesp.setSelection(3);
                } else {

                    // Collapsing does not reset the cd subsections, so reopening this section
                    // shows whichever cd body was left open.
                    chronicDiseasesll.setVisibility(View.GONE);
                    // Position 0 is written on every collapse and overwrites any choice made on
                    // the spinner since the section was opened.
                    requestTypesp.setSelection(0);
                }
            }
        });
        // Common acute section. It follows the same contract as the chronic handler, with spinner
        // position 2.
        commonAcuteDiseasescv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (commonAcuteDiseasesll.getVisibility() == View.GONE) {
                    commonAcuteDiseasesll.setVisibility(View.VISIBLE);
                    chronicDiseasesll.setVisibility(View.GONE);
                    emergencyDiseasesll.setVisibility(View.GONE);
                    // Example: if the chronic section is open at position 3, this tap hides it,
                    // shows commonAcuteDiseasesll and moves the spinner to 2.
                    requestTypesp.setSelection(2);
                } else {
                    // Collapsing leaves every cad subsection's visibility untouched for the next
                    // time the section is opened.
                    commonAcuteDiseasesll.setVisibility(View.GONE);
                    requestTypesp.setSelection(0);
                }
            }
        });
        // Emergency section, which uses spinner position 1. No subsection handlers in this class
        // belong to it.
        emergencyDiseasescv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (emergencyDiseasesll.getVisibility() == View.GONE) {
                    emergencyDiseasesll.setVisibility(View.VISIBLE);
                    commonAcuteDiseasesll.setVisibility(View.GONE);
                    chronicDiseasesll.setVisibility(View.GONE);
                    // Position 1 is written only when the emergency section opens. Closing it via
                    // another section's header leaves that header's position in the spinner
                    // instead.
                    requestTypesp.setSelection(1);

                } else {
                    emergencyDiseasesll.setVisibility(View.GONE);
                    // Collapsing by tapping this header again is the only path from the emergency
                    // section back to position 0.
                    requestTypesp.setSelection(0);
                }
            }
        });


    }

}
