package com.valrivik.api.allocation;

import com.velterio.spring.StringCodedLabeledEnumImpl;
import com.valrivik.shared.enumtype.AbstractTZeroEnum;

/**
 * Represents the different operations that can be used when storing user data.
 */
public class UserDataOperation extends AbstractTZeroEnum
{
    /**
     * The constructor is private, so these three are the only instances.
     */
    public static final UserDataOperation CREATE = new UserDataOperation("CREATE");
    public static final UserDataOperation UPDATE = new UserDataOperation("UPDATE");
    public static final UserDataOperation REMOVE = new UserDataOperation("REMOVE");

    private UserDataOperation(String code)
    {
        super(code);
    }

    /**
     *
     * @param operation
     * @return operation type
     */
    public static UserDataOperation valueOf(String operation)
    {
        // Looks up by exact code, so valueOf("UPDATE") returns the UPDATE constant.
        return StringCodedLabeledEnumImpl.getByCode(UserDataOperation.class, operation);
    }
}
