package com.velterio.spring;

import org.springframework.beans.factory.DisposableBean;
import org.springframework.beans.factory.InitializingBean;

/**
 * All spring services beans should extend this marker interface.
 */
public interface ServiceBean extends InitializingBean, DisposableBean {
}
