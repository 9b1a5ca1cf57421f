/*
 * Calls the profiling advice directly with a hand-built join point and checks that it returns the
 * profiled method's result. The join point is a dynamic proxy whose proceed returns 42. The advice
 * is called once with the shallow Profile annotation and once with the deep one, each read from
 * this class's methods.
 */
package com.velterio.aspect;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.junit.Test;

/**
 * The profiling advice hands the profiled method's result back to its caller.
 */
public class ProfileAspectTest {

	/**
	 * These methods exist only so their Profile annotations can be read. getMethod finds public
	 * methods only, which is why both are public.
	 */
	@Profile
	public void shallow() {
	}

	@Profile(depth = Depth.Deep)
	public void deep() {
	}

	/** a join point of this test whose method "total" returns 42 */
	private ProceedingJoinPoint joinPoint() {
		// The signature proxy answers getName with "total" and returns null for every other
		// method.
		final Signature signature = (Signature) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { Signature.class }, new InvocationHandler() {
					public Object invoke(Object proxy, Method method, Object[] args) {
						return "getName".equals(method.getName()) ? "total" : null;
					}
				});
		// The join point proxy answers four methods: proceed returns 42, getThis returns this
		// test, getSignature returns the proxy above, and getArgs returns an empty array. Every
		// other method returns null.
		return (ProceedingJoinPoint) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { ProceedingJoinPoint.class }, new InvocationHandler() {
					public Object invoke(Object proxy, Method method, Object[] args) {
						String name = method.getName();
						if ("proceed".equals(name)) {
							return Integer.valueOf(42);
						} else if ("getThis".equals(name)) {
							return ProfileAspectTest.this;
						} else if ("getSignature".equals(name)) {
							return signature;
						} else if ("getArgs".equals(name)) {
							return new Object[0];
						}
						return null;
					}
				});
	}

	@Test
	public void profiledMethodReturnsItsResult() throws Throwable {
		ProfileAspect aspect = new ProfileAspect();
		Profile shallow = getClass().getMethod("shallow").getAnnotation(Profile.class);
		Profile deep = getClass().getMethod("deep").getAnnotation(Profile.class);

		// Each call gets a fresh join point, and the advice must return the 42 that proceed
		// produced, at either depth.
		assertEquals(Integer.valueOf(42), aspect.aroundProfileAnnotatedMethod(joinPoint(), shallow));
		assertEquals(Integer.valueOf(42), aspect.aroundProfileAnnotatedMethod(joinPoint(), deep));
	}
}
