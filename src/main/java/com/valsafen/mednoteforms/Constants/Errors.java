/*
 * Declares one shared message constant for an empty input field.
 */
package com.valsafen.mednoteforms.Constants;

public interface Errors {

 String emptyFieldError= "Please give Input";


}
