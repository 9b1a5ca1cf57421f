/*
 * Workflow model codes, looked up through Spring's static resolver with a fallback that never
 * throws for non-null input.
 */
package com.valrivik.shared.enumtype;

import org.springframework.core.enums.StaticLabeledEnumResolver;

public class WorkflowModel extends AbstractTZeroEnum {

	public static final WorkflowModel  NOT_APPLICABLE = new WorkflowModel("NA", "NA");

	public static final WorkflowModel  DCM = new WorkflowModel("DCM", "DCM");

	public static final WorkflowModel  FCM = new WorkflowModel("FCM", "FCM");

	public static final WorkflowModel  CME = new WorkflowModel("CME", "CME");

	/**
	 * Uses the code as its own label.
	 */
	protected WorkflowModel(String code) {
		super(code, code);
	}


	protected WorkflowModel(String code, String label) {
		super(code, label);
	}


	/**
	 * Null gives null without touching the resolver. Any exception during lookup, for example on
	 * "XYZ", yields a new instance with "XYZ" as both code and label.
	 */
	public static WorkflowModel valueOf(String code) {
		if (code == null) {
			return null;
		}

		try {
			return (WorkflowModel) StaticLabeledEnumResolver.instance().getLabeledEnumByCode(WorkflowModel.class, code);
		} catch(Exception e) {
			return new WorkflowModel(code, code);
		}
	}

}
