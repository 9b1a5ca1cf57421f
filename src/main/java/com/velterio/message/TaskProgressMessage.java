package com.velterio.message;

import com.velterio.core.util.BooleanUtils;

public class TaskProgressMessage extends AbstractMessage {


    private static final String TASK_NAME = "TASK_NAME";
    private static final String SUB_TASK_NAME = "SUB_TASK_NAME";
    private static final String TOTAL_WORK = "TOTAL_WORK";
    private static final String WORK_COMPLETE = "WORK_COMPLETE";
    private static final String DONE = "DONE";
    private static final String CANCELLED = "CANCELLED";


    /**
     * Returns the taskName.
     * @return String
     */
    public String getTaskName() {
        return getString(TASK_NAME);
    }

    /**
     * Sets the taskName.
     * @param taskName The taskName to set
     */
    public void setTaskName(String taskName) {
        setString(TASK_NAME, taskName);
    }

    /**
     * Returns the subTaskName.
     * @return String
     */
    public String getSubTaskName() {
        return getString(SUB_TASK_NAME);
    }

    /**
     * Sets the subTaskName.
     * @param subTaskName The subTaskName to set
     */
    public void setSubTaskName(String subTaskName) {
        setString(SUB_TASK_NAME, subTaskName);
    }

    /**
     * Returns the totalWork.
     * @return int
     */
    public int getTotalWork() {
        Integer integer = getInteger(TOTAL_WORK);
        return integer == null ? 0 : integer.intValue();
    }

    /**
     * Sets the totalWork.
     * @param totalWork The totalWork to set
     */
    public void setTotalWork(int totalWork) {
        setInteger(TOTAL_WORK, new Integer(totalWork));
    }

    /**
     * Returns the workComplete.
     * @return int
     */
    public int getWorkComplete() {
        Integer integer = getInteger(WORK_COMPLETE);
        return integer == null ? 0 : integer.intValue();
    }

    /**
     * Sets the workComplete.
     * @param workComplete The workComplete to set
     */
    public void setWorkComplete(int workComplete) {
        setInteger(WORK_COMPLETE, new Integer(workComplete));
    }

    /**
     * Returns the done.
     * @return boolean
     */
    public boolean isDone() {
        return BooleanUtils.isTrue(getBoolean(DONE));
    }

    /**
     * Sets the done.
     * @param done The done to set
     */
    public void setDone(boolean done) {
        setBoolean(DONE, done);
    }

    /**
     * Returns the cancelled.
     * @return boolean
     */
    public boolean isCancelled() {
        return BooleanUtils.isTrue(getBoolean(CANCELLED));
    }

    /**
     * Sets the cancelled.
     * @param cancelled The cancelled to set
     */
    public void setCancelled(boolean cancelled) {
        setBoolean(CANCELLED, cancelled);
    }

    public String toDebugString() {
        StringBuffer buf = new StringBuffer();
        buf.append("TaskProgressMessage[");
        buf.append("requestId=").append(getInteger("_CORR_ID"));
        buf.append(",taskName=").append(getTaskName());
        buf.append(", subTaskName=").append(getSubTaskName());
        buf.append(", workComplete=").append(getWorkComplete());
        buf.append(", totalWork=").append(getTotalWork());
        buf.append(", isDone=").append(isDone());
        buf.append(", isCancelled=").append(isCancelled());
        buf.append("]");
        return buf.toString();
    }
}
