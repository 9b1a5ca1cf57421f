/*
 * Keeps a per-thread stack of open profiled method names and the timing summaries of finished
 * calls, stored as TransactionSynchronizationManager resources under METHOD_LIST and
 * PROFILE_STATS. Callers pair bindMethod on entry with releaseMethod on exit. Each release records
 * a summary at the depth of the calls still open. When the outermost call is released, both
 * resources are unbound and the collected summaries are returned.
 */
package com.velterio.aspect;

import java.util.LinkedList;

import org.springframework.transaction.support.TransactionSynchronizationManager;
import org.springframework.util.CollectionUtils;

public final class MethodInvokationUtils {


    /**
     * Get the first method name in method list
     *
     * @return the first method name in method list
     */
    public static final String getFirstMethodName() {
        // TransactionSynchronizationManager resources are held per thread, so only this thread's
        // open calls are seen; a list that is absent or empty gives null.
        LinkedList<String> methodList = (LinkedList<String>) TransactionSynchronizationManager.getResource(METHOD_LIST);
        if (CollectionUtils.isEmpty(methodList)) {
            return null;
        } else {
            return methodList.getFirst();
        }
    }

    /**
     * Get the last method name in method list
     *
     * @return the last method name in method list
     */
    public static final String getLastMethodName() {
        LinkedList<String> methodList = (LinkedList<String>) TransactionSynchronizationManager.getResource(METHOD_LIST);
        if (CollectionUtils.isEmpty(methodList)) {
            return null;
        } else {
            return methodList.getLast();
        }
    }

    /**
     * Bind methodName to the method list of the current thread
     *
     * @param methodName
     */
    public static final void bindMethod(String methodName) {
        if (methodName == null) {
            return;
        }
        LinkedList<String> methodList = (LinkedList<String>) TransactionSynchronizationManager.getResource(METHOD_LIST);

        // The list is created lazily on a thread's first call; bindResource is reached only when
        // nothing is bound, because it fails for a key that already has a value.
        if (methodList == null) {
            methodList = new LinkedList<String>();
            TransactionSynchronizationManager.bindResource(METHOD_LIST, methodList);
        }
        methodList.addLast(methodName);
    }

    /**
     * Remove last occurrence of methodName from method list
     *
     * @param methodName
     * @param profileSummary
     * @return the collected profile summaries once the method list is empty, otherwise null
     */
    public static final LinkedList<MethodProfileSummary> releaseMethod(String methodName, String profileSummary) {
        if (methodName == null) {
            return null;
        }
        LinkedList<String> methodList = (LinkedList<String>) TransactionSynchronizationManager.getResource(METHOD_LIST);

        if (CollectionUtils.isEmpty(methodList)) {
            return null;
        }
        // The last occurrence is removed, so a recursive method releases its innermost entry. The
        // remaining size becomes the summary's depth, which is 0 for the outermost call. A name
        // not in the list records nothing.
        int i = methodList.lastIndexOf(methodName);
        if (i >= 0) {
            methodList.remove(i);
            bindSummary(profileSummary, methodList.size());
        }

        // With no call left open, the thread's state is cleared; PROFILE_STATS uses the IfPossible
        // unbind because it is absent when no summary was recorded, and null is then returned.
        if (methodList.isEmpty()) {
            TransactionSynchronizationManager.unbindResource(METHOD_LIST);
            LinkedList<MethodProfileSummary> profileSummaries =
                    (LinkedList<MethodProfileSummary>) TransactionSynchronizationManager.getResource(PROFILE_STATS);
            TransactionSynchronizationManager.unbindResourceIfPossible(PROFILE_STATS);
            return profileSummaries;
        } else {
            return null;
        }
    }

    private static final void bindSummary(String summary, int depth) {
        if (summary == null) {
            return;
        }
        LinkedList<MethodProfileSummary> profileSummaries =
                (LinkedList<MethodProfileSummary>) TransactionSynchronizationManager.getResource(PROFILE_STATS);
        if (profileSummaries == null) {
            profileSummaries = new LinkedList();
            TransactionSynchronizationManager.bindResource(PROFILE_STATS, profileSummaries);
        }

        MethodProfileSummary mps = new MethodProfileSummary(depth, summary);
        // A new summary goes to the front unless the front holds the same depth, in which case it
        // goes to the end. For A calling B then C: B at depth 1 goes first, C at depth 1 is
        // appended, and A at depth 0 goes to the front, giving A, B, C.
        if (profileSummaries.isEmpty() || profileSummaries.getFirst().getDepth() != depth) {
            profileSummaries.addFirst(mps);
        } else {
            profileSummaries.addLast(mps);
        }

    }


    public static final String METHOD_LIST = "METHOD_LIST";
    public static final String PROFILE_STATS = "PROFILE_STATS";


}
