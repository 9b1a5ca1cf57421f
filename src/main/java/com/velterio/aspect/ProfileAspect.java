/*
 * Times methods that carry Profile, choosing per annotation between a one-line log and nested
 * tracking. Shallow mode measures with System.nanoTime and logs the class, method, arguments and
 * milliseconds. Deep mode registers the call with MethodInvokationUtils and times it with a
 * StopWatch. It then logs the collected tree only when the outermost deep call finishes.
 */
package com.velterio.aspect;

import java.util.Arrays;
import java.util.LinkedList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StopWatch;

public class ProfileAspect {
    public static final Logger log = LoggerFactory.getLogger(ProfileAspect.class);

    public Object aroundProfileAnnotatedMethod(ProceedingJoinPoint thisJoinPoint, Profile profile) throws Throwable {
        Depth profileDepth = profile.depth();
        // Only Shallow is tested for explicitly; any other depth, which here can only be Deep,
        // takes the nested path.
        if (Depth.Shallow.equals(profileDepth)) {
            return shallowProfile(thisJoinPoint);
        } else {
            return deepProfile(thisJoinPoint);
        }
    }

    private Object deepProfile(ProceedingJoinPoint thisJoinPoint) throws Throwable {
        String joinPointName = getJoinPointName(thisJoinPoint);
        MethodInvokationUtils.bindMethod(joinPointName);
        StopWatch stopWatch = new StopWatch(joinPointName);
        stopWatch.start();
        try {
            return thisJoinPoint.proceed();
        } finally {
            stopWatch.stop();

            LinkedList<MethodProfileSummary> summaries = MethodInvokationUtils.releaseMethod(joinPointName, stopWatch.shortSummary());

            logSummaries(summaries);
        }

    }

    private void logSummaries(LinkedList<MethodProfileSummary> summaries) {

        if (!CollectionUtils.isEmpty(summaries)) {
            for (MethodProfileSummary profileSummary : summaries) {
                StringBuffer sb = new StringBuffer("");
                // Each depth level adds six dashes, so a summary at depth 2 is prefixed with
                // twelve.
                for (int i = 0; i < profileSummary.getDepth(); i++) {
                    sb.append("------");
                }
                sb.append(profileSummary.getSummary());
                log.info(sb.toString());
            }
        }

    }

    private Object shallowProfile(ProceedingJoinPoint thisJoinPoint) throws Throwable {
        long nanoTime = System.nanoTime();
        // If proceed throws, no time is logged and the exception propagates unchanged.
        Object result = thisJoinPoint.proceed();
        nanoTime = System.nanoTime() - nanoTime;

        StringBuilder sb = new StringBuilder(1024);
        printJoinPointName(thisJoinPoint, sb);
        // Dividing nanoseconds by 1e6 gives fractional milliseconds; for example, 2500000 ns
        // prints as 2.5.
        sb.append(" Time(millis) ")
                .append(nanoTime / 1e6);
        log.info(sb.toString());
        return result;
    }

    private final void printJoinPointName(JoinPoint joinPoint, StringBuilder sb) {
        sb.append(joinPoint.getThis().getClass().getSimpleName())
                .append(".")
                .append(joinPoint.getSignature().getName())
                .append("[")
                .append(Arrays.toString(joinPoint.getArgs()))
                .append("]");
    }

    private final String getJoinPointName(JoinPoint joinPoint) {
        return joinPoint.getThis().getClass().getSimpleName() + "." + joinPoint.getSignature().getName();
    }

}
