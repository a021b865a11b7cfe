package com.valsafen.mednoteforms.TSPsycologyForm;

import com.valsafen.mednoteforms.Activities.CaptureSignature;

// Same signature pad and result contract ("status", "mypahhh") as Activities.CaptureSignature.
public class SignitureActivity extends CaptureSignature {
}
