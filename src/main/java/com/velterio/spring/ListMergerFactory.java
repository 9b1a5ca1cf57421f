package com.velterio.spring;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.springframework.beans.factory.FactoryBean;
import org.springframework.util.CollectionUtils;

/**
 * This factory allows to merge lists defined in different spring beans into a
 * single list.
 */
public class ListMergerFactory implements FactoryBean {
    private List list = new ArrayList();

    public ListMergerFactory() {
    }

    public ListMergerFactory(List lists) {
        setLists(lists);
    }

    /**
     * Sets list of lists and merges their contents in a single list.
     * 
     * @param lists
     *            list of lists.
     */
    public void setLists(List lists) {
        // A null or empty outer list and null or empty inner lists are skipped. Duplicates are
        // kept, and contents are appended in the given order.
        if (!CollectionUtils.isEmpty(lists)) {
            Iterator i = lists.iterator();
            while (i.hasNext()) {
                List l = (List) i.next();
                if (!CollectionUtils.isEmpty(l)) {
                    // Each call appends to what earlier calls added rather than replacing it.
                    list.addAll(l);
                }
            }
        }
    }

    public List getList() {
        return list;
    }

    /**
     * {@inheritDoc}
     */
    public Object getObject() throws Exception {
        return list;
    }

    /**
     * {@inheritDoc}
     */
    public Class getObjectType() {
        // This reports the list's runtime class, ArrayList, not List.
        return list.getClass();
    }

    /**
     * {@inheritDoc}
     */
    public boolean isSingleton() {
        return true;
    }
}
