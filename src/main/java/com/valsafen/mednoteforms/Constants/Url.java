/*
 * Holds the server endpoint addresses as compile-time constant strings. Most are built by
 * appending an endpoint name to baseUrl. Because each concatenation of constants is itself a
 * constant, the Java compiler inlines the final text into every class that uses it. Editing
 * baseUrl therefore only takes effect in classes that are recompiled.
 */
package com.valsafen.mednoteforms.Constants;

public interface Url {

    /**
     * Ends with a slash, so appending a bare endpoint name yields a path segment. For example,
     * newDoctorUrl becomes the healthsupervisor_app path followed by add_doctor_profile.
     */
    String baseUrl = "https://health-portal.example/PaaS/healthcare/index.php/healthsupervisor_app/";
    /**
     * Written in full on a different path from baseUrl, so changing baseUrl does not move the
     * login endpoint.
     */
    String loginUrl = "https://health-portal.example/PaaS/index.php/auth/dashlogin";
    /**
     * Prefix for a path under the healthcare directory rather than an endpoint, and it is not
     * derived from baseUrl.
     */
    String imgHead  =  "https://health-portal.example/PaaS/healthcare/";
    String newDoctorUrl=baseUrl+"add_doctor_profile";

    /**
     * This and the next constant differ only in scope: one endpoint counts requests across all
     * schools, the other counts them per school.
     */
    String barChatIdentifierUrl=baseUrl+"get_hs_requests_count_all";
    String barChartIdentifierSchoolUrl=baseUrl+"get_hs_requests_count_by_school";

    String  update_request_and_submit_device =baseUrl+"update_request_and_submit_device";
    String  get_normal_docs_device =baseUrl+"get_normal_docs_device";
    String  get_cured_docs_deviceUrl =baseUrl+"get_cured_docs_device";
    String  get_chronic_docs_deviceUrl =baseUrl+"get_chronic_docs_device";
    String  getEmergencyDocsUrl =baseUrl+"get_emergency_docs_device";
    String  attendanceSubmitUrl =baseUrl+"attendanceReportSubmitFromDevice";
    String  initiate_request_from_device =baseUrl+"initiate_request_from_device";
    String  updateStudentProfileUrl =baseUrl+"update_student_profile";
    String studentInfoUrl = baseUrl+"search_unique_id";

    String dashBoardPieChartUrl = baseUrl+"to_dashboard";
    String stEhrSchoolUrl=baseUrl+"get_schools_list";
    String stEhrDistrictsUrl=baseUrl+"get_districts_list";

    String idsUrl=baseUrl+"get_students_list_device";
    String studentEHRUrl=baseUrl+"get_student_ehr";
    /**
     * Points at a different controller than baseUrl, so it is spelled out in full rather than
     * concatenated.
     */
    String messageUrl="https://health-portal.example/PaaS/healthcare/index.php/schoolhealth_student_app/device_news_msg";
    /**
     * Shares messageUrl's controller path and likewise does not follow edits to baseUrl.
     */
    String uploadAttachToEhr= "https://health-portal.example/PaaS/healthcare/index.php/schoolhealth_student_app/upload_attachments_to_ehr";

    String studentDocsUrl=baseUrl+"get_update_docs_emergency";

    String studentNormanDocsUrl=baseUrl+"get_update_docs_normal";

    String studentChronicDocsUrl=baseUrl+"get_update_docs_chronic";


    String filterDataToPieUrl=baseUrl+"to_dashboard_with_date";
    String docResponceUrl=baseUrl+"doctor_update_requests_docs";
    String ShowSchoolHealthSatatus=baseUrl+"get_school_health_status";

    String ShowAdminSchoolHealthSatatus=baseUrl+"get_all_schools_health_status";

    String versionUrl=baseUrl+"get_app_version";
    String doctorListUrl=baseUrl+"doctor_list";

    String studentEmergencyFullDocUrl=baseUrl+"get_full_doc_emergency";

    String studentChronicFullDocUrl=baseUrl+"get_full_doc_chronic";

    String studentNormalFullDocUrl=baseUrl+"get_full_doc_normal";

    String chatRoomsUrl=baseUrl+"chat_rooms";

    String addAttachmentToDocumentInGroupChat=baseUrl+"get_unique_id_for_chat";

    String callToHsUrl   =    baseUrl+"call_to_hs";

    String sendFcmMobileToken   =    baseUrl+"insert_fcm_token_from_users";

    String getLastUniqueId = baseUrl+"get_last_unique_id_from_school";

    String uploadRecordingUrl = baseUrl+"upload_call_audio_file";

    String showRecordingUrl = baseUrl+"get_call_audio_file";

    String showHBValuesUrl = baseUrl+"get_submitted_hb_values";

    String hbValueSubmitUrl = baseUrl+"submit_hb_values_device";

    String showBMIValueUrl = baseUrl+"get_submitted_bmi_values";

    String bmiValueSubmitUrl = baseUrl+"submit_bmi_values_device";

    String chronicPieviewUrl = baseUrl+"chronic_pie_view";

    String doctorVistFormUrl = baseUrl+"create_doctor_visit_report";

    String doctorVistFormListUrl = baseUrl+"get_submitted_doctor_visit_students";

    /**
     * From here several constants use the endpoint name itself as the identifier, so the Java name
     * and the appended path text match exactly.
     */
    String create_sanitation_report_device = baseUrl+"create_sanitation_report_device";
    String get_sanitation_report_dailyUrl = baseUrl+"get_sanitation_report_daily";
    String insert_unique_id_with_attachment = baseUrl+"insert_unique_id_with_attachment";

    String fieldOfficerForm = baseUrl+"submit_field_officer";
    String fieldOfficerReport = baseUrl+"fetch_field_officer_reports";
    String psychologistForm = baseUrl+"psychologist_assessment_form";

}
