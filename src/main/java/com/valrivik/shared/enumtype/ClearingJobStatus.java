/*
 * Lists the outcomes a clearing job can report, each using the same text as code and label.
 */
package com.valrivik.shared.enumtype;

import com.velterio.spring.StringCodedLabeledEnumImpl;

public class ClearingJobStatus extends AbstractTZeroEnum {
    public static final ClearingJobStatus SUCCESS = new ClearingJobStatus("SUCCESS", "SUCCESS");
    public static final ClearingJobStatus FILENOTFOUND = new ClearingJobStatus("FILENOTFOUND", "FILENOTFOUND");
    /**
     * Several codes contain spaces, so a caller must pass the text exactly as written here, spaces
     * included, to resolve these constants.
     */
    public static final ClearingJobStatus DONESUCESSFULLY = new ClearingJobStatus("DONE SUCESSFULLY", "DONE SUCESSFULLY");
    public static final ClearingJobStatus DONEWITHERROR = new ClearingJobStatus("DONE WITH ERROR", "DONE WITH ERROR");
    public static final ClearingJobStatus WARNINGDUPLICATECREDITS = new ClearingJobStatus("WARNING DUPLICATE CREDITS", "WARNING DUPLICATE CREDITS");
    public static final ClearingJobStatus RUNNING = new ClearingJobStatus("RUNNING", "RUNNING");

    private ClearingJobStatus(String code, String label) {
        super(code, label);
    }

    public static ClearingJobStatus valueOf(String code) {
        // There is no fallback here, so whatever the shared lookup does with an unknown code
        // reaches the caller unchanged.
        return StringCodedLabeledEnumImpl.getByCode(ClearingJobStatus.class, code);
    }

}
