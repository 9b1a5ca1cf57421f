/*
 * Holds a trader's five string fields and moves them to and from messages. toMessageAdapter writes
 * each field under its own key and populate reads the same keys back, so a trader written by one
 * and read by the other comes back with equal values. The fields change only through the setters,
 * the two-argument constructor or populate.
 */
package com.valrivik.api.java;

import com.velterio.message.Messageable;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.businessObjects.Trader;

/**
 * A trader: the username, names, institution and legal entity of a party to a deal, its terms or
 * a transaction. Callers create it empty and fill it in place; readers build it by class name.
 */
public class APITraderImpl implements Trader, Messageable
{
    private static final long serialVersionUID = 1L;

    /**
     * Message keys shared by toMessageAdapter and populate; renaming one on a single side breaks
     * the round trip for that field.
     */
    private static final String USERNAME = "username";
    private static final String FIRST_NAME = "firstName";
    private static final String LAST_NAME = "lastName";
    private static final String INSTITUTION_NAME = "institutionName";
    private static final String ENTITY = "entity";

    private String username;
    private String firstName;
    private String lastName;
    private String institutionName;
    private String entity;

    /**
     * Leaves every field null, ready for populate or the setters.
     */
    public APITraderImpl()
    {
    }

    /**
     * Sets only entity and institution; username and both names stay null until set.
     */
    public APITraderImpl(String entity, String institutionName)
    {
        this.entity = entity;
        this.institutionName = institutionName;
    }

    public String getUsername()
    {
        return username;
    }

    public void setUsername(String username)
    {
        this.username = username;
    }

    public String getFirstName()
    {
        return firstName;
    }

    public void setFirstName(String firstName)
    {
        this.firstName = firstName;
    }

    public String getLastName()
    {
        return lastName;
    }

    public void setLastName(String lastName)
    {
        this.lastName = lastName;
    }

    public String getInstitutionName()
    {
        return institutionName;
    }

    public void setInstitutionName(String institutionName)
    {
        this.institutionName = institutionName;
    }

    public String getEntity()
    {
        return entity;
    }

    public void setEntity(String entity)
    {
        this.entity = entity;
    }

    /**
     * Writes all five fields, null ones included, so a reader sees every key.
     */
    public void toMessageAdapter(MessageableWriter ma)
    {
        ma.setString(USERNAME, username);
        ma.setString(FIRST_NAME, firstName);
        ma.setString(LAST_NAME, lastName);
        ma.setString(INSTITUTION_NAME, institutionName);
        ma.setString(ENTITY, entity);
    }

    /**
     * Overwrites every field, with whatever the reader gives for a key, so earlier values are not
     * kept.
     */
    public void populate(MessageableReader ma)
    {
        username = ma.getString(USERNAME);
        firstName = ma.getString(FIRST_NAME);
        lastName = ma.getString(LAST_NAME);
        institutionName = ma.getString(INSTITUTION_NAME);
        entity = ma.getString(ENTITY);
    }

    @Override
    public String toString()
    {
        // Nulls print as "null", for example "[username=null, ..., entity=E]" for a trader built
        // with entity E.
        return "[username=" + username + ", firstName=" + firstName + ", lastName=" + lastName
                + ", institutionName=" + institutionName + ", entity=" + entity + "]";
    }
}
