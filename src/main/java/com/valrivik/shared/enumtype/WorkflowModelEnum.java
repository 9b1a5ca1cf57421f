/*
 * A separate type from WorkflowModel with the same four codes, built on the common enum base. Its
 * lookup adds no fallback, so an unknown code gets whatever getByCode does.
 */
package com.valrivik.shared.enumtype;

import com.velterio.spring.StringCodedLabeledEnumImpl;

/**
 * Workflow model codes: FCM, DCM, CME or NA.
 */
public class WorkflowModelEnum extends AbstractTZeroEnum {

	public static final WorkflowModelEnum  FCM = new WorkflowModelEnum("FCM", "FCM");
	public static final WorkflowModelEnum  DCM = new WorkflowModelEnum("DCM", "DCM");
	public static final WorkflowModelEnum  CME = new WorkflowModelEnum("CME", "CME");
	public static final WorkflowModelEnum  NA = new WorkflowModelEnum("NA", "NA");

	public WorkflowModelEnum(String code, String label) {
		super(code, label);
	}

	public static WorkflowModelEnum valueOf(String code) {
		return StringCodedLabeledEnumImpl.getByCode(WorkflowModelEnum.class, code);
	}
}
