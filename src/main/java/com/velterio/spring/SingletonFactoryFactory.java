/*
 * Builds a SingletonFactoryImpl holding every bean in the surrounding application context that is
 * assignable to a class named at runtime, keyed by bean id. The class is loaded through the
 * context's class loader, and a missing class is rethrown as Spring's
 * CannotLoadBeanClassException.
 */
package com.velterio.spring;

import com.velterio.system.SingletonFactoryImpl;

import java.util.Iterator;
import java.util.Map;

import org.springframework.beans.factory.CannotLoadBeanClassException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ApplicationObjectSupport;

public class SingletonFactoryFactory extends ApplicationObjectSupport {

    public SingletonFactoryImpl createFactory(String fqClassName) {
        ApplicationContext context = getApplicationContext();
        try {
            SingletonFactoryImpl factoryImpl = new SingletonFactoryImpl();
            Class type = context.getClassLoader().loadClass(fqClassName);
            // Matches subclasses and implementations as well; by Spring's rules beans of parent
            // contexts are not included, and no match gives an empty factory.
            Map idToBean = context.getBeansOfType(type);
            Iterator ids = idToBean.keySet().iterator();
            while (ids.hasNext()) {
                String id = (String) ids.next();
                Object instance = idToBean.get(id);
                factoryImpl.getNameToValue().put(id, instance);
            }
            return factoryImpl;
        } catch (ClassNotFoundException e) {
            throw new CannotLoadBeanClassException(context.getDisplayName(),
                    fqClassName, fqClassName, e);
        }
    }
}
