package com.valsafen.mednoteforms.Activities;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import com.valsafen.mednoteforms.R;

// Finds the chronic-condition card and layout views by id, and sets click listeners that
// expand one section at a time while collapsing the others.
public class Day2DayIssuesFullDetails extends AppCompatActivity
        implements AdapterView.OnItemSelectedListener {

    /**
     * Each of these 13 cards toggles the layout of the same name below, except cdPsychiarticcv,
     * which toggles cdEARll.
     */
    CardView cdEyescv, cdCnscv, cdCvscv, cdRscv, cdGicv, cdBloodcv, cdKidneycv,
            cdVandMDcv, cdBonesRelatedcv, cdSkincv, cdEndocv, cdOtherscv, cdPsychiarticcv;
    /**
     * These 13 sections are expanded and collapsed by the cards above, and at most one is left
     * visible after any expanding click.
     */
    LinearLayout cdEyesll, cdEARll, cdCnsll, cdCvsll, cdRsll, cdGill, cdBloodll, cdKidneyll,
            cdVandMDll, cdBonesRelatedll, cdSkinll, cdEndoll, cdOthersll;

    /**
     * This must run before initChronicLsiteners, because the listeners dereference every field set
     * here. The given view must hold all 26 ids. findViewById returns null for an id it cannot
     * find, so a missing one surfaces later as a NullPointerException when a listener is set or a
     * section is toggled.
     */
    void initChronicView(View view) {
        cdEyescv = view.findViewById(R.id.HSFcvCdEyes);
        cdPsychiarticcv = view.findViewById(R.id.HSFcvCdPsychiartic);
        cdCnscv = view.findViewById(R.id.HSFcvCdCns);
        cdCvscv = view.findViewById(R.id.HSFcvCdCvs);
        cdRscv = view.findViewById(R.id.HSFcvCdRs);
        cdGicv = view.findViewById(R.id.HSFcvCdGi);
        cdBloodcv = view.findViewById(R.id.HSFcvCdBlood);
        cdKidneycv = view.findViewById(R.id.HSFcvCdKidney);
        cdVandMDcv = view.findViewById(R.id.HSFcvCdVandMD);
        cdBonesRelatedcv = view.findViewById(R.id.HSFcvCdBonesRelated);
        cdSkincv = view.findViewById(R.id.HSFcvCdSkin);
        cdEndocv = view.findViewById(R.id.HSFcvCdEndo);
        cdOtherscv = view.findViewById(R.id.HSFcvCdOthers);

        cdEyesll = view.findViewById(R.id.HSFllCdEyes);
        // This field is bound to the Psychiartic layout id, and the Psychiartic card is the only
        // one that shows it.
        cdEARll = view.findViewById(R.id.HSFllCdPsychiartic);
        cdCnsll = view.findViewById(R.id.HSFllCdCns);
        cdCvsll = view.findViewById(R.id.HSFllCdCvs);
        cdRsll = view.findViewById(R.id.HSFllCdRs);
        cdGill = view.findViewById(R.id.HSFllCdGi);
        cdBloodll = view.findViewById(R.id.HSFllCdBlood);
        cdKidneyll = view.findViewById(R.id.HSFllCdKidney);
        cdVandMDll = view.findViewById(R.id.HSFllCdVandMD);
        cdBonesRelatedll = view.findViewById(R.id.HSFllCdBonesRelated);
        cdSkinll = view.findViewById(R.id.HSFllCdSkin);
        cdEndoll = view.findViewById(R.id.HSFllCdEndo);
        cdOthersll = view.findViewById(R.id.HSFllCdOthers);
    }

    /**
     * Every listener follows the same rule: if its own section is GONE, show it and set the other
     * 12 GONE; otherwise set only its own section GONE. For example, with Eyes open, a click on
     * the Skin card shows Skin and hides Eyes, and a second click on Skin leaves all 13 closed.
     * The rule holds only while each listener lists all 12 other layouts, so a new section needs
     * its layout added to every hide list as well as a listener of its own. The starting
     * visibility comes from the layout file. If several sections start visible, they stay open
     * until some card's expanding click hides them.
     */
    void initChronicLsiteners() {
        // The Others card toggles cdOthersll.
        cdOtherscv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only GONE counts as closed. A section that is INVISIBLE is treated as open, so a
                // click sets it GONE instead of showing it.
                if (cdOthersll.getVisibility() == View.GONE) {
                    // Showing this section before hiding the rest causes no flicker, because all
                    // the changes in one click are laid out together after the handler returns.
                    cdOthersll.setVisibility(View.VISIBLE);
                    cdEyesll.setVisibility(View.GONE);
                    cdEARll.setVisibility(View.GONE);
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
                    cdOthersll.setVisibility(View.GONE);
                }

            }
        });
        // The Endo card toggles cdEndoll and hides the other 12 when opening it.
        cdEndocv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cdEndoll.getVisibility() == View.GONE) {
                    cdEndoll.setVisibility(View.VISIBLE);
                    cdEyesll.setVisibility(View.GONE);
                    cdEARll.setVisibility(View.GONE);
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
        // The Skin card toggles cdSkinll.
        cdSkincv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cdSkinll.getVisibility() == View.GONE) {
                    cdSkinll.setVisibility(View.VISIBLE);
                    cdEyesll.setVisibility(View.GONE);
                    cdEARll.setVisibility(View.GONE);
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
        // The BonesRelated card toggles cdBonesRelatedll.
        cdBonesRelatedcv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cdBonesRelatedll.getVisibility() == View.GONE) {
                    cdBonesRelatedll.setVisibility(View.VISIBLE);
                    cdEyesll.setVisibility(View.GONE);
                    cdEARll.setVisibility(View.GONE);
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
        // The VandMD card toggles cdVandMDll.
        cdVandMDcv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cdVandMDll.getVisibility() == View.GONE) {
                    cdVandMDll.setVisibility(View.VISIBLE);
                    cdEyesll.setVisibility(View.GONE);
                    cdEARll.setVisibility(View.GONE);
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
        // The Kidney card toggles cdKidneyll.
        cdKidneycv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cdKidneyll.getVisibility() == View.GONE) {
                    cdKidneyll.setVisibility(View.VISIBLE);
                    cdEyesll.setVisibility(View.GONE);
                    cdEARll.setVisibility(View.GONE);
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
        // The Blood card toggles cdBloodll.
        cdBloodcv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cdBloodll.getVisibility() == View.GONE) {
                    cdBloodll.setVisibility(View.VISIBLE);
                    cdEyesll.setVisibility(View.GONE);
                    cdEARll.setVisibility(View.GONE);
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
        // The Gi card toggles cdGill.
        cdGicv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cdGill.getVisibility() == View.GONE) {
                    cdGill.setVisibility(View.VISIBLE);
                    cdEyesll.setVisibility(View.GONE);
                    cdEARll.setVisibility(View.GONE);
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
        // The Rs card toggles cdRsll.
        cdRscv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cdRsll.getVisibility() == View.GONE) {
                    cdRsll.setVisibility(View.VISIBLE);
                    cdEyesll.setVisibility(View.GONE);
                    cdEARll.setVisibility(View.GONE);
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
        // The Cvs card toggles cdCvsll.
        cdCvscv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cdCvsll.getVisibility() == View.GONE) {
                    cdCvsll.setVisibility(View.VISIBLE);
                    cdEyesll.setVisibility(View.GONE);
                    cdEARll.setVisibility(View.GONE);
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
        // The Cns card toggles cdCnsll.
        cdCnscv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cdCnsll.getVisibility() == View.GONE) {
                    cdCnsll.setVisibility(View.VISIBLE);
                    cdEyesll.setVisibility(View.GONE);
                    cdEARll.setVisibility(View.GONE);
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
        // This card tests and toggles cdEARll, the layout bound to the Psychiartic id. Its hide
        // list therefore leaves out cdEARll and covers the other 12.
        cdPsychiarticcv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cdEARll.getVisibility() == View.GONE) {
                    cdEARll.setVisibility(View.VISIBLE);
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
                    cdEARll.setVisibility(View.GONE);
                }

            }
        });
        // The Eyes card toggles cdEyesll. Its hide list starts with cdEARll, the Psychiartic
        // section.
        cdEyescv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cdEyesll.getVisibility() == View.GONE) {
                    cdEyesll.setVisibility(View.VISIBLE);
                    cdEARll.setVisibility(View.GONE);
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
    }

}
