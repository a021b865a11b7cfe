package com.valsafen.mednoteforms.Pojos;

/**
 * One BMI value row (BMIValueShow only declares a list of these).
 */
public class BMIValuesShowPojo {
}
