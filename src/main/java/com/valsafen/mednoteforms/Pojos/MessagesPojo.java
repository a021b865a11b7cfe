package com.valsafen.mednoteforms.Pojos;

/**
 * One dashboard message (the dashboards only declare lists of these).
 */
public class MessagesPojo {
}
