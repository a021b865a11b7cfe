package com.valsafen.mednoteforms.Activities;

// The dashboards' attendance card (startAttendanceFormActivity) opens the attendance form under this name.
public class AttendanceShow extends AttendanceForm {
}
