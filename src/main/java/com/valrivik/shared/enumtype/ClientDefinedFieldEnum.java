/*
 * Represents the two kinds of client defined field, literal and enumeration, as shared singletons
 * with a name and a numeric id, and resolves either form back to the singleton. It uses no shared
 * superclass lookup and throws IllegalStateException for anything it does not recognise.
 */
package com.valrivik.shared.enumtype;

public class ClientDefinedFieldEnum {

    private static final String LITERAL = "Literal";
    private static final String ENUMERATION = "Enum";
    
    public static final ClientDefinedFieldEnum Literal = new ClientDefinedFieldEnum(LITERAL, 1);
    public static final ClientDefinedFieldEnum Enumeration = new ClientDefinedFieldEnum(ENUMERATION, 2);
    
    private final String name;
    private final int id;
    
    private ClientDefinedFieldEnum(String name, int id) {
        this.name = name;
        this.id = id;
    }

    public static final ClientDefinedFieldEnum valueOf(String field)
    {
        String tmp = field;
        // Matching ignores case, so "literal" or "ENUM" resolve, but "Enumeration" does not
        // because the name is "Enum". A null argument throws NullPointerException here.
        if(tmp.equalsIgnoreCase(LITERAL)) {
            return Literal;    
        }
        else if(tmp.equalsIgnoreCase(ENUMERATION)) {
            return Enumeration;            
        }
        
        throw new IllegalStateException("Unsupported client defined field type: [" + field + "]");
    }

    public static final ClientDefinedFieldEnum valueOf(Integer id) {
        
        // The Integer is unboxed for the comparison, so a null id throws NullPointerException
        // rather than IllegalStateException.
        if(Literal.id == id) {
            return Literal;
        } else if(Enumeration.id == id) {
            return Enumeration;
        }
        
        throw new IllegalStateException("Unsupported client defined field type id: [" + id + "]");
    }
    
    @Override
    public final String toString(){
        return name;
    }
    
    public final int getId() {
        return id;
    }
}
