/*
 * Holds one issue record as 48 String fields: the issue's own values, such as date, description,
 * prescription, status and request type, a set of per-system examination strings, two single
 * values, a second set of per-system assessment strings, attachment strings and six values about
 * the person and school. The all-argument constructor is the only way to build one, and it stores
 * each argument unchanged with no parsing or null check. Each field has a getter that returns what
 * was stored and a setter that overwrites it. Equality and hashing are inherited from Object, so
 * two instances are equal only when they are the same object.
 */
package com.valsafen.mednoteforms.Pojos;

/**
 * Fields are package-private, so code in this package can change them without going through the
 * setters. With no no-argument constructor, every instance must be created with all 48 values in
 * order.
 */
public class Day2DayIssuesPojo {
    /**
     * The date is held as text; this class never parses or compares it, so any format, including
     * empty or null, is accepted.
     */
    String issueDate;
    String Identifiers;
    String Description;
    /**
     * Prescription (4th constructor argument, getPrescription) and Prescriptions (42nd,
     * getPrescriptions) are separate fields that differ only by a final s. Calling the wrong
     * getter returns the other value without error.
     */
    String Prescription;
    /**
     * The spelling docSummery is used in the field, parameter, getter and setter alike. This
     * differs from docSummary in CommanAndAcuateHsRequestPojo, so code copying between the two
     * classes must use each class's own accessor name.
     */
    String docSummery;
    String docAdvice;
    String Status;
    String requestType;

    //clinical examination
    String GeneralArrayStr;
    /**
     * The examination strings are constructor arguments 9 to 21 and are stored as opaque text,
     * whatever the ArrayStr suffix suggests.
     */
    String HeadArrayStr;
    String EntArrayStr;
    String EyesArrayStr;
    String Respiratory_systemArrayStr;
    String Cardio_vascular_systemArrayStr;
    String Genito_urinaryArrayStr;
    String Gastro_intestinalArrayStr;
    String GynaecologyArrayStr;
    String Endo_crinologyArrayStr;
    String Musculo_skeletal_syatemArrayStr;
    String Central_nervous_systemArrayStr;
    String PsychiarticArrayStr;

    /**
     * These two values are the 22nd and 23rd constructor arguments and sit between the examination
     * and assessment groups. Their getters appear further down, after the assessment group, but
     * method order has no effect.
     */
    String diseaseStr;
    String bitesStr;
    //clinical assessment
    String BloodArrayStr;
    /**
     * Several assessment names repeat an examination name with a c before Str. For example,
     * Cardio_vascular_systemArrayStr is the 14th argument and Cardio_vascular_systemArraycStr is
     * the 26th. They are separate fields, and that single letter is all that tells them apart in
     * the constructor, getters and setters. EndoArrayStr (28th) and Endo_crinologyArrayStr (18th)
     * are likewise distinct fields.
     */
    String BonesArrayStr;
    String Cardio_vascular_systemArraycStr;
    String Central_nervous_systemArraycStr;
    String EndoArrayStr;
    String EntArraycStr;
    String EyesArraycStr;
    String Gastro_intestinalArraycStr;
    String KidneyArrayStr;
    String OthersArrayStr;
    String Respiratory_systemArraycStr;
    String SkinArrayStr;
    String VandMArrayStr;
    //External Attachments
    String external_attachments;
    //Attachments
    String Digital_Images;
    String Discharge_Summary;
    String Lab_Reports;
    String Payments_Bills;
    String Prescriptions;

    /**
     * These six values are constructor arguments 43 to 48. Their names are spelled differently
     * from the person and school fields in CommanAndAcuateHsRequestPojo; schname alone matches
     * there.
     */
    String Hospitaluid;
    String Name;
    String cclass;
    String Section;
    String District;
    String schname;

    /**
     * All 48 parameters are positional Strings, so swapped arguments still compile. For example,
     * passing District (47th) where Section (46th) belongs stores each value in the other's field.
     * Inserting a new field shifts every later position at every call site.
     */
    public Day2DayIssuesPojo(String issueDate, String identifiers, String description, String prescription, String docSummery, String docAdvice, String status, String requestType, String generalArrayStr, String headArrayStr, String entArrayStr, String eyesArrayStr, String respiratory_systemArrayStr, String cardio_vascular_systemArrayStr, String genito_urinaryArrayStr, String gastro_intestinalArrayStr, String gynaecologyArrayStr, String endo_crinologyArrayStr, String musculo_skeletal_syatemArrayStr, String central_nervous_systemArrayStr, String psychiarticArrayStr,String diseaseStr,String bitesStr, String bloodArrayStr, String bonesArrayStr, String cardio_vascular_systemArraycStr, String central_nervous_systemArraycStr, String endoArrayStr, String entArraycStr, String eyesArraycStr, String gastro_intestinalArraycStr, String kidneyArrayStr, String othersArrayStr, String respiratory_systemArraycStr, String skinArrayStr, String vandMArrayStr, String external_attachments, String digital_Images, String discharge_Summary, String lab_Reports, String payments_Bills, String prescriptions, String hospitaluid, String name, String cclass, String section, String district, String schname) {
        this.issueDate = issueDate;
        this.Identifiers = identifiers;
        this.Description = description;
        this.Prescription = prescription;
        this.docSummery = docSummery;
        this.docAdvice = docAdvice;
        this.Status = status;
        this.requestType = requestType;
        this.GeneralArrayStr = generalArrayStr;
        this.HeadArrayStr = headArrayStr;
        this.EntArrayStr = entArrayStr;
        this.EyesArrayStr = eyesArrayStr;
        this.Respiratory_systemArrayStr = respiratory_systemArrayStr;
        this.Cardio_vascular_systemArrayStr = cardio_vascular_systemArrayStr;
        this.Genito_urinaryArrayStr = genito_urinaryArrayStr;
        this.Gastro_intestinalArrayStr = gastro_intestinalArrayStr;
        this.GynaecologyArrayStr = gynaecologyArrayStr;
        this.Endo_crinologyArrayStr = endo_crinologyArrayStr;
        this.Musculo_skeletal_syatemArrayStr = musculo_skeletal_syatemArrayStr;
        this.Central_nervous_systemArrayStr = central_nervous_systemArrayStr;
        this.PsychiarticArrayStr = psychiarticArrayStr;
        this.diseaseStr = diseaseStr;
        this.bitesStr = bitesStr;
        this.BloodArrayStr = bloodArrayStr;
        this.BonesArrayStr = bonesArrayStr;
        this.Cardio_vascular_systemArraycStr = cardio_vascular_systemArraycStr;
        this.Central_nervous_systemArraycStr = central_nervous_systemArraycStr;
        this.EndoArrayStr = endoArrayStr;
        this.EntArraycStr = entArraycStr;
        this.EyesArraycStr = eyesArraycStr;
        this.Gastro_intestinalArraycStr = gastro_intestinalArraycStr;
        this.KidneyArrayStr = kidneyArrayStr;
        this.OthersArrayStr = othersArrayStr;
        this.Respiratory_systemArraycStr = respiratory_systemArraycStr;
        this.SkinArrayStr = skinArrayStr;
        this.VandMArrayStr = vandMArrayStr;
        this.external_attachments = external_attachments;
        this.Digital_Images = digital_Images;
        this.Discharge_Summary = discharge_Summary;
        this.Lab_Reports = lab_Reports;
        this.Payments_Bills = payments_Bills;
        this.Prescriptions = prescriptions;
        this.Hospitaluid = hospitaluid;
        this.Name = name;
        this.cclass = cclass;
        this.Section = section;
        this.District = district;
        this.schname = schname;
    }

    public String getIssueDate() {
        return issueDate;
    }

    public void setIssueDate(String issueDate) {
        this.issueDate = issueDate;
    }

    public String getIdentifiers() {
        return Identifiers;
    }

    public void setIdentifiers(String identifiers) {
        // This assignment omits this and relies on the parameter being lower-case while the field
        // is capitalised. A parameter named Identifiers would shadow the field and turn the line
        // into a self-assignment that leaves the field unchanged. The same holds for every setter
        // here that assigns without this.
        Identifiers = identifiers;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getPrescription() {
        return Prescription;
    }

    public void setPrescription(String prescription) {
        Prescription = prescription;
    }

    public String getDocSummery() {
        return docSummery;
    }

    public void setDocSummery(String docSummery) {
        this.docSummery = docSummery;
    }

    public String getDocAdvice() {
        return docAdvice;
    }

    public void setDocAdvice(String docAdvice) {
        this.docAdvice = docAdvice;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getRequestType() {
        return requestType;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public String getGeneralArrayStr() {
        return GeneralArrayStr;
    }

    public void setGeneralArrayStr(String generalArrayStr) {
        GeneralArrayStr = generalArrayStr;
    }

    public String getHeadArrayStr() {
        return HeadArrayStr;
    }

    public void setHeadArrayStr(String headArrayStr) {
        HeadArrayStr = headArrayStr;
    }

    public String getEntArrayStr() {
        return EntArrayStr;
    }

    public void setEntArrayStr(String entArrayStr) {
        EntArrayStr = entArrayStr;
    }

    public String getEyesArrayStr() {
        return EyesArrayStr;
    }

    public void setEyesArrayStr(String eyesArrayStr) {
        EyesArrayStr = eyesArrayStr;
    }

    public String getRespiratory_systemArrayStr() {
        return Respiratory_systemArrayStr;
    }

    public void setRespiratory_systemArrayStr(String respiratory_systemArrayStr) {
        Respiratory_systemArrayStr = respiratory_systemArrayStr;
    }

    public String getCardio_vascular_systemArrayStr() {
        return Cardio_vascular_systemArrayStr;
    }

    public void setCardio_vascular_systemArrayStr(String cardio_vascular_systemArrayStr) {
        Cardio_vascular_systemArrayStr = cardio_vascular_systemArrayStr;
    }

    public String getGenito_urinaryArrayStr() {
        return Genito_urinaryArrayStr;
    }

    public void setGenito_urinaryArrayStr(String genito_urinaryArrayStr) {
        Genito_urinaryArrayStr = genito_urinaryArrayStr;
    }

    public String getGastro_intestinalArrayStr() {
        return Gastro_intestinalArrayStr;
    }

    public void setGastro_intestinalArrayStr(String gastro_intestinalArrayStr) {
        Gastro_intestinalArrayStr = gastro_intestinalArrayStr;
    }

    public String getGynaecologyArrayStr() {
        return GynaecologyArrayStr;
    }

    public void setGynaecologyArrayStr(String gynaecologyArrayStr) {
        GynaecologyArrayStr = gynaecologyArrayStr;
    }

    public String getEndo_crinologyArrayStr() {
        return Endo_crinologyArrayStr;
    }

    public void setEndo_crinologyArrayStr(String endo_crinologyArrayStr) {
        Endo_crinologyArrayStr = endo_crinologyArrayStr;
    }

    public String getMusculo_skeletal_syatemArrayStr() {
        return Musculo_skeletal_syatemArrayStr;
    }

    public void setMusculo_skeletal_syatemArrayStr(String musculo_skeletal_syatemArrayStr) {
        Musculo_skeletal_syatemArrayStr = musculo_skeletal_syatemArrayStr;
    }

    public String getCentral_nervous_systemArrayStr() {
        return Central_nervous_systemArrayStr;
    }

    public void setCentral_nervous_systemArrayStr(String central_nervous_systemArrayStr) {
        Central_nervous_systemArrayStr = central_nervous_systemArrayStr;
    }

    public String getPsychiarticArrayStr() {
        return PsychiarticArrayStr;
    }

    public void setPsychiarticArrayStr(String psychiarticArrayStr) {
        PsychiarticArrayStr = psychiarticArrayStr;
    }

    public String getBloodArrayStr() {
        return BloodArrayStr;
    }

    public void setBloodArrayStr(String bloodArrayStr) {
        BloodArrayStr = bloodArrayStr;
    }

    public String getBonesArrayStr() {
        return BonesArrayStr;
    }

    public void setBonesArrayStr(String bonesArrayStr) {
        BonesArrayStr = bonesArrayStr;
    }

    public String getCardio_vascular_systemArraycStr() {
        // This returns the assessment value, which is the 26th constructor argument.
        // getCardio_vascular_systemArrayStr returns the separate examination value, the 14th.
        return Cardio_vascular_systemArraycStr;
    }

    public void setCardio_vascular_systemArraycStr(String cardio_vascular_systemArraycStr) {
        Cardio_vascular_systemArraycStr = cardio_vascular_systemArraycStr;
    }

    public String getCentral_nervous_systemArraycStr() {
        return Central_nervous_systemArraycStr;
    }

    public void setCentral_nervous_systemArraycStr(String central_nervous_systemArraycStr) {
        Central_nervous_systemArraycStr = central_nervous_systemArraycStr;
    }

    public String getEndoArrayStr() {
        return EndoArrayStr;
    }

    public void setEndoArrayStr(String endoArrayStr) {
        EndoArrayStr = endoArrayStr;
    }

    public String getEntArraycStr() {
        return EntArraycStr;
    }

    public void setEntArraycStr(String entArraycStr) {
        EntArraycStr = entArraycStr;
    }

    public String getEyesArraycStr() {
        return EyesArraycStr;
    }

    public void setEyesArraycStr(String eyesArraycStr) {
        EyesArraycStr = eyesArraycStr;
    }

    public String getGastro_intestinalArraycStr() {
        return Gastro_intestinalArraycStr;
    }

    public void setGastro_intestinalArraycStr(String gastro_intestinalArraycStr) {
        Gastro_intestinalArraycStr = gastro_intestinalArraycStr;
    }

    public String getKidneyArrayStr() {
        return KidneyArrayStr;
    }

    public void setKidneyArrayStr(String kidneyArrayStr) {
        KidneyArrayStr = kidneyArrayStr;
    }

    public String getOthersArrayStr() {
        return OthersArrayStr;
    }

    public void setOthersArrayStr(String othersArrayStr) {
        OthersArrayStr = othersArrayStr;
    }

    public String getRespiratory_systemArraycStr() {
        return Respiratory_systemArraycStr;
    }

    public void setRespiratory_systemArraycStr(String respiratory_systemArraycStr) {
        Respiratory_systemArraycStr = respiratory_systemArraycStr;
    }

    public String getSkinArrayStr() {
        return SkinArrayStr;
    }

    public void setSkinArrayStr(String skinArrayStr) {
        SkinArrayStr = skinArrayStr;
    }

    public String getVandMArrayStr() {
        return VandMArrayStr;
    }

    public void setVandMArrayStr(String vandMArrayStr) {
        VandMArrayStr = vandMArrayStr;
    }

    /**
     * This getter sits after the assessment accessors, although the field is declared and passed
     * between the two groups.
     */
    public String getDiseaseStr() {
        return diseaseStr;
    }

    public void setDiseaseStr(String diseaseStr) {
        this.diseaseStr = diseaseStr;
    }

    public String getBitesStr() {
        return bitesStr;
    }

    public void setBitesStr(String bitesStr) {
        this.bitesStr = bitesStr;
    }

    public String getExternal_attachments() {
        return external_attachments;
    }

    public void setExternal_attachments(String external_attachments) {
        this.external_attachments = external_attachments;
    }

    public String getDigital_Images() {
        return Digital_Images;
    }

    public void setDigital_Images(String digital_Images) {
        Digital_Images = digital_Images;
    }

    public String getDischarge_Summary() {
        return Discharge_Summary;
    }

    public void setDischarge_Summary(String discharge_Summary) {
        Discharge_Summary = discharge_Summary;
    }

    public String getLab_Reports() {
        return Lab_Reports;
    }

    public void setLab_Reports(String lab_Reports) {
        Lab_Reports = lab_Reports;
    }

    public String getPayments_Bills() {
        return Payments_Bills;
    }

    public void setPayments_Bills(String payments_Bills) {
        Payments_Bills = payments_Bills;
    }

    public String getPrescriptions() {
        // This returns the attachment-group value, not the Prescription field read by
        // getPrescription.
        return Prescriptions;
    }

    public void setPrescriptions(String prescriptions) {
        Prescriptions = prescriptions;
    }

    public String getHospitaluid() {
        return Hospitaluid;
    }

    public void setHospitaluid(String hospitaluid) {
        Hospitaluid = hospitaluid;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getSection() {
        return Section;
    }

    public void setSection(String section) {
        Section = section;
    }

    public String getDistrict() {
        return District;
    }

    public void setDistrict(String district) {
        District = district;
    }

    /**
     * schname is the only one of the six person and school fields whose name and accessors match a
     * field in CommanAndAcuateHsRequestPojo exactly.
     */
    public String getSchname() {
        return schname;
    }

    public void setSchname(String schname) {
        this.schname = schname;
    }

    /**
     * The cclass accessors come last in the class but belong with the other five person and school
     * fields; cclass is the 45th constructor argument.
     */
    public String getCclass() {
        return cclass;
    }

    public void setCclass(String cclass) {
        this.cclass = cclass;
    }
}
